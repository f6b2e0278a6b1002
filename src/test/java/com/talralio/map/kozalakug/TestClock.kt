/*
 * Advances Compose's test clock and the main looper together in steps of at most 100 ms, so work
 * each schedules for the other runs in order; 250 ms passes as 100, 100 and 50.
 */
package com.talralio.map.kozalakug

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets [millis] pass for Compose's frames (the rule's clock) and for the main looper alike. */
fun ComposeTestRule.pass(millis: Long) {
    var left = millis
    while (left > 0) {
        val step = minOf(left, 100L)
        // true keeps each step exact instead of rounding it up to whole frames.
        mainClock.advanceTimeBy(step, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        left -= step
    }
}
