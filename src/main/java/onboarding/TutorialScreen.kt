/*
 * Draws the onboarding tutorial from values the caller has already resolved. Its only state is the
 * pager position and a coroutine scope, and the pager, the dots and the next button all read the
 * same pagerState. The user moves page by page with the button or by swiping. Leaving always goes
 * through onFinish, either from the last page or from skip. adCompleted gates both ways out, and
 * bindAdView creates the ad area once.
 */
package onboarding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch

/**
 * The tutorial pages in a horizontal pager, with a next button under them and an ad area at the
 * bottom. The button moves to the next page; on the last page it, like skip, calls [onFinish].
 * Both stay disabled until [adCompleted]. [config] is the style the other values were read from.
 */
@Composable
fun TutorialScreen(
    config: TutorialConfig?,
    @DrawableRes backgroundRes: Int?,
    pages: List<TutorialPage>,
    titleSize: TextUnit,
    titleColor: Color,
    titleWeight: FontWeight,
    descriptionSize: TextUnit,
    descriptionColor: Color,
    descriptionWeight: FontWeight,
    adCompleted: Boolean,
    onFinish: () -> Unit,
    @DrawableRes buttonIconRes: Int,
    buttonText: String,
    buttonTextColor: Color,
    buttonColor: Color?,
    buttonBorderColor: Color?,
    buttonHeight: Dp?,
    buttonWidth: Dp?,
    buttonCornerRadius: Dp,
    skipText: String,
    skipColor: Color?,
    skipWeight: FontWeight,
    showSkip: Boolean,
    showIndicator: Boolean,
    bindAdView: (Context, View) -> Unit,
) {
    // The page count is read through a lambda. With an empty list there are no pages and lastIndex
    // is -1, so the first button press finishes at once because 0 >= -1.
    val pagerState = rememberPagerState { pages.size }
    // The click handler is not a coroutine, so the suspending page scroll is launched in this
    // scope. The scope is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The Box stacks the optional background image under the content column.
    Box(modifier = Modifier.fillMaxSize()) {
        if (backgroundRes != null) {
            // Crop fills the whole screen and keeps the image's aspect ratio, cutting off whatever
            // overflows.
            Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Skip sits at the top end and ignores taps until adCompleted. A null skipColor
            // becomes Unspecified, so the inherited text color applies.
            if (showSkip) {
                Text(
                    text = skipText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable(enabled = adCompleted, onClick = onFinish),
                    color = skipColor ?: Color.Unspecified,
                    fontWeight = skipWeight
                )
            }

            // weight(1f) gives the pager all the height that skip, the dots, the button and the ad
            // area leave over, so those keep their natural size.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { index ->
                val page = pages[index]
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
                ) {
                    // weight with fill false lets a large image shrink so the title and
                    // description still fit, and it does not stretch a small one.
                    Image(
                        painter = painterResource(page.imageRes),
                        contentDescription = null,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                    Text(
                        text = page.title,
                        color = titleColor,
                        fontSize = titleSize,
                        fontWeight = titleWeight,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = page.description,
                        color = descriptionColor,
                        fontSize = descriptionSize,
                        fontWeight = descriptionWeight,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // There is one 8 dp dot per page: the current page's dot is full titleColor and the
            // rest are at 30% alpha. With three pages on page 1, dots 0 and 2 are faded.
            if (showIndicator) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    repeat(pages.size) { index ->
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(
                                    if (index == pagerState.currentPage) titleColor
                                    else titleColor.copy(alpha = 0.3f)
                                )
                        )
                    }
                }
            }

            // On the last page a press finishes; on any other page it animates to currentPage + 1.
            // With 3 pages, presses on pages 0 and 1 scroll and a press on page 2 calls onFinish.
            // Without buttonWidth the button spans the width, and without buttonHeight it keeps
            // its default height. A missing border color draws no border, and a missing button
            // color takes the theme's primary.
            Button(
                onClick = {
                    if (pagerState.currentPage >= pages.lastIndex) onFinish()
                    else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                },
                modifier = Modifier
                    .then(if (buttonWidth != null) Modifier.width(buttonWidth) else Modifier.fillMaxWidth())
                    .then(if (buttonHeight != null) Modifier.height(buttonHeight) else Modifier),
                enabled = adCompleted,
                shape = RoundedCornerShape(buttonCornerRadius),
                border = buttonBorderColor?.let { BorderStroke(1.dp, it) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColor ?: MaterialTheme.colors.primary
                )
            ) {
                // The label comes first, then the icon 8 dp after it.
                Text(text = buttonText, color = buttonTextColor)
                Image(
                    painter = painterResource(buttonIconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            // The factory runs only when the view is first created, so bindAdView fills one
            // FrameLayout once and later recompositions reuse it.
            AndroidView(
                factory = { context -> FrameLayout(context).also { bindAdView(context, it) } },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
