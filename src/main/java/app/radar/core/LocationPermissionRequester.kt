/*
 * Asks for coarse and fine location together and reports one boolean back. register must run on
 * the host first to create the launcher; until then, requestLocationPermission stores the callback
 * but launches nothing. The answer is true only when the result map is non-empty and no permission
 * in it was denied.
 */
package app.radar.core

import android.Manifest
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object LocationPermissionRequester {
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var permissionCallback: ((Boolean) -> Unit)? = null

    fun requestLocationPermission(checked: (Boolean) -> Unit) {
        // Stored before launching because the answer arrives later in register's lambda; a second
        // request replaces the earlier callback.
        permissionCallback = checked
        permissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        )
    }

    /** Sets the launcher on the host activity, whose answer reaches the stored callback. */
    fun register(caller: ActivityResultCaller) {
        permissionLauncher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissionCallback?.invoke(result.isNotEmpty() && !result.containsValue(false))
        }
    }
}
