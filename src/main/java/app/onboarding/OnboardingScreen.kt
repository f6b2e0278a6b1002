/*
 * Builds the final onboarding slide in Compose: a cropped full-screen background, title and
 * description texts, a star rating block with confetti, a row of module cards that scrolls by
 * itself, and a continue button. The `visible` flag drives three things: the fade of the stars,
 * whether the confetti is composed, and the slide of the button. One LaunchedEffect shares a
 * LazyListState with the card row and moves the row back and forth. Pressing continue runs an
 * OpenPageAction, which passes `page` to the activity's onNextClicked.
 */
package app.onboarding

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.NewOnboardingActivity
import app.theme.OnboardingTextColor
import app.theme.getCurrentOnboardingColors
import kotlinx.coroutines.delay

private val reviews = listOf(
    Comment("Perfectly agree to tracker of your friends, family and loved ones.", "Jordan P."),
    Comment("It's really cool. It can be of great benefit. Yes \uD83D\uDE4F", "Casey L."),
    Comment("Awesome very interesting app and very easy to use I really like.", "Morgan T."),
    Comment("Very good application to provide us with good information.", "Riley B.")
)

/**
 * These four cards fill the LazyRow, and the list size also sets the auto-scroll distance, so
 * adding a card lengthens each pass by one card width.
 */
private val modules = listOf(
    ModuleBox(R.string.radar_detector, R.string.onb_radar_desc),
    ModuleBox(R.string.location_finder, R.string.onb_location_desc),
    ModuleBox(R.string.satellite_view, R.string.onb_satellite_desc),
    ModuleBox(R.string.head_up_display, R.string.onb_headup_desc)
)

/**
 * Draws one card at a fixed 268 × 115 dp, with a bold title and a smaller description, both read
 * from the string resource ids held by the ModuleBox. The 268 dp width is repeated in the scroll
 * distance in NewOnboardingScreen, so the two values must change together.
 */
@Composable
fun ModuleBoxItem(modifier: Modifier = Modifier, moduleBox: ModuleBox) {
    // Used to convert the laid-out description height from pixels to dp.
    val density = LocalDensity.current
    var textHeight by remember { mutableStateOf(0.dp) }

    // The caller's modifier comes first in the chain, so the start or end padding given to the
    // edge cards lies outside the background and border.
    Column(
        modifier = modifier
            .height(115.dp)
            .width(268.dp)
            .background(getCurrentOnboardingColors().commentBoxBg, RoundedCornerShape(16.dp))
            .border(1.dp, getCurrentOnboardingColors().commentBoxBorder, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(moduleBox.title),
            style = TextStyle(
                color = getCurrentOnboardingColors().textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Text(
            text = stringResource(moduleBox.description),
            // Remembers the height of a single-line description, zero when it wraps
            onTextLayout = {
                val lineCount = it.lineCount
                val height = with(density) { it.size.height.toDp() }
                textHeight = if (lineCount > 1) 0.dp else height
            },
            style = LocalTextStyle.current.copy(
                color = getCurrentOnboardingColors().lightTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Composable
fun NewOnboardingScreen(activity: NewOnboardingActivity, page: Int, visible: Boolean) {
    val density = LocalDensity.current
    // Shared by the LazyRow and the auto-scroll effect, which reads its layout info and drives its
    // scrolling.
    val listState = rememberLazyListState()
    var scrollDirection by remember { mutableIntStateOf(1) }

    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_7))
    // The composition loads asynchronously, and LottieAnimation receives whatever has loaded so
    // far.
    val confettiAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_confetti))
    // On first composition this starts at its target value, so the stars only fade in or out over
    // 1000 ms when `visible` later changes.
    val starsAlpha by animateFloatAsState(if (visible) 1f else 0f, tween(1000), label = "")

    // Scrolls the module row back and forth forever
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts once when the screen enters composition and is
        // cancelled when the screen leaves it. Changes to `visible` or `page` do not restart it.
        delay(2000)
        // Measured once, after the delay, so the row has been laid out and its visible count is
        // known. With 2 of the 4 cards visible, the distance is (4 - 2) × 268 dp = 536 dp in pixels.
        // It is not measured again if the width changes.
        val maxScroll = (modules.size - listState.layoutInfo.visibleItemsInfo.size) * density.run { 268.dp.toPx() }
        // Cancellation of the effect's coroutine is the only way this loop ends.
        while (true) {
            // animateScrollBy suspends until the pass finishes, so passes never overlap. Each pass
            // moves at a constant speed, for example 536 dp over 13000 ms.
            listState.animateScrollBy(
                value = maxScroll * scrollDirection.toFloat(),
                animationSpec = tween(durationMillis = 13000, easing = LinearEasing)
            )
            // Flipping between 1 and -1 makes each pass go the opposite way. The first pass runs
            // forward because scrollDirection starts at 1.
            scrollDirection *= -1
        }
    }

    // This image is drawn before the Column, so the Column's content lies on top of it. The crop
    // scaling keeps the image's aspect ratio while filling the screen.
    Image(
        painter = painterResource(getCurrentOnboardingColors().finalSlideBg),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.app_name),
            color = OnboardingTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = stringResource(R.string.onb_desc),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OnboardingTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.onb_desc_2),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OnboardingTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives this box all the height left over after the texts, the card row and the
        // button, so the star block grows or shrinks with the screen height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Only the alpha depends on `visible`, so the stars keep their place in the layout
            // while they are hidden.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(starsAlpha),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.img_onb_stars),
                    contentDescription = null
                )
                // The label is centred over the star image and limited to half of its width.
                Text(
                    text = stringResource(R.string.full_marks),
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(0.5f)
                        .align(Alignment.Center),
                    fontSize = 18.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }

            // Confetti is composed only while `visible` is true. Each time it turns true again,
            // the animation re-enters composition and plays two fresh iterations. matchParentSize
            // lets it cover the star box without changing that box's size.
            if (visible) {
                LottieAnimation(
                    composition = confettiAnimation,
                    modifier = Modifier.matchParentSize(),
                    iterations = 2,
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The `when` branches are checked in order, so the first card gets start padding and
            // the last gets end padding. If the list had a single card, lastIndex would be 0 and
            // that card would get only end padding.
            itemsIndexed(modules) { index, item ->
                ModuleBoxItem(
                    modifier = when (index) {
                        modules.lastIndex -> Modifier.padding(end = 16.dp)
                        0 -> Modifier.padding(start = 16.dp)
                        else -> Modifier
                    },
                    moduleBox = item
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button's slide is driven by the same `visible` flag as the stars and the confetti.
        AnimateSlideHorizontally(
            side = Side.Left,
            visible = visible,
            content = {
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // A new OpenPageAction is created on each recomposition and carries the
                    // current `page`.
                    ContinueButton(
                        enabled = true,
                        onClick = OpenPageAction(activity = activity, page = page)
                    )
                }
            }
        )
    }
}
