/*
 * Hands out the trip DAO of whichever trip database instance the caller passes in.
 */
package modules;

import com.jalvibex.radar.db.AppDatabase;
import com.jalvibex.radar.model.Trip;

/**
 * Provides the trip DAO of the trip database.
 */
public final class TripDaoModule_ProvideTripDaoFactory {
  public static Trip.Dao provide(AppDatabase appDatabase) {
    return appDatabase.tripDao();
  }
}
