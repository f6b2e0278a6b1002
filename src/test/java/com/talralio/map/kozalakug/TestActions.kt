/*
 * Shared actions for the app's Robolectric tests. A tap sends real down and up touch events, a
 * lookup finds a dialog view by exact text, and two helpers move SubscriptionManager to subscribed
 * and back through Adapty's test switch. Each action ends by running the main looper, so its
 * effects are in place when it returns.
 */
package com.talralio.map.kozalakug

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import com.adapty.Adapty
import org.junit.Assert.assertTrue
import subscription.SubscriptionManager
import java.time.Duration

/**
 * A finger's tap (down, then up inside the view), as the app's touch-listener buttons
 * (app/extensions/ClickAnimations.kt) need; then 600 ms pass, more than their 500 ms click guard.
 */
fun View.tap() {
    val now = SystemClock.uptimeMillis()
    // Both events share one time and the point (1, 1) in view coordinates, which lies inside any
    // view wider and taller than one pixel.
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** The dialog's one view whose text or content description is exactly [text]. */
fun Dialog.view(text: String): View {
    val found = ArrayList<View>()
    // findViewsWithText matches by containment and ignores case, so single then keeps only the
    // exact match and throws on none or several.
    window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.single { (it as? TextView)?.text == text || it.contentDescription == text }
}

/** Buys through the billing stand-in with its test hook switched on. */
fun subscribe(activity: Activity) {
    Adapty.setBillingAvailableForTest(true)
    // The first offer of main_paywall is bought; an empty offer list would throw here.
    SubscriptionManager.fetchProducts("main_paywall", {}) { offers ->
        SubscriptionManager.purchase(activity, offers[0], "", { _, _ -> }) {}
    }
    // A full second of looper time lets the purchase callbacks arrive before isSubscribed is
    // checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // billing answers after a round trip
    assertTrue(SubscriptionManager.isSubscribed)
}

/** SubscriptionManager keeps its state for the whole process: back to unpaid after a test. */
fun unsubscribe() {
    Adapty.setBillingAvailableForTest(false)
    // With billing switched off, a status request for the current appUserId is sent, and its
    // answer arrives during the idling that follows.
    SubscriptionManager.status(SubscriptionManager.appUserId, {}) {}
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
