/*
 * Reschedules every reminder through ReminderManager when a broadcast arrives, as long as
 * reminders are enabled and a next reminder exists.
 */
package com.jalvibex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import reminder.ReminderManager

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        val manager = ReminderManager(context)
        if (manager.getNextReminder() != null && manager.isEnabled) {
            manager.scheduleAll()
        }
    }
}
