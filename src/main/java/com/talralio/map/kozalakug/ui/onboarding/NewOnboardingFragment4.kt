/*
 * Builds the fourth onboarding page as Compose content: a full-size Lottie animation plus an
 * onboarding sheet holding an image, a title and a body text with accent-coloured number spans. A
 * single visible flag drives every part: it sets the animated offsets, decides whether the Lottie
 * animation is composed, keys the effect that clears Lottie's cache, and feeds the sheet and
 * slide-in calls. The continue button reports this page's position to the hosting onboarding
 * activity.
 */
package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.onboardingFragments
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.NewOnboardingFragment4Composables
import app.onboarding.OnboardingSheet
import app.onboarding.Side
import theme.AccentColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The page's content lambda and index both resolve through the shared onboardingFragments list, so
 * this instance must already be in that list to report a real position.
 */
class NewOnboardingFragment4 : CommonFragment() {
    /**
     * indexOf returns -1 when this instance is not in the list.
     */
    override val pageIndex: Int
        get() = onboardingFragments.indexOf(this)

    /**
     * Onboarding Fragment 4 content
     */
    override val content: @Composable BoxScope.(Boolean) -> Unit
        get() = { visible ->

                // The target offset is 200f while visible is false and 0f once it is true.
                animateFloatAsState(
                    if (visible) 0f else 200f,
                    tween(delayMillis = 0),
                    label = "animatedOffset1"
                )

                // Vertical offset of the text
                val animatedOffset2 by animateFloatAsState(
                    if (visible) 0f else 200f,
                    tween(delayMillis = 100),
                    label = "animatedOffset2"
                )

                // Animations
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_4)
                )

                // Dispose effect keyed on visibility
                DisposableEffect(visible) {
                    // The effect is keyed on visible, so this runs each time visible flips and
                    // when the content leaves composition.
                    onDispose {
                        // This runs when the effect keyed on visible is disposed, and passes the
                        // fragment's context.
                        LottieCompositionFactory.clearCache(context)
                    }
                }

                // Full-size animation, shown while visible
                // The full-size animation is composed only while visible is true. It is not part
                // of the tree before then.
                if (visible) {
                    // composition comes from a delegated result whose value stays null until the
                    // raw resource has loaded.
                    LottieAnimation(
                        composition,
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                // Sheet
                val index = onboardingFragments.indexOf(this@NewOnboardingFragment4)
                OnboardingSheet(
                    visible = visible,
                    progress = index,
                    onClickContinue = {
                        // The fragment passes its own index, taken from
                        // onboardingFragments, to onNextClicked.
                        onboardingActivity.onNextClicked(pageIndex)
                    }
                ) {
                    // Image and title both slide in from the right, and both are driven by
                    // visible.
                    // Image
                    AnimateSlideHorizontally(
                        Side.Right,
                        visible,
                        0,
                        NewOnboardingFragment4Composables.image
                    )
                    // Title
                    AnimateSlideHorizontally(
                        Side.Right,
                        visible,
                        0,
                        NewOnboardingFragment4Composables.title
                    )

                    // Text
                    val text = stringResource(R.string.onb_text_4)

                    // The body text is built as an annotated string so that parts of one localized
                    // string can be coloured.
                    val builder = AnnotatedString.Builder()

                    builder.append(text)

                    // indexOf returns -1 when "6.2" is absent from the localized text.
                    val redStart = text.indexOf("6.2")
                    // The red span starts one character before "6.2". For example, in "abc 6.2 km"
                    // the match is at 4, so the span covers 3 to 7, which is " 6.2".
                    val redSpanStart = redStart - 1
                    val redEnd = redStart + "6.2".length
                    // Only the first occurrence of "30" is found.
                    val purpleStart = text.indexOf("30")
                    // The span covers "30" plus the one character after it. For example, a match
                    // at 10 styles indices 10 through 12.
                    val purpleEnd = purpleStart + 3

                    // A missing match gives -2 here and is skipped. A match at index 0 or 1 also
                    // gives a value of 0 or less and goes unstyled.
                    if (redSpanStart > 0) {
                        builder.addStyle(
                            SpanStyle(color = AccentColor),
                            redSpanStart,
                            redEnd
                        )
                    }
                    // A missing "30" (index -1) is skipped, and so is a match at index 0.
                    if (purpleStart > 0) {
                        builder.addStyle(
                            SpanStyle(color = AccentColor),
                            purpleStart,
                            purpleEnd
                        )
                    }

                    val finalText = builder.toAnnotatedString()
                    // Merging keeps the ambient text style and overrides only the font size and
                    // the alignment.
                    val textStyle = LocalTextStyle.current.merge(
                        TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center)
                    )

                    // The text starts 200 dp below its place and slides up to 0 once visible turns
                    // true. It moves 100 ms later than the first offset animation.
                    Text(
                        finalText,
                        Modifier.offset(y = animatedOffset2.dp),
                        style = textStyle
                    )
                }
        }
}
