/*
 * Keeps one repeating reminder going with a single one-shot alarm that is re-armed each time it
 * fires. All lasting state lives in reminder_prefs, so any instance picks up what another saved,
 * and only schedule() reads the builder fields. schedule() saves the values and the next due time,
 * and scheduleAll() arms the alarm for that time. fireReminder() posts the notification, moves the
 * due time one period on and arms the alarm again.
 */
package reminder

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalvibex.notification.AlarmReceiver
import com.talralio.map.kozalakug.R
import config.RemoteConfig

/**
 * Periodic reminder notification. MainActivity configures it through the builder calls and
 * schedule(), which saves the remote-config values in prefs; AlarmReceiver and BootReceiver build
 * a bare ReminderManager(context) and work from those saved values.
 */
class ReminderManager(private val context: Context) {

    private val prefs = context.getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE)

    /**
     * These stay null until setRemoteConfigKeys. If schedule() runs before that, it saves the
     * reminder as disabled and with no title or text.
     */
    private var enableKey: String? = null
    private var titleKey: String? = null
    private var textKey: String? = null
    private var hourKey: String? = null
    private var smallIcon = 0
    private var targetActivity: Class<*>? = null

    /**
     * Reads the saved flag, so it reflects the last schedule() call from any instance. It is false
     * before the first one.
     */
    val isEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, false)

    fun setRemoteConfigKeys(enableKey: String, titleKey: String, textKey: String, hourKey: String): ReminderManager {
        this.enableKey = enableKey
        this.titleKey = titleKey
        this.textKey = textKey
        this.hourKey = hourKey
        return this
    }

    fun setSmallIcon(iconRes: Int): ReminderManager {
        smallIcon = iconRes
        return this
    }

    fun setTargetActivity(activity: Class<*>): ReminderManager {
        targetActivity = activity
        return this
    }

    /**
     * Reads the remote values, saves them and sets the alarm one period from now; a disabled
     * reminder has its alarm cancelled.
     */
    fun schedule() {
        // At least one hour between reminders, so a missing or zero value cannot repeat at once.
        val hours = (hourKey?.let { RemoteConfig.getLong(it) } ?: prefs.getLong(KEY_HOURS, DEFAULT_HOURS)).coerceAtLeast(1L)
        // apply() updates the in-memory prefs at once, so the isEnabled read below already sees
        // the new flag. A null title or text removes its key. For example, 6 hours at time t saves
        // next_time as t + 21,600,000.
        prefs.edit()
            .putBoolean(KEY_ENABLED, enableKey?.let { RemoteConfig.getBoolean(it) } ?: false)
            .putString(KEY_TITLE, titleKey?.let { RemoteConfig.getString(it) })
            .putString(KEY_TEXT, textKey?.let { RemoteConfig.getString(it) })
            .putLong(KEY_HOURS, hours)
            .putInt(KEY_ICON, smallIcon)
            .putString(KEY_TARGET, targetActivity?.name)
            .putLong(KEY_NEXT_TIME, System.currentTimeMillis() + hours * HOUR_MILLIS)
            .apply()
        // cancel works because alarmIntent() builds a matching PendingIntent, with the same
        // request code and target as the one scheduleAll sets.
        if (isEnabled) scheduleAll() else alarmManager().cancel(alarmIntent())
    }

    fun getNextReminder(): Reminder? {
        // No saved title means no reminder, even when a due time is saved.
        val title = prefs.getString(KEY_TITLE, null) ?: return null
        val time = prefs.getLong(KEY_NEXT_TIME, 0L)
        if (time == 0L) return null
        return Reminder(title, prefs.getString(KEY_TEXT, null).orEmpty(), time)
    }

    /**
     * Posts the reminder, then sets the alarm for the next period.
     */
    fun fireReminder(reminder: Reminder) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8.0. Creating the same id again does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reminders), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(prefs.getInt(KEY_ICON, 0))
            .setContentTitle(reminder.title)
            .setContentText(reminder.text)
            .setAutoCancel(true)
        // Without a saved target, tapping the notification opens nothing.
        prefs.getString(KEY_TARGET, null)?.let { target ->
            val intent = Intent().setClassName(context, target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // The fixed id makes a new reminder replace one that is still showing.
        manager.notify(NOTIFICATION_ID, builder.build())

        // The next period counts from when this reminder fired, not from the old due time, so a
        // late alarm pushes all later ones back.
        val hours = prefs.getLong(KEY_HOURS, DEFAULT_HOURS)
        prefs.edit().putLong(KEY_NEXT_TIME, System.currentTimeMillis() + hours * HOUR_MILLIS).apply()
        scheduleAll()
    }

    /**
     * Sets the alarm for the saved next reminder; a time already past fires at once.
     */
    fun scheduleAll() {
        // Nothing is armed when there is no title or no due time.
        val reminder = getNextReminder() ?: return
        // set() lets the system delay the alarm. It also replaces any earlier alarm with a
        // matching PendingIntent, so repeated calls leave one alarm, not several.
        alarmManager().set(AlarmManager.RTC_WAKEUP, reminder.time, alarmIntent())
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun alarmIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, AlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private companion object {
        const val CHANNEL_ID = "reminders"
        const val NOTIFICATION_ID = 1001
        const val DEFAULT_HOURS = 24L
        const val HOUR_MILLIS = 60 * 60 * 1000L
        const val KEY_ENABLED = "enabled"
        const val KEY_TITLE = "title"
        const val KEY_TEXT = "text"
        const val KEY_HOURS = "hours"
        const val KEY_ICON = "small_icon"
        const val KEY_TARGET = "target_activity"
        const val KEY_NEXT_TIME = "next_time"
    }
}
