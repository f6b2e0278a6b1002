/*
 * Declares the views of the settings screen and its three bindable values: a SettingsViewModel and
 * two nullable Booleans. The subclass finds each view and passes it through the protected
 * constructor, which stores it in a public final field for callers. Each value lives in a
 * protected field. The abstract setters are implemented to write that field and schedule a rebind,
 * and the getters return whatever was last set, including null, whether or not the views have
 * caught up yet.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import viewmodel.SettingsViewModel;

/**
 * Data binding for the settings screen.
 */
public abstract class SettingsScreenBinding extends ViewDataBinding {

  @NonNull
  public final SwitchMaterial warningSwitch;

  @NonNull
  public final LinearLayout btnAdPreferences;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLicences;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnSubscriptionManager;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final ImageView rowIconA;

  @NonNull
  public final ImageView rowIconB;

  @NonNull
  public final ImageView rowIconC;

  @NonNull
  public final ImageView rowIconD;

  @NonNull
  public final ImageView rowIconE;

  @NonNull
  public final ImageView rowIconF;

  @NonNull
  public final ImageView rowIconG;

  @NonNull
  public final ImageView rowIconH;

  @NonNull
  public final LinearLayout sliderRow;

  @NonNull
  public final Slider soundSlider;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView sectionLabelA;

  @NonNull
  public final TextView sectionLabelB;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView licenceLabel;

  @NonNull
  public final TextView backLabel;

  /**
   * Source of the config LiveData that the implementation observes to fill the warning switch and
   * the sound slider.
   */
  protected SettingsViewModel viewModel;

  /**
   * The implementation uses it to set the visibility and clickability of btnAdPreferences. Null is
   * treated as false.
   */
  protected Boolean notificationsEnabled;

  /**
   * The implementation uses it to set the visibility and clickability of btnSubscriptionManager.
   * Null is treated as false.
   */
  protected Boolean locationEnabled;

  /**
   * Stores each view as passed, without null checks. The parameter order must match the cast order
   * in the implementation's constructor, or views land in the wrong fields.
   */
  protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,SwitchMaterial warningSwitch, LinearLayout btnAdPreferences, ImageView btnBack, LinearLayout btnLicences, LinearLayout btnPrivacyPolicy, LinearLayout btnRate, LinearLayout btnShare, LinearLayout btnSubscriptionManager, View dividerA, View dividerB, View dividerC, View dividerD, ImageView rowIconA, ImageView rowIconB, ImageView rowIconC, ImageView rowIconD, ImageView rowIconE, ImageView rowIconF, ImageView rowIconG, ImageView rowIconH, LinearLayout sliderRow, Slider soundSlider, TextView titleLabel, TextView sectionLabelA, TextView sectionLabelB, TextView summaryLabel, TextView rateLabel, TextView shareLabel, TextView licenceLabel, TextView backLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningSwitch = warningSwitch;
    this.btnAdPreferences = btnAdPreferences;
    this.btnBack = btnBack;
    this.btnLicences = btnLicences;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnSubscriptionManager = btnSubscriptionManager;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.rowIconA = rowIconA;
    this.rowIconB = rowIconB;
    this.rowIconC = rowIconC;
    this.rowIconD = rowIconD;
    this.rowIconE = rowIconE;
    this.rowIconF = rowIconF;
    this.rowIconG = rowIconG;
    this.rowIconH = rowIconH;
    this.sliderRow = sliderRow;
    this.soundSlider = soundSlider;
    this.titleLabel = titleLabel;
    this.sectionLabelA = sectionLabelA;
    this.sectionLabelB = sectionLabelB;
    this.summaryLabel = summaryLabel;
    this.rateLabel = rateLabel;
    this.shareLabel = shareLabel;
    this.licenceLabel = licenceLabel;
    this.backLabel = backLabel;
  }

  /**
   * Setting a different model makes the next binding pass move the LiveData observation to that
   * model's config. Setting null drops it.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Takes effect in the next binding pass. Null hides the subscription row just as false does.
   */
  public abstract void setLocationEnabled(@Nullable Boolean locationEnabled);

  /**
   * Takes effect in the next binding pass. Null hides the ad preferences row just as false does.
   */
  public abstract void setNotificationsEnabled(@Nullable Boolean notificationsEnabled);

  /**
   * Returns the model last set, or null if none has been set.
   */
  @Nullable
  public SettingsViewModel getViewModel() { return viewModel; }

  @Nullable
  public Boolean getLocationEnabled() { return locationEnabled; }

  @Nullable
  public Boolean getNotificationsEnabled() { return notificationsEnabled; }
}
