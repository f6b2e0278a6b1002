package app.permission

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import f.c_2
import g.b_2

object PermissionRequester {
    /**
     * Stays null until register runs; before that, requests log Requested but the ?. call is
     * skipped.
     */
    private var launcher: c_2<Array<String>>? = null
    /**
     * Holds only the latest request's callback; a newer request replaces one still pending.
     */
    private lateinit var checked: (Boolean) -> Unit
    private var pendingTag: String? = null

    private fun onPermissionResult(
        appCompatActivity: AppCompatActivity,
        result: Map<String, Boolean>
    ) {
        // An empty result map neither logs nor calls the callback.
        if (result.isNotEmpty()) {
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
        this.checked = checked
        pendingTag = tag
        context.logPermissionState(tag, PermissionState.Requested)
        launcher?.a(permission)
    }

    fun register(appCompatActivity: AppCompatActivity) {
        launcher = appCompatActivity.registerForActivityResult(
            b_2()
        ) { result -> onPermissionResult(appCompatActivity, result) }
    }
}
