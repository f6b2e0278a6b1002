/*
 * Alerts the user once per radar POI: the first report of an id posts a high-priority notification
 * and plays an alarm, and later reports of that id do nothing. The notification text shows the
 * POI's speed in the unit chosen in SettingsStore, and the alarm volume follows the stored sound
 * level. SettingsStore must already be initialized, because both steps read settings. Without
 * POST_NOTIFICATIONS the notification is skipped quietly, but the sound still plays.
 */
package app.radar.core

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jalvibex.radar.DrawableIds
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.StringIds
import com.jalvibex.radar.StyleIds
import com.jalvibex.radar.model.DistanceUnit
import com.jalvibex.radar.model.RadarPoiEntity
import kotlin.math.ln

class RadarAlertNotifier(private val context: Context) {
    // Ids of POIs that have already raised an alert
    private val notifiedIds = mutableListOf<Int>()
    private var mediaPlayer = MediaPlayer.create(context, StyleIds.radar_alarm)

    fun onRadarPoiDetected(radarPoiEntity: RadarPoiEntity) {
        if (radarPoiEntity.id !in notifiedIds) {
            notifiedIds.add(radarPoiEntity.id)
            showNotification(radarPoiEntity)
            playAlarmSound()
        }
    }

    private fun playAlarmSound() {
        val soundLevel = SettingsStore.loadSettings().soundLevel.toDouble()
        // Logarithmic volume curve derived from the sound level setting: 0 is silent, 100 is full
        val soundValue = (1 - ln(101.0 - soundLevel) / ln(101.0)).toFloat()
        // Worked values: level 70 gives 1 - ln 31 / ln 101 ≈ 1 - 3.434 / 4.615 ≈ 0.256; level 100
        // gives 1.
        with(mediaPlayer) {
            setVolume(soundValue, soundValue)
            start()
        }
    }

    private fun showNotification(poi: RadarPoiEntity) {
        val resultIntent =
            Intent(context, RadarActivity::class.java).apply {
                // Opening the alert starts RadarActivity in a fresh task, clearing any activities
                // already in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alert reuse the same PendingIntent
        // slot.
        val resultPendingIntent: PendingIntent? =
            android.app.PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
            )
        val speed =
            if (SettingsStore.loadSettings().distanceUnit == DistanceUnit.MILE) {
                // Converted speed is truncated, so 100 km/h shows as 62.
                GeoUtils.kmToMiles(poi.speed.toFloat()).toInt()
            } else {
                poi.speed
            }
        val builder =
            NotificationCompat.Builder(context, "2")
                .setSmallIcon(
                    DrawableIds.ic_notif,
                )
                .setContentTitle(context.getString(StringIds.radar_alert))
                .setContentText(
                    context.getString(
                        StringIds.radar_alert_text,
                        speed,
                        SettingsStore.loadSettings().distanceUnit.speedAbbreviation,
                    ),
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
        with(NotificationManagerCompat.from(context)) {
            if (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The fixed id 2 replaces the previous alert, and setOnlyAlertOnce keeps a replacement
            // from sounding again while the earlier one is still shown.
            notify(2, builder.build())
        }
    }
}
