/*
 * Checks under Robolectric, with the main looper paused, that MainActivity shows its Compose
 * greeting. The activity is built and taken through setup, pass is called on the compose rule with
 * 200, and only then is the "Hello Android!" node looked up.
 */
package com.jalvibex.designkoza

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.talralio.map.kozalakug.pass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheGreeting() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.pass(200)
        compose.onNodeWithText("Hello Android!").assertIsDisplayed()
    }
}
