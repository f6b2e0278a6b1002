/*
 * Binds the settings screen to a view model's config LiveData and to two Boolean flags. The config
 * supplies the warning switch's checked state and the sound slider's value. Because the binding
 * observes that LiveData, a new config value triggers a rebind without any setter call. Each flag
 * controls the visibility and clickability of one row. Setters and the LiveData callback only set
 * dirty bits and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the view groups whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalvibex.radar.model.SettingsConfig;

import app.R;
import viewmodel.SettingsViewModel;

public class SettingsScreenBindingImpl extends SettingsScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 0 to 4 are absent because the root, ad preferences row, subscription row, switch and
   * slider are found by binding tag. These are the same views whose tags are cleared in the
   * constructor.
   */
  @Nullable
  private static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.btn_back, 5);
    viewIndexMap.put(R.id.textView37, 6);
    viewIndexMap.put(R.id.textView12, 7);
    viewIndexMap.put(R.id.linearLayout14, 8);
    viewIndexMap.put(R.id.btn_rate, 9);
    viewIndexMap.put(R.id.imageView23, 10);
    viewIndexMap.put(R.id.textView30, 11);
    viewIndexMap.put(R.id.imageView26, 12);
    viewIndexMap.put(R.id.divider3, 13);
    viewIndexMap.put(R.id.btn_share, 14);
    viewIndexMap.put(R.id.imageView24, 15);
    viewIndexMap.put(R.id.textView31, 16);
    viewIndexMap.put(R.id.imageView27, 17);
    viewIndexMap.put(R.id.divider4, 18);
    viewIndexMap.put(R.id.btn_licences, 19);
    viewIndexMap.put(R.id.divider5, 20);
    viewIndexMap.put(R.id.imageView30, 21);
    viewIndexMap.put(R.id.textView35, 22);
    viewIndexMap.put(R.id.imageView29, 23);
    viewIndexMap.put(R.id.btn_privacy_policy, 24);
    viewIndexMap.put(R.id.textView14, 25);
    viewIndexMap.put(R.id.imageView12, 26);
    viewIndexMap.put(R.id.textView15, 27);
    viewIndexMap.put(R.id.imageView14, 28);
    viewIndexMap.put(R.id.textView16, 29);
    viewIndexMap.put(R.id.divider, 30);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 config value changed, 0x2 locationEnabled set, 0x4 notificationsEnabled set, 0x8
   * viewModel set, 0x10 full refresh. The constructor's invalidateAll replaces the -1 start value
   * with 0x10.
   */
  private long dirtyFlags = -1L;

  public SettingsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // 31 slots cover indices 0 through 30, the highest index in viewIndexMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIndexMap));
  }

  private SettingsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observer slot that executeBindings uses for the
    // config LiveData. The cast order must line up with the base constructor's parameters.
    super(bindingComponent, root, 1,(SwitchMaterial) bindings[3],(LinearLayout) bindings[1],(ImageView) bindings[5],(LinearLayout) bindings[19],(LinearLayout) bindings[24],(LinearLayout) bindings[9],(LinearLayout) bindings[14],(LinearLayout) bindings[2],(View) bindings[30],(View) bindings[13],(View) bindings[18],(View) bindings[20],(ImageView) bindings[26],(ImageView) bindings[28],(ImageView) bindings[10],(ImageView) bindings[15],(ImageView) bindings[12],(ImageView) bindings[17],(ImageView) bindings[23],(ImageView) bindings[21],(LinearLayout) bindings[8],(Slider) bindings[4],(TextView) bindings[7],(TextView) bindings[25],(TextView) bindings[27],(TextView) bindings[29],(TextView) bindings[11],(TextView) bindings[16],(TextView) bindings[22],(TextView) bindings[6]);
    this.warningSwitch.setTag(null);
    this.btnAdPreferences.setTag(null);
    this.btnSubscriptionManager.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.soundSlider.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass reads all three values and registers the
    // LiveData if a view model is already present.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the config LiveData registered in executeBindings. Any other id returns
    // false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onConfigChanged((MutableLiveData<SettingsConfig>) object, fieldId);
    }
    return false;
  }

  /**
   * Returning true tells the base class the change matters, so it schedules a rebind. Bit 0x1
   * makes that pass read the config again and refresh the switch and slider.
   */
  private boolean onConfigChanged(MutableLiveData<SettingsConfig> propertyValue, int fieldId) {
    switch (fieldId) {
      // field id 0 means the whole observed value changed
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts ids 23, 26 and 28 and returns false for others. A value of the wrong type for a
    // known id fails the cast.
    if (23 == variableId) {
      setNotificationsEnabled((Boolean) variable);
    }
    else if (26 == variableId) {
      setLocationEnabled((Boolean) variable);
    }
    else if (28 == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotificationsEnabled(@Nullable Boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLocationEnabled(@Nullable Boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 reruns the config branch, which moves the observer to the new model's LiveData.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a copy of the flags and clears them in one locked step, so a change made during this
    // pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<SettingsConfig> configLiveData = null;
    Boolean locationEnabled = this.locationEnabled;
    Boolean notificationsEnabled = this.notificationsEnabled;
    SettingsConfig config = null;
    SettingsViewModel viewModel = this.viewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxLocationEnabled = false;
    int locationEnabledViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxNotificationsEnabled = false;
    int notificationsEnabledViewVISIBLEViewGONE = 0;
    boolean configEnableWarning = false;
    float configSoundLevel = 0f;

    // Mask 0x12 is locationEnabled set or full refresh.
    if ((dirtyFlags & 0x12L) != 0) {

      // safeUnbox maps null to false, so an unset flag hides and disables the row.
      androidxDatabindingViewDataBindingSafeUnboxLocationEnabled = ViewDataBinding.safeUnbox(locationEnabled);
      if((dirtyFlags & 0x12L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxLocationEnabled) {
            dirtyFlags |= 0x1100L;
        }
        else {
            dirtyFlags |= 0x880L;
        }
      }
      locationEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxLocationEnabled ? View.VISIBLE : View.GONE;
    }
    // Mask 0x14 is notificationsEnabled set or full refresh.
    if ((dirtyFlags & 0x14L) != 0) {

      androidxDatabindingViewDataBindingSafeUnboxNotificationsEnabled = ViewDataBinding.safeUnbox(notificationsEnabled);
      if((dirtyFlags & 0x14L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxNotificationsEnabled) {
            dirtyFlags |= 0x440L;
        }
        else {
            dirtyFlags |= 0x220L;
        }
      }
      notificationsEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxNotificationsEnabled ? View.VISIBLE : View.GONE;
    }
    // Mask 0x19 joins config change, view model change and full refresh, since each of these can
    // change which config value should be shown.
    if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
              configLiveData = viewModel.getConfig();
          }
      // Registering in slot 0 replaces any earlier observed LiveData, so updates from a previous
      // view model stop. Passing null removes the observation.
      updateLiveDataRegistration(0, configLiveData);


      if (configLiveData != null) {
          // getValue may return null before the LiveData holds a value. The defaults then stay in
          // effect.
          config = configLiveData.getValue();
      }


      // Without a config the switch is set unchecked and the slider is set to 0f.
      if (config != null) {
          configEnableWarning = config.getEnableWarning();
          configSoundLevel = config.getSoundLevel();
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Example: setViewModel sets 0x8. 0x8 & 0x19 is nonzero, so the switch and slider refresh,
        // while 0x8 & 0x12 and 0x8 & 0x14 are zero, so both rows keep their current state.
        CompoundButtonBindingAdapter.setChecked(this.warningSwitch, configEnableWarning);
        this.soundSlider.setValue(configSoundLevel);
    }
    // notificationsEnabled drives the ad preferences row: true makes it VISIBLE and clickable,
    // false makes it GONE and unclickable.
    if ((dirtyFlags & 0x14L) != 0) {

        this.btnAdPreferences.setClickable(androidxDatabindingViewDataBindingSafeUnboxNotificationsEnabled);
        this.btnAdPreferences.setVisibility(notificationsEnabledViewVISIBLEViewGONE);
    }
    // locationEnabled drives the subscription manager row in the same way.
    if ((dirtyFlags & 0x12L) != 0) {

        this.btnSubscriptionManager.setClickable(androidxDatabindingViewDataBindingSafeUnboxLocationEnabled);
        this.btnSubscriptionManager.setVisibility(locationEnabledViewVISIBLEViewGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the full-refresh bit. The masks 0x12, 0x14 and 0x19 all include 0x10, so the next
      // pass runs every branch.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
