/*
 * Drives the subscription paywall under Robolectric with the main looper paused, so queued work
 * runs only when idle() moves the clock on by a second. That second is enough for Adapty, which
 * answers 300 ms after each call. open() builds the activity and waits for its offers, and the
 * helpers read the rows, which row wears the selected background, the continue text and the trial
 * line. Tests set remote defaults or turn billing on first, then check toasts,
 * SubscriptionManager.isSubscribed and whether home was started with CLEAR_TOP as the paywall
 * finishes. Every test ends unsubscribed.
 */
package com.talralio.map.kozalakug.ui.subscription.adapty

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.tap
import com.talralio.map.kozalakug.unsubscribe
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import subscription.SubscriptionManager
import java.time.Duration

/**
 * offers() reads the RecyclerView's children, which are only the rows it has laid out. This fixed
 * 360x760 dp screen keeps both offer rows on screen for every list checked below.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CustomAdaptyFragmentTest {

    private lateinit var paywall: SubscriptionActivity

    /**
     * idleFor runs every task due within the next second, including tasks posted while it runs.
     * Three chained 300 ms answers (900 ms) fit in one call, but a fourth would not.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The paywall as the splash and the home screen open it; billing answers within the second. */
    private fun open(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)) {
        paywall = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        idle()
    }

    private fun view(id: Int): View = paywall.findViewById(id)

    private fun offers() = (view(R.id.offer_recyclerview) as RecyclerView).children.toList()

    private fun names() = offers().map { it.findViewById<TextView>(R.id.offer_name).text.toString() }

    /**
     * A row counts as selected when its background drawable was created from
     * subs_bg_offer_selected, as Robolectric's drawable shadow records. The test reads the look,
     * not a selection field.
     */
    private fun selected() = offers().filter { shadowOf(it.background).createdFromResId == R.drawable.subs_bg_offer_selected }
        .map { it.findViewById<TextView>(R.id.offer_name).text.toString() }

    private fun continueText() = (view(R.id.btn_continue) as TextView).text.toString()

    /** The "no payment now" line of the trial. */
    private fun trialPanelShown() = view(R.id.textView50).visibility == View.VISIBLE

    /**
     * Robolectric removes the intent it returns, so each started activity is seen once, and a
     * later call gives the next one or null.
     */
    private fun opened() = shadowOf(paywall).nextStartedActivity

    /**
     * The flags must equal CLEAR_TOP exactly, so an added flag also fails. The intent is returned
     * so that a test can open the home screen from it.
     */
    private fun assertOpenedHome(): Intent {
        val home = opened()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)
        assertTrue(paywall.isFinishing)
        return home
    }

    @Test
    fun theOffersShowCheapestFirstWithTheSecondSelectedOnceBillingAnswers() {
        // The activity is built by hand, stopping before visible() and without idling, so the
        // billing answers are still queued and the loading state can be seen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity::class.java)
        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).create().start().resume()
        paywall = controller.get()
        // the offers are on their way: a spinner, and nothing to press
        assertEquals(View.VISIBLE, view(R.id.progress_circle).visibility)
        assertEquals(View.GONE, view(R.id.offer_recyclerview).visibility)
        for (id in listOf(R.id.btn_continue, R.id.btn_restore, R.id.btn_switch_trial)) assertFalse(view(id).isEnabled)

        controller.visible()
        idle()
        assertEquals(View.GONE, view(R.id.progress_circle).visibility)
        for (id in listOf(R.id.btn_continue, R.id.btn_restore, R.id.btn_switch_trial)) assertTrue(view(id).isEnabled)
        // Adapty's placement lists yearly, weekly trial, weekly. With the trial product left out,
        // the rows are Weekly at 4.99 then Yearly at 29.99, cheapest first, and the second row,
        // Yearly, starts selected.
        assertEquals(listOf("Weekly", "Yearly"), names())
        assertEquals(listOf("USD 4.99", "USD 29.99"), offers().map { it.findViewById<TextView>(R.id.offer_price).text.toString() })
        assertEquals(listOf("Yearly"), selected())
        assertEquals("Continue", continueText())
        assertFalse(trialPanelShown())
    }

    @Test
    fun theTrialSwitchStartsAtTheRemoteFlagAndSwapsTheWeeklyOffer() {
        // Set before open() so that the flag is in place when the paywall opens. The switch then
        // starts checked, and the trial product takes the weekly row.
        RemoteConfig.setDefaults(mapOf("enable_free_trial" to true))
        open()
        val switch = view(R.id.btn_switch_trial) as CompoundButton
        assertTrue(switch.isChecked)
        assertEquals(listOf("Weekly with free trial", "Yearly"), names())
        assertEquals(listOf("Yearly"), selected())

        switch.performClick()
        idle()
        assertEquals(listOf("Weekly", "Yearly"), names())
        // Switching swaps the weekly row and moves the selection onto it. Yearly, selected before,
        // loses the selection to the new Weekly row, and switching back selects the trial row.
        assertEquals(listOf("Weekly"), selected())

        switch.performClick()
        idle()
        assertEquals(listOf("Weekly with free trial", "Yearly"), names())
        assertEquals(listOf("Weekly with free trial"), selected())
    }

    @Test
    fun aTappedOfferIsSelectedAndOnlyTheTrialOneShowsTheTrialPanelAndPrice() {
        RemoteConfig.setDefaults(mapOf("enable_free_trial" to true))
        open()
        // While the flag is on, row 0 is the trial offer, so tapping it shows the trial line and a
        // zero price on the button. Tapping row 1, Yearly, clears both.
        offers()[0].performClick()
        idle()
        assertEquals(listOf("Weekly with free trial"), selected())
        assertTrue(trialPanelShown())
        assertEquals("Try for 0 USD", continueText())

        offers()[1].performClick()
        idle()
        assertEquals(listOf("Yearly"), selected())
        assertFalse(trialPanelShown())
        assertEquals("Continue", continueText())
    }

    @Test
    fun continueWithoutBillingShowsTheStoresAnswerAndTheUserStaysUnpaid() {
        open()
        // Billing starts unavailable, so the purchase is refused and the error's message reaches
        // the toast word for word. Nothing is started, and the paywall stays open.
        view(R.id.btn_continue).tap()
        idle()
        assertEquals("Billing service is unavailable on this device", ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionManager.isSubscribed)
        assertNull(opened())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun aPurchaseFromTheHomeScreenStoresPremiumAndTheHomeScreenDropsItsPremiumButton() {
        // The paywall flag is on so that the premium button leads to the paywall. Its started
        // intent is passed to open(), so the paywall gets exactly what home sent.
        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        var home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(home).clearNextStartedActivities() // the notification permission's request
        home.findViewById<View>(R.id.btn_premium).tap()
        open(shadowOf(home).nextStartedActivity)

        Adapty.setBillingAvailableForTest(true) // the test's own call: the store takes the payment
        view(R.id.btn_continue).tap()
        idle()
        assertEquals("Purchase made successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(SubscriptionManager.isSubscribed)
        // the yearly offer's revenue for Adjust (the remote multiplier map is empty) and the AdMost IAP record
        val log = ShadowLog.getLogs().map { it.msg }
        assertTrue(log.contains("SubscriptionManager adjust_product_duration_P1Y"))
        assertTrue(log.contains("SubscriptionManager adjust_product_multiplier_revenue_29.99"))
        assertTrue(log.any { it.startsWith("IAP tracked: 29.99 USD, tags premium_button_toolbar") })
        home = Robolectric.buildActivity(MainActivity::class.java, assertOpenedHome()).setup().get()
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_premium).visibility)
    }

    @Test
    fun restoreAnswersAndOnlyARestoredPurchaseOpensTheHomeScreen() {
        open()
        view(R.id.btn_restore).tap()
        idle()
        assertEquals("Billing service is unavailable on this device", ShadowToast.getTextOfLatestToast())

        // Turning billing on also clears the granted access levels, so this restore finds no
        // purchase and nothing opens.
        Adapty.setBillingAvailableForTest(true)
        view(R.id.btn_restore).tap()
        idle()
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast())
        assertNull(opened())
        assertFalse(SubscriptionManager.isSubscribed)

        subscribe(paywall) // bought before, on this account
        view(R.id.btn_restore).tap()
        idle()
        assertEquals("Restore is done successfully", ShadowToast.getTextOfLatestToast())
        assertOpenedHome()
    }

    @Test
    fun closeAndBackOpenTheHomeScreen() {
        open()
        view(R.id.btn_close).tap()
        assertOpenedHome()

        open()
        paywall.onBackPressedDispatcher.onBackPressed()
        assertOpenedHome()
    }

    @After
    fun unpaid() = unsubscribe()
}
