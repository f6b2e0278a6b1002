/*
 * Room database with the trip table at version 1, exposing its DAO and exporting no schema.
 */
package com.jalvibex.radar.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalvibex.radar.model.Trip

@Database(entities = [Trip::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun tripDao(): Trip.Dao
}
