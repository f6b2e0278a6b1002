/*
 * Wires the settings layout to a view model and a listener through a bitmask of pending changes.
 * The bits are 0x1 for the observed config LiveData, 0x2 for the listener, 0x8 for the view model
 * and 0x10 for a full rebind. The setters and the LiveData callback OR in their bit under the lock
 * and request a rebind. executeBindings() takes and clears the mask, then updates only the views
 * whose mask overlaps it. Clicks on the action image reach onClick through a ClickHandler, and
 * radio-group changes reach the listener through one lazily created SettingsChangeListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.BR;
import com.jalvibex.radar.ViewIds;
import com.jalvibex.radar.model.DistanceUnit;
import com.jalvibex.radar.model.SettingsConfig;
import com.jalvibex.radar.ui.settings.SettingsFragment;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import viewmodel.SettingsViewModel;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created the first time a non-null listener is bound, then reused; each pass calls
     * withListener to point it at the current listener.
     */
    private SettingsChangeListener settingsChangeListener;

    /**
     * Stays -1 until the constructor's call to invalidateAll() replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Built in the constructor with this binding and id 1, and set on the action image only when
     * the full-rebind bit is present.
     */
    @Nullable
    private final View.OnClickListener clickCallback;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 come from ids, while slots 1 to 4 are found by tag, giving seven slots
        // with the root at 0.
        sViewsWithIds.put(ViewIds.textView18, 5);
        sViewsWithIds.put(ViewIds.imageView17, 6);
    }

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root at slot 0 and the six views in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the view model's config is observed, registered
        // as field 0 in executeBindings().
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioGroup) bindings[2]
                , (TextView) bindings[5]
        );
        // Tags are cleared only on views found by tag; the two views at slots 5 and 6, looked up
        // by id, keep theirs.
        this.imageViewAction.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButtonKilometer.setTag(null);
        this.radioButtonMile.setTag(null);
        this.radioGroupUnits.setTag(null);
        setRootTag(root);
        // This is one shared click listener. Source id 1 comes back to onClick,
        // which does not read it.
        this.clickCallback = new ClickHandler(this, 1);
        // Runs before any variable is set, so the first executeBindings() already applies the unit labels and
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so it replaces pending bits with 0x10. Every mask
            // in executeBindings() includes 0x10.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the listener and view-model ids; any other id leaves both fields
        // unchanged and returns false.
        boolean variableSet = true;
        if (BR.settingsListener == variableId) {
            setSettingsListener((SettingsFragment.SettingsListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModelObject, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the config LiveData registered in executeBindings(), and any
                // other index is ignored.
                return onChangeViewModelConfig((androidx.lifecycle.MutableLiveData<SettingsConfig>) _viewModelObject, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfig(androidx.lifecycle.MutableLiveData<SettingsConfig> ViewModelConfig, int fieldId) {
        // Only a whole-object change marks the config dirty, setting 0x1 so that the next pass
        // rereads the unit; any other field id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsListener(@Nullable SettingsFragment.SettingsListener settingsListener) {
        // The field is written before the bit is set, so any pass that sees 0x2 reads the new
        // listener.
        this.settingsListener = settingsListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // Bit 0x8 reruns the config block, which registers field 0 on the new view model's config
        // in place of the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps any bit set by a setter during this pass for the next
            // pass.
            this.dirtyFlags = 0;
        }

        SettingsFragment.SettingsListener settingsListener = this.settingsListener;
        SettingsViewModel viewModel = this.viewModel;
        String viewModelKm = null;
        String viewModelMiles = null;
        SettingsChangeListener settingsListenerRadioGroupUnitsAndroidWidgetRadi = null;
        boolean viewModelConfigDistanceUnitMile1 = false;
        boolean viewModelConfigDistanceUnitMile = false;
        SettingsConfig viewModelConfigValue = null;
        boolean viewModelConfigDistanceUnitKilometer = false;
        androidx.lifecycle.LiveData viewModelConfig = null;
        DistanceUnit viewModelConfigDistanceUnit = null;


        // The unit abbreviations come from enum constants, not from a variable, so they are read
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            viewModelKm = DistanceUnit.KILOMETER.getAbbreviation();

            viewModelMiles = DistanceUnit.MILE.getAbbreviation();
        }
        // With a null listener the local stays null, and the radio group is then given no change
        // listener.
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                if (settingsListener != null) {
                    settingsListenerRadioGroupUnitsAndroidWidgetRadi = (((this.settingsChangeListener == null) ? (this.settingsChangeListener = new SettingsChangeListener()) : this.settingsChangeListener).withListener(settingsListener));
                }
            }
        }
        // 0x19 is 0x10 | 0x8 | 0x1. Example: after setViewModel() alone the flags are 0x8, and 0x8
        // & 0x19 = 0x8, so the checked states are recomputed.
        if ((dirtyFlags & 0x19L) != 0) {


            viewModelConfig = null;
            if (viewModel != null) {
                viewModelConfig = viewModel.getConfig();
            }
            // Runs even when the config is null, which replaces any earlier registration for field
            // 0.
            updateLiveDataRegistration(0, viewModelConfig);


            viewModelConfigValue = null;
            if (viewModelConfig != null) {
                viewModelConfigValue = (SettingsConfig) viewModelConfig.getValue();
            }


            // If the view model, its config or the config's value is null, the unit stays null and
            // both buttons end up unchecked.
            if (viewModelConfigValue != null) {
                viewModelConfigDistanceUnit = viewModelConfigValue.getDistanceUnit();
            }


            viewModelConfigDistanceUnitMile = (viewModelConfigDistanceUnit == DistanceUnit.MILE);

            viewModelConfigDistanceUnitKilometer = (viewModelConfigDistanceUnit == DistanceUnit.KILOMETER);
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelConfigDistanceUnitMile) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelConfigDistanceUnitKilometer) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            viewModelConfigDistanceUnitMile1 = (viewModelConfigDistanceUnitMile) ? true : false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, so the click listener and labels are applied in the
            // first pass after construction and again only after another invalidateAll().
            this.imageViewAction.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setText(this.radioButtonKilometer, viewModelKm);
            TextViewBindingAdapter.setText(this.radioButtonMile, viewModelMiles);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: with a unit of MILE, the kilometer button gets false and the mile button
            // gets true in the same pass.
            CompoundButtonBindingAdapter.setChecked(this.radioButtonKilometer, viewModelConfigDistanceUnitKilometer);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonMile, viewModelConfigDistanceUnitMile1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // When the local is null, this pass gives the radio group no change listener.
            RadioGroupBindingAdapter.setListeners(this.radioGroupUnits, settingsListenerRadioGroupUnitsAndroidWidgetRadi, null);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is read at click time, so a listener set after the last binding pass still
        // receives the click.
        SettingsFragment.SettingsListener listener = this.settingsListener;

        if (listener != null) {
            listener.onActionClicked();
        }
    }

    /**
     * Adapts the radio group's checked-change callback to the settings listener and passes the
     * group and checked id through as they arrive.
     */
    public static class SettingsChangeListener implements RadioGroup.OnCheckedChangeListener{
        private SettingsFragment.SettingsListener value;
        public SettingsChangeListener withListener(SettingsFragment.SettingsListener listener){
            this.value = listener;
            // Returns null for a null listener, so the group gets no callback; otherwise it
            // returns this same instance, which keeps one object per binding.
            return (listener == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            this.value.onUnitChanged(radioGroup, checkedId);        }
    }
}
