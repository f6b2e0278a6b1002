package com.jalvibex.radar.db

import androidx.room.RoomDatabase
import dao.RadarDao

abstract class RadarDatabase : RoomDatabase() {
    /**
     * Exposes RadarDao, whereas AppDatabase exposes the nested Trip.Dao.
     */
    abstract fun testDao(): RadarDao
}
