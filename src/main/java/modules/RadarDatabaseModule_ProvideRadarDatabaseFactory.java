/*
 * Builds a new Room instance of the radar database on every call. Every instance opens the same
 * file, rs_database, by name.
 */
package modules;

import android.content.Context;

import androidx.room.Room;

import com.jalvibex.radar.db.RadarDatabase;

/**
 * Provides the radar database, opened on the file rs_database that RadarActivity extracts from
 * the asset rs_database.zip.
 */
public final class RadarDatabaseModule_ProvideRadarDatabaseFactory {
  public static RadarDatabase provide(Context context) {
    return Room.databaseBuilder(context, RadarDatabase.class, "rs_database").build();
  }
}
