/*
 * Tests the HUD module. The style list shows every HUD skin. A tap stores the choice in
 * HudViewModel and opens that skin in landscape. The HUD shows speed in the unit set by the
 * DISTANCE_UNIT preference and turns the needle, and it shows the limit of the nearest radar from
 * the bundled database. The mirror control flips the HUD, back returns to the list in portrait,
 * and a denied permission also returns to the list. start, row, openHud and fix carry the setup,
 * and each one moves the paused main looper itself.
 */
package com.jalvibex.radar.ui.headupdisplay

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.AbstractHeadUpDisplayBinding
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HeadUpDisplayTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the radar activity as the main app's home does for the HUD module. */
    private fun start(unit: String = "KILOMETER", granted: Boolean = true): RadarActivity {
        // commit writes synchronously, so the unit is stored before the activity can read it.
        app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit().putString("DISTANCE_UNIT", unit).commit()
        // When granted is false no permission is held, so opening a HUD starts with the primer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, RadarActivity::class.java).putExtra("module", "HUD")
        // idle() here lets one second of looper time pass.
        return Robolectric.buildActivity(RadarActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Moves the clock by millis, one second by default, and runs the tasks that fall due.
     */
    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun destination(activity: RadarActivity) =
        Navigation.findNavController(activity, R.id.rd_fragmentContainerView).currentDestination!!.id

    private fun row(activity: RadarActivity, index: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView binds only the rows near the viewport. Scrolling and then letting 100 ms
        // pass lays the row out, and the !! throws if it is still unbound.
        list.scrollToPosition(index)
        idle(100)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun openHud(activity: RadarActivity, hud: HUD): AbstractHeadUpDisplayBinding {
        // The row index is the HUD ordinal, so this relies on the list following the enum order,
        // which the style list test checks.
        row(activity, hud.ordinal).performClick()
        idle()
        // The parent of imageView20 is the root of the HUD layout's data binding. getBinding
        // returns null when no HUD is shown, and the !! then throws.
        return DataBindingUtil.getBinding(activity.findViewById<View>(R.id.imageView20).parent as View)!!
    }

    /**
     * createdFromResId is the resource id the shown drawable was loaded from.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** Sends a GPS fix a second after the last and waits until the HUD has looked up the radar points around it. */
    private fun fix(activity: RadarActivity, lat: Double, lon: Double, speed: Float, until: () -> Boolean) {
        idle(1000) // updates were asked for at most once a second
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.speed = speed; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // Allows up to 500 rounds of 20 ms looper time and a 10 ms sleep. After that the assertion
        // fails with a message instead of timing out silently.
        repeat(500) { if (until()) return; idle(20); Thread.sleep(10) }
        assertTrue("the HUD did not settle after the fix", until())
    }

    @Test
    fun styleListShowsEverySkinAndBackFinishes() {
        val activity = start()
        assertEquals(R.id.HUDStyleFragment, destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // There is one row per HUD value.
        assertEquals(HUD.values().size, list.adapter!!.itemCount)
        HUD.values().forEach { hud ->
            val image = row(activity, hud.ordinal).findViewById<ImageView>(R.id.hudStyleImageV)
            // The HUD name is the assertion message, so a wrong icon names its skin.
            assertEquals(hud.name, hud.iconRectangularResId, resId(image))
        }

        activity.findViewById<View>(R.id.backBtn).performClick()
        // Back on the style list finishes the activity, because the list is the only screen on the
        // stack.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapKeepsTheChoiceAndOpensThatSkinInLandscape() {
        val activity = start()
        val binding = openHud(activity, HUD.STYLE_3)

        // viewModels on the activity gives the activity-scoped HudViewModel, the same instance the
        // screens use. Its hud value is the skin that was picked.
        assertEquals(HUD.STYLE_3, activity.viewModels<HudViewModel>().value.hud.value)
        assertEquals(R.id.rd_headUpDisplayFragment, destination(activity))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(HUD.STYLE_3.scaleResId, resId(binding.imageView3))
        assertEquals(HUD.STYLE_3.iconCircleResId, resId(binding.imageView4))
        assertEquals(HUD.STYLE_3.needleResId, resId(binding.imageView5))
        val legend = (binding.textView1.parent as View).layoutParams as ConstraintLayout.LayoutParams
        // biasRange is compared as a pair of (vertical, horizontal) bias of the legend's parent.
        assertEquals(HUD.STYLE_3.biasRange, legend.verticalBias to legend.horizontalBias)
    }

    @Test
    fun fixShowsItsSpeedInTheChosenUnitAndTurnsTheNeedle() {
        // 25 m/s = 90 km/h = 55.9 mph; STYLE_1 sweeps -120..120 degrees over 0..240
        val km = start("KILOMETER")
        val kmHud = openHud(km, HUD.STYLE_1)
        // The km/h HUD shows 90, one degree per unit on the 0..240 scale, so the needle sits at
        // -120 + 90 = -30.
        fix(km, 0.0, 0.0, 25f) { kmHud.textView1.text.toString() == "90" }
        assertEquals("KM/H", kmHud.textView2.text.toString())
        assertEquals(-30f, kmHud.imageView5.rotation, 0.01f)

        // A second activity is built after the preference has been changed to MILE.
        val mile = start("MILE")
        val mileHud = openHud(mile, HUD.STYLE_1)
        // 25 × 2.23694 = 55.92, which shows as "55", so the text drops the fraction rather than
        // rounding.
        fix(mile, 0.0, 0.0, 25f) { mileHud.textView1.text.toString() == "55" }
        assertEquals("MPH", mileHud.textView2.text.toString())
        // The needle uses the unrounded 55.92, so it sits at -120 + 55.92 = -64.08 degrees.
        assertEquals(-120f + 25f * 2.23694f, mileHud.imageView5.rotation, 0.01f)
    }

    @Test
    fun nearestRadarLimitShowsAndNoneNearLeavesItEmpty() {
        val activity = start()
        val binding = openHud(activity, HUD.STYLE_2)

        // radar point 1 of the bundled database: 41.0082 N 28.9784 E, limit 50
        fix(activity, 41.0083, 28.9785, 10f) { binding.poi != null }
        // The extra 100 ms lets the bound texts catch up after poi is set.
        idle(100)
        assertEquals(1, binding.poi!!.id)
        assertEquals("50", binding.textView3.text.toString())

        // Near 0,0 there is no radar, so poi clears and the limit shows "0".
        fix(activity, 0.0, 0.0, 10f) { binding.poi == null }
        idle(100)
        assertEquals("0", binding.textView3.text.toString())
        // Losing the nearby radar leaves the HUD open.
        assertEquals(R.id.rd_headUpDisplayFragment, destination(activity))
    }

    @Test
    fun mirrorFlipsAndBackReturnsToTheListInPortrait() {
        // Crashes on other threads would not fail the test on their own, so the default handler is
        // swapped for one that records them. The finally block restores the previous handler for
        // later tests.
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val activity = start()
            val binding = openHud(activity, HUD.STYLE_1)

            binding.imageView6.performClick()
            idle(100)
            // The first tap sets scaleY to -1, flipping the HUD vertically, and the second tap
            // sets it back to 1.
            assertEquals(-1f, binding.root.scaleY)
            binding.imageView6.performClick()
            idle(100)
            assertEquals(1f, binding.root.scaleY)

            // imageView1 is the HUD's back control.
            binding.imageView1.performClick()
            idle()
            assertEquals(R.id.HUDStyleFragment, destination(activity))
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

            // the HUD left behind must not handle the fixes of the one picked next
            val next = openHud(activity, HUD.STYLE_2)
            fix(activity, 41.0083, 28.9785, 10f) { next.poi != null }
            idle(100)
            // If the HUD that was left still handled the fix, its failure would show up here as a
            // recorded crash.
            assertNull(crash)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun deniedLocationGoesBackToTheList() {
        val activity = start(granted = false)
        openHud(activity, HUD.STYLE_1)

        // the primer closes, the permission request follows and is denied
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // The denial is delivered by calling onRequestPermissionsResult directly, with every
        // requested permission denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        idle()
        assertEquals(R.id.HUDStyleFragment, destination(activity))
        // imageView20 is gone, so no HUD layout is left on screen.
        assertNull(activity.findViewById(R.id.imageView20))
    }
}
