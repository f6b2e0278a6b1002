/*
 * Separate Room database holding only radar point entities at version 1, exposing RadarDao for
 * access.
 */
package com.jalvibex.radar.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalvibex.radar.model.RadarPoiEntity
import dao.RadarDao

@Database(entities = [RadarPoiEntity::class], version = 1, exportSchema = false)
abstract class RadarDatabase : RoomDatabase() {
    abstract fun radarDao(): RadarDao
}
