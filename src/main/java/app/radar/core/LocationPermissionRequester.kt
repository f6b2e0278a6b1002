package app.radar.core

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

object LocationPermissionRequester {
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Stores the callback before launching so the result handler can report to it. Coarse and fine
     * location are requested together. Nothing is launched while no launcher is set.
     */
    fun requestLocationPermission(checked: (Boolean) -> Unit) {
        permissionCallback = checked
        permissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        )
    }
}
