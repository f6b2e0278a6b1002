/*
 * Runs a callback once notifications may be posted. It runs at once below Android 13 or when the
 * permission is already granted. Otherwise it runs only after a successful request through the
 * shared PermissionRequester, which logs the request under the "notification" tag.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object NotificationPermissionHelper {

    fun requestNotifications(context: Context, onChecked: () -> Unit) {
        // Before Android 13, POST_NOTIFICATIONS is not a runtime permission, so there is nothing
        // to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onChecked.invoke()
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onChecked.invoke()
            return
        }

        PermissionRequester.requestPermissions(
            context,
            "notification",
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        ) { granted ->
            if (granted) {
                // A denial leaves onChecked uncalled.
                onChecked.invoke()
            }
        }
    }

}
