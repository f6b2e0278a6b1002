/*
 * Builds a fragment's Compose-hosted onboarding page: a themed full-width box with the caller's
 * content and, on every page except page 0, a back arrow. The system back press and the arrow both
 * report the page to onBackClicked. When the box is placed, a seen event is logged, deduplicated
 * per page index through the process-wide seenPages set. A local seen flag then turns true and is
 * passed into content.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.di.DrawableRes
import app.extensions.logEventFromFragment
import app.theme.RadarTheme
import android.view.View

// Pages whose "seen" event has already been logged
var seenPages = hashSetOf<Int>()

/**
 * The lambdas are crossinline because they run inside the setContent lambda, where non-local
 * returns are not allowed.
 */
inline fun Fragment.newOnboardingContainer(
    page: Int,
    isDark: Boolean,
    crossinline onBackClicked: (page: Int) -> Unit,
    crossinline content: @Composable BoxScope.(isSeen: Boolean) -> Unit
): View = ComposeView(requireContext()).also {
    it.setContent {
        // The first composition of content receives false. Placement then sets this flag, and
        // content recomposes with true.
        var seen by remember {
            mutableStateOf(false)
        }
        BackHandler {
            // On page 0 the handler still consumes back presses but does nothing, so back does not
            // leave the page.
            if (page != 0)
                onBackClicked(page)
        }
        RadarTheme(
            darkTheme = isDark
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = when {
                            isDark -> Color.Black
                            else -> Color.White
                        }
                    )
                    .onPlaced {
                        // add returns false for an index already in the set, so each page index
                        // logs once per process whichever theme is shown. For example, page 0 in
                        // dark mode logs "onboarding_dark_1_seen".
                        if (seenPages.add(page)) {
                            println(
                                "onboarding_${if (isDark) "dark" else "light"}_${page + 1}_seen"
                            )
                            logEventFromFragment(
                                "onboarding_${if (isDark) "dark" else "light"}_${page + 1}_seen"
                            )
                        }
                        // onPlaced can run on every placement. Assigning the same value again does
                        // not trigger another recomposition.
                        seen = true
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // Content is emitted before the Image, so the back arrow draws over it.
                content(seen)
                if (page != 0)
                    Image(
                        painter = painterResource(DrawableRes.ic_onboarding_back),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(horizontal = 16.dp, vertical = 32.dp)
                            .clip(
                                shape = RoundedCornerShape(50)
                            )
                            .clickable {
                                onBackClicked(page)
                            }
                    )

            }
        }
    }
}
