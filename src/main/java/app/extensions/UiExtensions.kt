/*
 * Window, activity and fragment helpers for immersive display, opening links, showing toasts and
 * starting activities. The fragment versions forward to their Context and do nothing while the
 * fragment has no context.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

fun Window.hideSystemBars() {
    // Let the content draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(this, false)

    // Hides both the status and navigation bars; with the behavior set below, a swipe from the
    // screen edge shows them temporarily.
    val uiController = WindowInsetsControllerCompat(this, decorView.findViewById(android.R.id.content))
    uiController.hide(WindowInsetsCompat.Type.systemBars())

    // Configure the behavior of the hidden system bars.
    uiController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun ComponentActivity.allowLayoutOutsideScreen() {
    // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

/**
 * startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for this
 * URI.
 */
fun Context.openLink(link: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

fun Fragment.openLinkFromFragment(link: String) {
    context?.openLink(link)
}

fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

fun Fragment.showToastFromFragment(message: String, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(message, duration)
}

fun Activity.launchActivity(activityClass: Class<*>, flags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP, finishAfter: Boolean? = null) {
    val intent = Intent(this, activityClass)
    // flags is assigned, not added to, so passing null leaves the new intent with no flags.
    flags?.let {
        intent.flags = it
    }
    startActivity(intent)
    // Only an explicit true finishes this activity; null and false keep it.
    if (finishAfter == true) finish()
}
