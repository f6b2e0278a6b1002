/*
 * Hosts a Compose tutorial screen whose style, pages, ad and next screen come from getStyle,
 * getPages, getAd and getNextActivity. On first composition a launched effect loads the style and
 * ad, attaches listeners and shows the ad with the start trigger. adCompleted becomes true when
 * that ad closes or fails, or at once when there is no ad, and TutorialScreen receives it. The
 * screen's finish callback shows the ad with the finish trigger, or starts the next activity in a
 * fresh task. Any missing style value falls back to a fixed default or a MaterialTheme colour.
 */
package com.jalvibex.easyad.tutorial

import ads.AdController
import ads.AdEventListener
import ads.AdTrigger
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import onboarding.TutorialConfig
import onboarding.TutorialHost
import onboarding.TutorialScreen
import resources.ResourceIds
import theme.TutorialTheme

abstract class TutorialActivity : ComponentActivity(), TutorialHost {
    private var config: TutorialConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val context = LocalContext.current
            // Held in remembered state so recompositions keep the same controller; it stays null
            // until the effect assigns it.
            var ad by remember { mutableStateOf<AdController<*, *>?>(null) }
            var adCompleted by remember { mutableStateOf(false) }
            // The first frame is drawn with this style, and the effect calls getStyle again and
            // replaces it.
            var style by remember { mutableStateOf(getStyle()) }

            // Loads the style and the ad once, then shows the ad for the opening of the tutorial
            LaunchedEffect(true) {
                style = getStyle()
                ad = getAd()
                // With no ad, no listener will ever fire, so completion is set here; otherwise
                // adCompleted would stay false.
                adCompleted = ad == null
                ad?.setOnFinishedListener {
                    // The event is logged with no parameters, using the context captured from
                    // LocalContext.
                    FirebaseAnalytics.getInstance(context).logEvent("home_page_seen", null)
                }
                // Closing and failing both count as completion, so a failed ad does not hold the
                // screen back; showing changes nothing.
                ad?.setAdListener(object : AdEventListener {
                    override fun onAdClosed() {
                        adCompleted = true
                    }

                    override fun onAdFailed() {
                        adCompleted = true
                    }

                    override fun onAdShown() {}
                })
                // The listeners are attached before this call, so they are already in place when
                // the ad runs.
                ad?.show(AdTrigger.OnStart)
            }

            TutorialTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    Box {
                        // Arguments are positional, so their order must match TutorialScreen's
                        // parameters. Defaults include a 20sp title, 16sp description, 10dp corner
                        // radius, and skip and indicator hidden.
                        TutorialScreen(
                            config,
                            style?.backgroundRes,
                            getPages(),
                            style?.titleSize ?: 20.sp,
                            style?.titleColor ?: MaterialTheme.colors.onBackground,
                            style?.titleWeight ?: FontWeight.Normal,
                            style?.descriptionSize ?: 16.sp,
                            style?.descriptionColor ?: MaterialTheme.colors.onBackground,
                            style?.descriptionWeight ?: FontWeight.Normal,
                            adCompleted,
                            {
                                // Without an ad to show at the end, go straight to the next screen
                                ad?.show(AdTrigger.OnFinish) ?: run {
                                    val intent = Intent(this@TutorialActivity, getNextActivity())
                                    // CLEAR_TASK with NEW_TASK clears the current task, so back
                                    // does not return to the tutorial.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this@TutorialActivity.startActivity(intent)
                                }
                            },
                            style?.buttonIconRes ?: ResourceIds.next,
                            style?.buttonText ?: "",
                            style?.buttonTextColor ?: MaterialTheme.colors.primary,
                            style?.buttonColor,
                            style?.buttonBorderColor,
                            style?.buttonHeight,
                            style?.buttonWidth,
                            style?.buttonCornerRadius ?: 10.dp,
                            style?.skipText ?: "",
                            style?.skipColor,
                            style?.skipWeight ?: FontWeight.Normal,
                            style?.showSkip ?: false,
                            style?.showIndicator ?: false,
                            { context, view ->
                                bindAdView(context, view)
                            }
                        )
                    }
                }
            }
        }
    }
}
