/*
 * Walks the rate dialog through several visits on a real MainActivity in one test. Each new
 * RateDialogController sees what earlier visits left behind, so the steps depend on their order.
 */
package app.koza.main

import android.content.Intent
import android.os.Looper
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * In paused looper mode, posted work waits until idle() is called. That is why the test idles
 * after opening each dialog.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RateDialogControllerTest {

    @Test
    fun fourOrFiveStarsAskToRateInTheStoreOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Forgets activities started during setup, so nextStartedActivity below returns the store
        // intent.
        shadowOf(activity).clearNextStartedActivities()
        var dismissed = 0
        RateDialogController(activity, activity.packageName).showRateDialog(false) { dismissed++ }
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the most recently created dialog, so comparing instances shows
        // whether a step opened a new one.
        val rate = ShadowDialog.getLatestDialog()

        // four stars, then "Not now": both dialogs close
        rate.view("4 stars").performClick()
        rate.view("Rate").performClick()
        val notNow = ShadowDialog.getLatestDialog()
        // Four stars leads to a second dialog rather than to the store.
        assertNotSame(rate, notNow)
        notNow.view("Not now").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notNow.isShowing)
        assertFalse(rate.isShowing)
        // Closing both dialogs through Not now fires the dismiss callback only once.
        assertEquals(1, dismissed)

        // five stars, then "Rate now": the store page opens
        RateDialogController(activity, activity.packageName).showRateDialog(false) { dismissed++ }
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog()
        again.view("5 stars").performClick()
        again.view("Rate").performClick()
        val market = ShadowDialog.getLatestDialog()
        assertTrue(market.view("Would you rate us on Google Play?").isShown)
        market.view("Rate now").performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)

        // after the store visit the prompt is skipped, unless the user asks for it; then it thanks
        RateDialogController(activity, activity.packageName).showRateDialog(false) { dismissed++ }
        // The skipped prompt calls back at once, without idle(), which raises dismissed from 1 to
        // 2.
        assertEquals(2, dismissed)
        // No new dialog was created, so the latest is still the Google Play one.
        assertSame(market, ShadowDialog.getLatestDialog())
        // Passing true brings the prompt back despite the earlier store visit.
        RateDialogController(activity, activity.packageName).showRateDialog(true) { dismissed++ }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = ShadowDialog.getLatestDialog()
        asked.view("5 stars").performClick()
        asked.view("Rate").performClick()
        // Five stars on a prompt the user asked for opens no further dialog. The prompt closes and
        // shows a thank-you toast instead.
        assertSame(asked, ShadowDialog.getLatestDialog())
        assertFalse(asked.isShowing)
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast())
    }
}
