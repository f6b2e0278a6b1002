package com.talralio.map.kozalakug.ui.subscription.adapty

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.tap
import com.talralio.map.kozalakug.unsubscribe
import org.junit.After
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CustomAdaptyFragmentTest {

    private fun shot(activity: SubscriptionActivity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("/tmp/W5-screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(a: SubscriptionActivity, label: String) {
        val list = a.findViewById<RecyclerView>(R.id.offer_recyclerview)
        println("== $label: progress=${a.findViewById<View>(R.id.progress_circle).visibility} list=${list.visibility} count=${list.adapter?.itemCount} children=${list.childCount}")
        for (i in 0 until list.childCount) {
            val c = list.getChildAt(i)
            println("   item $i: ${c.findViewById<TextView>(R.id.offer_name).text} | ${c.findViewById<TextView>(R.id.offer_price).text} | ${c.findViewById<TextView>(R.id.offer_per_week).text} bg=${shadowOf(c.background).createdFromResId}")
        }
        val cont = a.findViewById<TextView>(R.id.btn_continue)
        println("   continue='${cont.text}' enabled=${cont.isEnabled} restore=${a.findViewById<View>(R.id.btn_restore).isEnabled} switch=${a.findViewById<View>(R.id.btn_switch_trial).isEnabled}")
        println("   toast=${ShadowToast.getTextOfLatestToast()} subscribed=${SubscriptionManager.isSubscribed} next=${shadowOf(a).peekNextStartedActivity()} finishing=${a.isFinishing}")
    }

    @Test
    fun probe() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("app prefs subscribed: " + app.getSharedPreferences("EasyAd", 0).all)
        val intent = Intent(app, SubscriptionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        println("clock0 " + android.os.SystemClock.uptimeMillis())
        val c = Robolectric.buildActivity(SubscriptionActivity::class.java, intent)
        c.create(); println("clock create " + android.os.SystemClock.uptimeMillis()); 
        c.start(); println("clock start " + android.os.SystemClock.uptimeMillis())
        c.postCreate(null).resume(); println("clock resume " + android.os.SystemClock.uptimeMillis())
        dump(c.get(), "after resume")
        c.visible(); println("clock visible " + android.os.SystemClock.uptimeMillis())
        val a = c.get()
        dump(a, "after setup")
        shot(a, "1-loading")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after idle")
        shot(a, "2-offers")
        a.findViewById<View>(R.id.btn_switch_trial).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after switch")
        shot(a, "3-trial")
        a.findViewById<View>(R.id.btn_continue).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after continue")
        a.findViewById<View>(R.id.btn_restore).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after restore")
        com.adapty.Adapty.setBillingAvailableForTest(true)
        a.findViewById<View>(R.id.btn_restore).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after restore billing on")
        a.findViewById<View>(R.id.btn_continue).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        dump(a, "after continue billing on")
        println("app prefs subscribed: " + app.getSharedPreferences("EasyAd", 0).all)
        for (l in ShadowLog.getLogs()) if (l.tag in setOf("AdMost", "EASYAD_LOG", "EasySubscription-INFO", "EasySubscription-ERROR", "Adjust")) println("LOG ${l.tag}: ${l.msg}")
    }

    @After
    fun unpaid() = unsubscribe()
}
