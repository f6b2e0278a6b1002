/*
 * Declares the views of a status panel and two bindable Boolean values, controlsEnabled and
 * panelVisible. The subclass finds each view and passes it through the protected constructor,
 * which stores it in a public final field for callers. The values live in protected fields that
 * the subclass setters write. No getters are declared, so the values can be read only within the
 * class hierarchy or the package.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Data binding for a status panel.
 */
public abstract class StatusPanelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView extraLabel;

  /**
   * Written by setControlsEnabled. The implementation uses it to enable the action buttons and
   * switch, and to choose between showing the panel and list or the progress indicator.
   */
  protected Boolean controlsEnabled;

  /**
   * Written by setPanelVisible. The implementation uses it for the bottom icon and footer label,
   * which become INVISIBLE rather than GONE when it is false.
   */
  protected Boolean panelVisible;

  /**
   * Stores each view as passed, without null checks. The parameter order must match the cast order
   * in the implementation's constructor.
   */
  protected StatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView btnClose, TextView btnContinue, TextView btnRestore, SwitchCompat enableSwitch, ImageView topIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView bottomIcon, RecyclerView listView, CircularProgressIndicator progressIndicator, TextView headerLabel, TextView titleLabel, TextView subtitleLabel, TextView valueLabel, TextView statusLabel, TextView detailLabel, TextView footerLabel, TextView extraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnRestore = btnRestore;
    this.enableSwitch = enableSwitch;
    this.topIcon = topIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.bottomIcon = bottomIcon;
    this.listView = listView;
    this.progressIndicator = progressIndicator;
    this.headerLabel = headerLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.valueLabel = valueLabel;
    this.statusLabel = statusLabel;
    this.detailLabel = detailLabel;
    this.footerLabel = footerLabel;
    this.extraLabel = extraLabel;
  }

  /**
   * Null is treated as false in the binding pass, which disables the controls and shows the
   * progress indicator.
   */
  public abstract void setControlsEnabled(@Nullable Boolean controlsEnabled);

  /**
   * Null is treated as false in the binding pass, which makes the bottom icon and footer
   * invisible.
   */
  public abstract void setPanelVisible(@Nullable Boolean panelVisible);
}
