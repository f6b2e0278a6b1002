package reminder

/**
 * One reminder notification: its texts and when it is due (epoch millis).
 */
data class Reminder(val title: String, val text: String, val time: Long)
