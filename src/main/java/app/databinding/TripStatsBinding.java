/*
 * Declares a trip-summary binding. It holds six row layouts and four divider views as final
 * fields, plus a trip and a settings config as variables. Each variable has a getter here and an
 * abstract setter for the subclass. The subclass formats the trip's distance and speeds with the
 * config's distance unit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.model.SettingsConfig;
import com.jalvibex.radar.model.Trip;

public abstract class TripStatsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final LinearLayout rowLayout3;

  @NonNull
  public final LinearLayout rowLayout4;

  @NonNull
  public final LinearLayout rowLayout5;

  @NonNull
  public final LinearLayout rowLayout6;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Stored by setTrip() and returned as is by getTrip(); it may be null.
   */
  protected Trip trip;

  /**
   * Supplies the distance unit for formatting; null is passed on to the trip's formatters as a
   * null unit.
   */
  protected SettingsConfig settingsConfig;

  /**
   * The parameters follow the field order; the subclass passes slots 8, 7, 9, 11, 10 and 12 as
   * rows 1 to 6.
   */
  protected TripStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3,
      LinearLayout rowLayout4, LinearLayout rowLayout5, LinearLayout rowLayout6, View divider1,
      View divider2, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  public abstract void setTrip(@Nullable Trip trip);

  public abstract void setSettingsConfig(@Nullable SettingsConfig settingsConfig);

  @Nullable
  public Trip getTrip() { return trip; }

  @Nullable
  public SettingsConfig getSettingsConfig() { return settingsConfig; }

}
