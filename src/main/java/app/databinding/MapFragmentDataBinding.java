/*
 * Implements the map screen binding: each setter records a dirty bit and requests a rebind, and
 * executeBindings later reads those bits to update only the views whose inputs changed. The bits
 * are 0x1 for the location LiveData, 0x2 for the map type, 0x4 for the poi, 0x8 for enabled, 0x10
 * for the view model, 0x20 for the listener, 0x40 for settings and 0x80 for a full refresh. They
 * share mDirtyFlags, guarded by synchronizing on this. Clicks on three views come back through
 * onClick with a source id and go to whatever listener is current at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvibex.radar.BR;

@SuppressWarnings("unchecked")
public class MapFragmentDataBinding extends MapFragmentBinding  implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.mapView, 9);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView8, 10);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView10, 11);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView10, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView speedLabel;
    @NonNull
    private final android.view.View overlayView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rightIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener leftIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionButtonClickListener;

    public MapFragmentDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 13-slot array, one slot per indexed view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MapFragmentDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of LiveData slots, and slot 0 holds the view model's current
        // location. The array indices must match the slot numbers above. For example, mapView
        // comes from slot 9, the slot sViewsWithIds gives its id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout markers from the bound views. setRootTag then tags
        // root with this binding, so the binding can be found from the view.
        this.leftIcon.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedLabel = (android.widget.TextView) bindings[3];
        this.speedLabel.setTag(null);
        this.overlayView = (android.view.View) bindings[6];
        this.overlayView.setTag(null);
        this.speedText.setTag(null);
        this.unitText.setTag(null);
        this.rightIcon.setTag(null);
        this.limitText.setTag(null);
        setRootTag(root);
        // listeners
        rightIconClickListener = new callback.ClickHandler(this, 3);
        leftIconClickListener = new callback.ClickHandler(this, 2);
        actionButtonClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x80 instead of OR-ing it in. 0x80 is part of every mask
                // executeBindings tests, so one full pass covers any other pending bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags, since the layout includes no other bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.jalvibex.radar.ui.map.MapFragment.MapControls Listener) {
        // Bit 0x20 appears in none of executeBindings' masks, so a new listener updates no view.
        // onClick reads mListener when a click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalvibex.radar.ui.TrackViewModel ViewModel) {
        // Bit 0x10 makes the next pass fetch the location LiveData from the new view model and
        // move the slot-0 observation onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMapType(@Nullable java.lang.Integer Count) {
        // Bit 0x2 reruns the icon visibility step. The change is notified under the count id,
        // which setVariable also routes to this setter.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setPoi(@Nullable com.jalvibex.radar.model.RadarPoiEntity Poi) {
        // Bit 0x4 re-renders speedText from the new poi and the current settings.
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable com.jalvibex.radar.model.SettingsConfig Settings) {
        // Bit 0x40 refreshes the unit labels, speedText and limitText, since settings feeds each
        // of them.
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Bit 0x8 changes only the visibility of overlayView.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.count == variableId) {
            setMapType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalvibex.radar.ui.TrackViewModel) variable);
        }
        else if (BR.settings == variableId) {
            setSettings((com.jalvibex.radar.model.SettingsConfig) variable);
        }
        else if (BR.poi == variableId) {
            setPoi((com.jalvibex.radar.model.RadarPoiEntity) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalvibex.radar.ui.map.MapFragment.MapControls) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the location LiveData registered in executeBindings. The unchecked
                // cast is covered by the class-level annotation.
                return onChangeLocation((androidx.lifecycle.MutableLiveData<android.location.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(androidx.lifecycle.MutableLiveData<android.location.Location> LocationLiveData, int fieldId) {
        // Only a whole-value change counts: it sets 0x1 and returns true, so the base class
        // schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter running while views are
            // updated sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int leftIconVisibility;
        int rightIconVisibility;
        // GONE is the starting value, so enabled false or null leaves the overlay hidden.
        int overlayViewVisibility = android.view.View.GONE;
        android.location.Location locationGetValue = null;
        java.lang.Integer count = mCount;
        com.jalvibex.radar.model.RadarPoiEntity poi = mPoi;
        java.lang.Boolean enabled = mEnabled;
        com.jalvibex.radar.ui.TrackViewModel viewModel = mViewModel;
        java.lang.String settingsDistanceUnitSpeedAbbreviation = null;
        com.jalvibex.radar.model.SettingsConfig settings = mSettings;

        if ((dirtyFlags & 0x82L) != 0) {
            // A null map type unboxes to 0, which is neither 1 nor 2, so both icons stay visible.
            int countValue = androidx.databinding.ViewDataBinding.safeUnbox(count);

            // the left icon is hidden when count is 1, the right icon when count is 2
            boolean countNotOne = (countValue) != (1);
            boolean countNotTwo = (countValue) != (2);
            if((dirtyFlags & 0x82L) != 0) {
                if(countNotOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(countNotTwo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // With map type 2, countNotOne is true and countNotTwo is false, so the left icon is
            // VISIBLE and the right icon GONE. Tapping an icon asks the listener for the very type
            // that hides that icon.
            leftIconVisibility = (countNotOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            rightIconVisibility = (countNotTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        else {
            // These defaults never reach the views, because the icons are updated only under the
            // same 0x82 mask.
            leftIconVisibility = android.view.View.VISIBLE;
            rightIconVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // safeUnbox turns a null enabled into false.
            boolean enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x88L) != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (enabledValue) {
                overlayViewVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            // This value is never applied, because overlayView is updated only under 0x88.
            overlayViewVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xd1L) != 0) {
                // Runs on a new view model, new settings, a location change or a full pass. With
                // no view model the registration is cleared and the location stays null.
                androidx.lifecycle.LiveData locationLiveData = null;
                if (viewModel != null) {
                    locationLiveData = viewModel.getCurrentLocation();
                }
                // Replaces whatever LiveData slot 0 observed before, so onChangeLocation fires for
                // the object now in use.
                updateLiveDataRegistration(0, locationLiveData);

                if (locationLiveData != null) {
                    locationGetValue = (android.location.Location) locationLiveData.getValue();
                }
        }
        // Because 0xc0 lies inside 0xd5, this runs exactly when settings changed or on a full
        // pass, the same condition under which the labels below are written. Missing settings or a
        // missing unit gives null text.
        if (((dirtyFlags & 0xd5L) != 0) && ((dirtyFlags & 0xc0L) != 0)) {

                com.jalvibex.radar.model.DistanceUnit settingsDistanceUnit = (settings != null) ? settings.getDistanceUnit() : null;

                settingsDistanceUnitSpeedAbbreviation = (settingsDistanceUnit != null) ? settingsDistanceUnit.getSpeedAbbreviation() : null;
        }
        // Listeners are attached only on a full pass, because the listener objects never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.leftIcon.setOnClickListener(leftIconClickListener);
            this.actionButton.setOnClickListener(actionButtonClickListener);
            this.rightIcon.setOnClickListener(rightIconClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedLabel, settingsDistanceUnitSpeedAbbreviation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, settingsDistanceUnitSpeedAbbreviation);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.overlayView.setVisibility(overlayViewVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Mask 0xc4 covers poi, settings and a full pass.
            com.jalvibex.radar.ui.headupdisplay.HeadUpDisplayFragment.setSpeedText(this.speedText, poi, settings);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // limitText is written from the current location under 0xd1. A null location is passed
            // through as it is.
            com.jalvibex.radar.ui.headupdisplay.HeadUpDisplayFragment.setSpeedTextFromLocation(this.limitText, locationGetValue, settings);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // The listener is read once into a local. With no listener the click is dropped.
                com.jalvibex.radar.ui.map.MapFragment.MapControls listener = mListener;
                if (listener != null) {
                    listener.onFinishTripClicked();
                }
                break;
            }
            case 2: {
                com.jalvibex.radar.ui.map.MapFragment.MapControls listener = mListener;
                if (listener != null) {
                    // The left icon, id 2, asks for map type 1.
                    listener.setMapType(1);
                }
                break;
            }
            case 3: {
                com.jalvibex.radar.ui.map.MapFragment.MapControls listener = mListener;
                if (listener != null) {
                    // The right icon, id 3, asks for map type 2.
                    listener.setMapType(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
