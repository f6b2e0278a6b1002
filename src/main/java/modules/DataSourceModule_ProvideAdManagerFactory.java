/*
 * Each call builds a new ads.AdManager around the DAO that radarDao() returns from the given
 * database.
 */
package modules;

import com.jalvibex.radar.db.RadarDatabase;

import ads.AdManager;

/**
 * Provides the radar point data source over the radar database.
 */
public final class DataSourceModule_ProvideAdManagerFactory {
  public static AdManager provide(RadarDatabase radarDatabase) {
    return new AdManager(radarDatabase.radarDao());
  }
}
