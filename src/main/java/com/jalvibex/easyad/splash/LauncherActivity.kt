/*
 * Runs a splash screen that decides where the app goes next. onCreate can draw a Compose splash,
 * then starts three jobs at once on the lifecycle scope: remote-config setup, AdMost setup and the
 * consent request. Once all three finish, handleSplashFlow either shows an app-open interstitial
 * or calls launchAfterDelay. launchAfterDelay waits out what is left of minimumDelayMillis and
 * then starts the chosen activity. Subclasses pick the main, onboarding and paywall activities,
 * and can change the launch flags, by overriding the open hooks.
 */
package com.jalvibex.easyad.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import app.extensions.allowLayoutOutsideScreen
import app.extensions.logEvent
import app.koza.splashformat.Splash
import app.koza.splashformat.SplashFormation
import splashformat.SplashHost
import splashformat.SplashConfig
import easyad.R
import subscription.SubscriptionManager
import onboarding.isOnboardingRequired
import counter.SessionCounter
import consent.ConsentManager
import ads.AdPlacement
import theme.SplashTheme

import config.RemoteConfig
import config.isFromNotification

import admost.sdk.base.AdMost

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asTask

/**
 * minimumDelayMillis sets the least time the splash stays up, counted from when the instance is
 * constructed; skipConsent is what isConsentSkipped returns, and useComposeSplash decides whether
 * any Compose splash is drawn.
 */
abstract class LauncherActivity(
    private val splashFormation: SplashFormation,
    private val adStyle: Int,
    private val skipConsent: Boolean,
    private val useComposeSplash: Boolean,
    private val minimumDelayMillis: Long,
) : AppCompatActivity(), SplashHost {


    /**
     * Captured when the object is built, before onCreate, so all setup time counts toward
     * minimumDelayMillis.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()
    /**
     * When a subclass returns true, onboarding is never chosen, even when isOnboardingRequired
     * says it is needed.
     */
    open fun isOnboardingSkipped(): Boolean = false

    open fun isPaywallEnabled(): Boolean = true

    /**
     * Passed to the remote config initialization.
     * Consent dialog is enabled by default.
     */
    open fun isConsentDialogEnabled(): Boolean = true


    /**
     * Built on first access, which only happens in onCreate when useComposeSplash is true;
     * SplashMainContent calls createSplashConfig itself instead of reading this value.
     */
    private val splashConfig: SplashConfig by lazy { createSplashConfig() }

// =========================
// Main flow
// =========================
open fun resolveTargetActivity(): Class<out Activity> {
    // Onboarding takes priority over the paywall, and the paywall over main. Onboarding is chosen
    // only when it is required and not skipped. A subscriber goes to main.
    val targetActivity = when {
        // Checked first, so a subscriber reaches main even when onboarding is required.
        SubscriptionManager.isSubscribed ->
            getMainActivityClass()

        isOnboardingRequired(this) && !isOnboardingSkipped() ->
            getOnboardingActivityClass()

        isPaywallEnabled() ->
            getPaywallActivityClass()

        else ->
            getMainActivityClass()
    }

    Log.i("LauncherActivity", "Selected target activity is: ${targetActivity.simpleName}")

    return targetActivity
}

/**
 * Both of these fall back to main, so a subclass that overrides neither always lands on main.
 */
open fun getPaywallActivityClass(): Class<out Activity> = getMainActivityClass()

open fun getOnboardingActivityClass(): Class<out Activity> = getMainActivityClass()


/**
 * Runs once, after all three setup jobs in onCreate have finished.
 */
private fun handleSplashFlow() {
    // 1) Subscribed → ads yok + direkt geç
    if (SubscriptionManager.isSubscribed) {
        dismissAds()
        Log.i("LauncherActivity", "User is subscribed so skipping app open inters and onboarding")
        logEvent("tutorial_skipped_because_subscription")
        // Subscribers skip the ad, but the splash still stays up for the minimum time.
        launchAfterDelay()
        return
    }

    // 2) Home page seen (ilk açılış mı?)
    if (!isOnboardingRequired(this)) {
        logEvent("home_page_seen")
    }

    // 3) Ad state
    val inters = getAppOpenAd()?.apply {
        // The target is resolved now and given to the ad, and reload is turned off. Once the ad is
        // dismissed, this code never starts the next screen itself.
        setTargetActivity(resolveTargetActivity())
        setReloadOnDismiss(false)
    }


    // 4) Inter yoksa delay ile geç
    if (inters == null) {
        launchAfterDelay()
        return
    }

    // On this branch nothing here calls launchAfterDelay or launchTargetActivity, so moving on
    // depends on the ad using the target set above.
    inters.show(AdPlacement.AppOpen)
    Log.i("LauncherActivity", "S1 Inters is not null so app open inters will be displayed")

    // Heads-up: Inters varsa launchAfterDelay burada çağrılmıyor.
}


// =========================
// Open targets
// =========================

private fun launchTargetActivity() {

    // The event chosen below repeats the same order of checks as resolveTargetActivity, so a
    // subclass that overrides it can log an event that does not match the screen it started.
    val nextActivity = resolveTargetActivity()

    logEvent(
        when {
            SubscriptionManager.isSubscribed -> {
                "main_page_launched"
            }

            isOnboardingRequired(this) && !isOnboardingSkipped() -> {
                "onboarding_page_launched"
            }

            isPaywallEnabled() -> {
                "paywall_page_launched"
            }

            else -> {
                "main_page_launched"
            }
        }
    )

    // Launch the new activity
    val intent = Intent(this, nextActivity)
    intent.addFlags(getLaunchFlags())
    startActivity(intent)
    // Finishing removes the splash from the back stack, so Back from the target does not return
    // here.
    finish()
}

/**
 * Subclasses can override this to change the flags added to the launch intent; it is read once for
 * each launch.
 */
open fun getLaunchFlags(): Int {
    // Default flag: clear the activities on top of the target
    return Intent.FLAG_ACTIVITY_CLEAR_TOP
}

private fun launchAfterDelay() {

    // get time difference and proceed timers accordingly


    val now = System.currentTimeMillis()
    val elapsedTime = now - startTimeMillis
     // Example: with minimumDelayMillis 3000 and 1200 elapsed, remainingTime is 1800 and the
     // launch is posted 1800 ms later. With 3500 elapsed it is -500, and with exactly 3000 elapsed
     // it is 0; both of these launch at once.
     val remainingTime = minimumDelayMillis - elapsedTime


    Log.i("LauncherActivity", "Elapsed time for configuration: $elapsedTime milliseconds")
    Log.i("LauncherActivity", "Required launch delay: $remainingTime milliseconds")



    if (remainingTime > 0) {
        Log.i("LauncherActivity","Delaying launch by $remainingTime milliseconds because of minimum wait threshold")
        // Posted on the main looper, so launchTargetActivity runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed( {
            // Launch the next activity
            launchTargetActivity()
            logEvent("launched_with_delay")
            Log.i("LauncherActivity", "Target activity launched after $remainingTime milliseconds")
        },remainingTime)

    } else {
        Log.i("SplashActivity", "Starting main activity without delay because minimum delay (3 seconds) already satisfied by $elapsedTime milliseconds")
        launchTargetActivity()
        logEvent("launched_without_delay")
    }
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.allowLayoutOutsideScreen()
    // Set the content view to the splash screen layout
    setContentView(R.layout.activity_launcher)

    // Show the compose splash content
    if (useComposeSplash) {
        val backgroundImageView = findViewById<ImageView>(R.id.backgroundImage)
        splashConfig.logoRes()?.let { backgroundImageView.setImageResource(it) }

        val composeView = findViewById<ComposeView>(R.id.composeView)
        // The composition is kept until the view tree's lifecycle is destroyed, not just when the
        // view is detached.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            SplashMainContent()
        }
    }

    // Disable back button
    onBackPressedDispatcher.addCallback {
        // Handle the back button event
        Log.d(javaClass.name, "Pressed back button")
        // This enabled callback takes every back press, so pressing Back only logs and the splash
        // stays open.
        logEvent("splash_back_pressed")
    }

    // Scope for the parallel initialization
    val loadingScope = lifecycleScope

    // The session count is set back to zero every time this activity is created.
    SessionCounter.setCount(0)

    logEvent("splash_page_seen")

    if (isFromNotification(intent)) {
        logEvent("notification_clicked")
    }

    // load them parallel
    loadingScope.launch {

        // Each job wraps a callback in suspendCoroutine and resumes when the callback fires. If a
        // callback never fires, awaitAll never returns and the app never leaves the splash;
        // resuming twice throws IllegalStateException.
        val asyncFbRemoteConfig = async {
            suspendCoroutine<Unit> { cont ->
                RemoteConfig.initialize(
                    this@LauncherActivity,
                    isConsentDialogEnabled()
                ) { cont.resume(Unit) }
            }
        }

        val asyncInitAdMost = async {
            suspendCoroutine<Unit> { cont ->
                initAdMost(Runnable {
                    cont.resume(Unit)
                })
            }
        }

        // When consent is skipped, this resumes at once. Otherwise the first lambda passes the
        // consent result to AdMost, and the second resumes the job when the request is done.
        val asyncShowConsent  = async {
            suspendCoroutine<Unit> { cont ->
                if (isConsentSkipped()) {
                    cont.resume(Unit)
                } else {
                    ConsentManager.requestConsent(this@LauncherActivity, {
                        // Apply the consent result to AdMost
                        AdMost.getInstance().setCanRequestAds(it)
                    }, {
                        cont.resume(Unit)
                    })
                }
            }
        }

        // These listeners only print how each job ended and have no effect on the flow.
        asyncInitAdMost.asTask().addOnCompleteListener { task ->
            println("async init admost completed: ${task.isSuccessful}")
        }
        asyncShowConsent.asTask().addOnCompleteListener { task ->
            println("async consent dialog completed: ${task.isSuccessful}")
        }
        asyncFbRemoteConfig.asTask().addOnCompleteListener { task ->
            println("async init Fb remote completed: ${task.isSuccessful}")
        }

        // Runs in lifecycleScope, so if the activity is destroyed first the coroutine is cancelled
        // and handleSplashFlow is never called.
        awaitAll(
            asyncFbRemoteConfig, asyncInitAdMost, asyncShowConsent
        )

        handleSplashFlow()
    }
}


// =========================
// Compose
// =========================

@Composable
private fun SplashMainContent() {
    // Starts as null, so only the empty transparent surface is drawn until the effect below fills
    // in the config.
    val splashState = remember { mutableStateOf<SplashConfig?>(null) }
    // With a constant key, the effect runs once while this composable stays in the composition.
    LaunchedEffect(true) {
        splashState.value = createSplashConfig()
    }

    SplashTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = androidx.compose.ui.graphics.Color.Transparent
        ) {
            // Text colors that the config leaves null fall back to the theme's primary color, and
            // the ad style is passed as the progress animation resource.
            splashState.value?.let { config ->
                Splash(
                    splashFormation = getSplashFormation(),
                    logoRes = config.logoRes(),
                    iconRes = config.iconRes(),
                    splashText = config.titleRes(),
                    splashText2 = config.subtitleRes(),
                    splashTextColor = config.titleColor()
                        ?: MaterialTheme.colors.primary,
                    splashTextFontFamily = config.titleFont(),
                    splashTextSize = config.titleSize(),
                    splashText2Color = config.subtitleColor()
                        ?: MaterialTheme.colors.primary,
                    splashText2FontFamily = config.subtitleFont(),
                    splashText2Size = config.subtitleSize(),
                    lottieRawRes = config.animationRes(),
                    progressLottieRawRes = getAdStyle(),
                    iconScale = config.scale()
                )
            }

        }
    }
}

// =========================
// Accessors
// =========================

fun getAdStyle(): Int = adStyle

fun isConsentSkipped(): Boolean = skipConsent

fun getSplashFormation() : SplashFormation = splashFormation


}
