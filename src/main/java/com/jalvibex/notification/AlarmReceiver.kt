/*
 * Responds to an alarm broadcast by asking ReminderManager for its next reminder and firing it, if
 * there is one.
 */
package com.jalvibex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import reminder.ReminderManager
import subscription.SubscriptionManager

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Subscribed users get no reminder, and this check runs before the context is even looked
        // at.
        if (SubscriptionManager.isSubscribed) return
        context ?: return
        val manager = ReminderManager(context)
        if (!manager.isEnabled) return
        manager.getNextReminder()?.let { reminder ->
            manager.fireReminder(reminder)
        }
    }
}
