/*
 * Sends one Firebase Analytics event with no parameters, named from the tag and state, for example
 * permission_notification_granted.
 */
package app.permission

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logPermissionState(permissionTag: String, permissionState: PermissionState) {
    val event = "permission_${permissionTag}_${permissionState.state}"
    FirebaseAnalytics.getInstance(this)
        .logEvent(event, null)
}
