/*
 * Declares the settings screen's binding, which holds six views as final fields and a listener and
 * a view model as variables. Static inflate methods build the binding from the settings layout.
 * Either variable is set through its abstract setter, which the subclass implements by storing the
 * value, flagging it dirty and scheduling a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.LayoutIds;
import com.jalvibex.radar.ui.settings.SettingsFragment;

import viewmodel.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewAction;

  @NonNull
  public final RadioButton radioButtonKilometer;

  @NonNull
  public final RadioButton radioButtonMile;

  @NonNull
  public final RadioGroup radioGroupUnits;

  @NonNull
  public final TextView textViewHint;

  /**
   * The subclass forwards clicks on the action image and unit changes in the radio group to this
   * listener.
   */
  protected SettingsFragment.SettingsListener settingsListener;

  /**
   * Its config LiveData supplies the distance unit that decides which radio button is checked.
   */
  protected SettingsViewModel viewModel;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, ImageView imageViewAction, RadioButton radioButtonKilometer,
      RadioButton radioButtonMile, RadioGroup radioGroupUnits, TextView textViewHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.imageViewAction = imageViewAction;
    this.radioButtonKilometer = radioButtonKilometer;
    this.radioButtonMile = radioButtonMile;
    this.radioGroupUnits = radioGroupUnits;
    this.textViewHint = textViewHint;
  }

  /**
   * The views reflect a new listener only after the next binding pass, not at the moment of the
   * call.
   */
  public abstract void setSettingsListener(
      @Nullable SettingsFragment.SettingsListener settingsListener);

  /**
   * Delegates to the four-argument overload, passing the component returned by
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the settings layout and casts the binding that the library maps to it.
    return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.rd_fragment_settings, root, attachToRoot, component);
  }

  /**
   * As with the listener, the view model's config reaches the radio buttons only on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
