/*
 * Declares the views and the one bindable value, panelActive, for the in-map controls layout, and
 * leaves all binding work to a subclass. The subclass finds every view and passes it up through
 * the protected constructor, which stores it in a public final field that callers can reach
 * directly. panelActive lives in a protected field. The subclass setter writes it and
 * getPanelActive reads it back, so views change only when the subclass runs its binding pass, not
 * when this class is touched.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the in-map controls.
 */
public abstract class MapControlsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnHud;

  @NonNull
  public final FrameLayout hudButtonFrame;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ConstraintLayout btnRadar;

  @NonNull
  public final FrameLayout radarButtonFrame;

  @NonNull
  public final ConstraintLayout btnSatellite;

  @NonNull
  public final FrameLayout satelliteButtonFrame;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final ImageView decorIconA;

  @NonNull
  public final ImageView decorIconB;

  @NonNull
  public final ImageView decorIconC;

  @NonNull
  public final ImageView decorIconD;

  @NonNull
  public final ImageView decorIconE;

  @NonNull
  public final ImageView decorIconF;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final View separatorA;

  @NonNull
  public final View separatorB;

  @NonNull
  public final View separatorC;

  /**
   * Nullable, and null is stored as given. The implementation unboxes null as false, so null and
   * false show the same screen state.
   */
  protected Boolean panelActive;

  protected MapControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout btnHud, FrameLayout hudButtonFrame, ImageView btnPremium, ConstraintLayout btnRadar, FrameLayout radarButtonFrame, ConstraintLayout btnSatellite, FrameLayout satelliteButtonFrame, ImageView btnSettings, ConstraintLayout contentLayout, ImageView toolbarIcon, ImageView decorIconA, ImageView decorIconB, ImageView decorIconC, ImageView decorIconD, ImageView decorIconE, ImageView decorIconF, TextView titleLabel, TextView subtitleLabel, TextView valueLabel, ConstraintLayout toolbarLayout, View separatorA, View separatorB, View separatorC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHud = btnHud;
    this.hudButtonFrame = hudButtonFrame;
    this.btnPremium = btnPremium;
    this.btnRadar = btnRadar;
    this.radarButtonFrame = radarButtonFrame;
    this.btnSatellite = btnSatellite;
    this.satelliteButtonFrame = satelliteButtonFrame;
    this.btnSettings = btnSettings;
    this.contentLayout = contentLayout;
    this.toolbarIcon = toolbarIcon;
    this.decorIconA = decorIconA;
    this.decorIconB = decorIconB;
    this.decorIconC = decorIconC;
    this.decorIconD = decorIconD;
    this.decorIconE = decorIconE;
    this.decorIconF = decorIconF;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.valueLabel = valueLabel;
    this.toolbarLayout = toolbarLayout;
    this.separatorA = separatorA;
    this.separatorB = separatorB;
    this.separatorC = separatorC;
  }

  /**
   * The implementation stores the value, marks it dirty and asks for a rebind rather than writing
   * to views at once.
   */
  public abstract void setPanelActive(@Nullable Boolean panelActive);

  /**
   * Returns the last value given to the setter, which may be null, even if the views have not yet
   * been rebound to it.
   */
  @Nullable
  public Boolean getPanelActive() { return panelActive; }
}
