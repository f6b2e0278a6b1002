/*
 * Wraps a multiple-permission launcher registered on an activity-result caller. It picks the
 * permission set by Android version, logs requested, granted and denied analytics under a tag, and
 * reports one overall boolean to the latest callback. requestPermissions uses the same set on
 * every version, while requestPermissionsInternal takes a separate set for Android 12L and older.
 * The launcher is registered in the constructor, so an instance must be created while its caller
 * still accepts registrations.
 */
package app.permission

import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionLauncher(resultCaller: ActivityResultCaller) {
    /**
     * The result lambda passes this instance and the caller to handleResult, which reads the
     * stored tag and callback.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        resultCaller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            handleResult(
                this,
                resultCaller,
                result
            )
        }

    /**
     * This holds the tag of the latest request, and it stays null until a request is made.
     */
    private var tag: String? = null
    private lateinit var resultCallback: (Boolean) -> Unit

    fun requestPermissions(
        context: Context,
        tag: String,
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        requestPermissionsInternal(context, tag, permissions, permissions, callback)
    }

    fun requestPermissionsInternal(
        context: Context,
        tag: String,
        permissions: Array<String>,
        legacyPermissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        // Replaces any callback and tag from an earlier request still pending on this instance.
        resultCallback = callback
        this.tag = tag
        val values = selectPermissions(permissions, legacyPermissions)
        // An empty selected set skips both the system dialog and the "requested" log, and reports
        // success directly.
        if (values.isNotEmpty()) {
            context.logPermissionState(tag, PermissionState.Requested)
            launcher.launch(values)
        } else {
            resultCallback.invoke(true)
        }
    }

    // Android 12L and older get the legacy permission set
    private fun selectPermissions(
        permissions: Array<String>,
        legacyPermissions: Array<String>
    ): Array<String> {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            legacyPermissions
        else
            permissions
    }

    companion object {
        private fun handleResult(
            permissionLauncher: PermissionLauncher,
            resultCaller: ActivityResultCaller,
            result: Map<String, Boolean>
        ) {
            // An empty result map logs nothing and leaves the callback uncalled.
            if (result.isNotEmpty()) {
                // The result counts as success only if every permission came back granted, so
                // {CAMERA=true, RECORD_AUDIO=false} gives false.
                val success = !result.containsValue(false)
                val tag = permissionLauncher.tag
                // The context comes from the fragment when the caller is one, otherwise from the
                // caller itself when it is a Context. With neither, logging is skipped but the
                // callback still runs.
                val context = (resultCaller as? Fragment)?.context ?: resultCaller as? Context
                if (tag != null) context?.logPermissionState(tag, if (success) PermissionState.Granted else PermissionState.Denied)
                permissionLauncher.resultCallback.invoke(success)
            }
        }
    }
}
