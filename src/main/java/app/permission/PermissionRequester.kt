/*
 * A single process-wide request slot. register attaches a multiple-permission launcher to an
 * activity, and requestPermissions stores the callback and tag, logs the request and launches.
 * onPermissionResult logs granted or denied and passes one overall boolean to the stored callback.
 */
package app.permission

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object PermissionRequester {
    /**
     * This holds the launcher from the most recently registered activity, and each later register
     * call replaces it.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private lateinit var checked: (Boolean) -> Unit
    private var pendingTag: String? = null

    private fun onPermissionResult(
        appCompatActivity: AppCompatActivity,
        result: Map<String, Boolean>
    ) {
        if (result.isNotEmpty()) {
            // A single false among the results makes the whole request fail.
            val success = !result.containsValue(false)
            pendingTag?.let {
                appCompatActivity.logPermissionState(
                    it,
                    if (success) PermissionState.Granted else PermissionState.Denied
                )
            }
            checked.invoke(success)
        }
    }

    fun requestPermissions(
        context: Context,
        tag: String,
        permission: Array<String>,
        checked: (Boolean) -> Unit
    ) {
        // A new request overwrites the callback and tag of any request still pending.
        this.checked = checked
        pendingTag = tag
        context.logPermissionState(tag, PermissionState.Requested)
        // If register has not run, nothing launches and checked is never called, although
        // "requested" has already been logged.
        launcher?.launch(permission)
    }

    fun register(appCompatActivity: AppCompatActivity) {
        launcher = appCompatActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onPermissionResult(appCompatActivity, result) }
    }
}
