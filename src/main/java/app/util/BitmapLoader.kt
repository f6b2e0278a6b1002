package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Утилита для загрузки изображений с диска
 */
object BitmapLoader {
    
    /**
     * Загружает изображение по указанному пути
     */
    fun loadBitmap(filePath: String?): Bitmap? {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(filePath)
    }
}
