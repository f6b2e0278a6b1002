/*
 * Builds the Room trip database in the file app_database. Every call builds a new instance over
 * that same file.
 */
package modules;

import android.content.Context;

import androidx.room.Room;

import com.jalvibex.radar.db.AppDatabase;

/**
 * Provides the trip database.
 */
public final class AppDatabaseModule_ProvideAppDatabaseFactory {
  public static AppDatabase provide(Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "app_database").build();
  }
}
