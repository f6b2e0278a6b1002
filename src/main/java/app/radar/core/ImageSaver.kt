/*
 * Inserts an image row into MediaStore and writes the bitmap into it as PNG.
 */
package app.radar.core

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Saves pictures to the device's shared Pictures collection.
 */
object ImageSaver {
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            // The millisecond clock keeps file names of separate saves apart.
            put(MediaStore.Images.Media.DISPLAY_NAME, "trip_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from Android Q; older versions use MediaStore's default
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes the stream even if compress throws; PNG is lossless, so the quality 100 is
        // ignored.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
