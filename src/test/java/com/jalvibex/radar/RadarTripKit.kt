/*
 * Top-level helpers for the screen and trip tests. startRadar builds RadarActivity with the extras
 * its module needs. nav and screen read the nav host inside rd_fragmentContainerView. saveTrips
 * stores trips through the activity's TripViewModel. settle waits on the paused main looper for
 * work done on other threads, and texts and screenshot inspect a screen's views.
 */
package com.jalvibex.radar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.radar.ui.TripViewModel
import com.jalvibex.radar.model.Trip
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Starts RadarActivity as the main app's HomeFragment does: no extra for the radar, `module` for HUD and SATELLITE. */
fun startRadar(module: String? = null): RadarActivity {
    val intent = Intent(ApplicationProvider.getApplicationContext(), RadarActivity::class.java)
    if (module != null) intent.putExtra("module", module)
    // Only the SATELLITE start receives a marker resource, man_icon, matching what
    // RadarActivityTest expects from getCustomMarkerResId.
    if (module == "SATELLITE") intent.putExtra("customMarkerResId", app.di.DrawableRes.man_icon)
    // settle() uses its default check, which holds at once, so this start only lets half a second
    // of looper time pass.
    return Robolectric.buildActivity(RadarActivity::class.java, intent).setup().get().also { settle() }
}

/**
 * The NavController of the nav host in rd_fragmentContainerView. The cast fails if that container
 * holds any other fragment.
 */
val RadarActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.rd_fragmentContainerView) as NavHostFragment).navController

/** The view of the screen the radar graph shows now. */
val RadarActivity.screen: View
    get() = supportFragmentManager.findFragmentById(R.id.rd_fragmentContainerView)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

/** Saves trips as the map screen does: through the activity's TripViewModel into the app's Trip.Dao. */
fun RadarActivity.saveTrips(vararg trips: Trip): List<Long> {
    // The ViewModelProvider is scoped to the activity, so this gets the same TripViewModel
    // instance the activity's screens share.
    val viewModel = ViewModelProvider(this)[TripViewModel::class.java]
    // The trips are saved one after another inside runBlocking, and the results come back in trip
    // order. settle then lets the main looper process what the saves posted.
    return runBlocking { trips.map { viewModel.saveTrip(it) } }.also { settle() }
}

/** Lets half a second pass on the main looper, then waits until [done] holds: Room and Glide answer from their own threads. */
fun settle(done: () -> Boolean = { true }) {
    // Always lets 500 ms of looper time pass first, even when done already holds.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    // Allows at most 100 rounds of a 20 ms sleep and 50 ms of looper time. That is about 2 seconds
    // of real time and 5 seconds of looper time. If done never holds, the function returns quietly
    // after the last round.
    repeat(100) {
        if (done()) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Every text shown under this view, depth first. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Draws the view at its current size. Bitmap.createBitmap throws for a zero width or height, so
 * the view must already be laid out.
 */
fun View.screenshot(name: String) {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    // Writes name.png into target/screens, relative to the working directory. The folder is
    // created if needed, and an existing file of the same name is overwritten.
    File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}
