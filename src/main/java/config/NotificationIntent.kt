package config

import android.content.Intent

/**
 * Extra that marks an intent started from one of the app's notifications.
 */
const val EXTRA_FROM_NOTIFICATION = "from_notification"

/**
 * True when the intent was started from a notification.
 */
fun isFromNotification(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
