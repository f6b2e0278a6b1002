/*
 * Binds the radar detector screen. Three LiveData from the trip view model feed text and
 * visibility: total distance in slot 0, trips in slot 1 and total duration in slot 2. Three
 * variables are bound alongside them, and four views forward clicks to the handler. mDirtyFlags
 * holds 0x1, 0x2 and 0x4 for those LiveData, 0x8 for the listener, 0x10 for settings, 0x20 for the
 * view model and 0x40 for a full refresh. Setters and LiveData callbacks set bits under
 * synchronized(this), and executeBindings consumes them in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvibex.radar.BR;

@SuppressWarnings("unchecked")
public class RadarDetectorFragmentDataBinding extends RadarDetectorFragmentBinding  implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 20 of the bindings array are found by view id. Slots 0 to 8 are the views
        // with bindings, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView, 9);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.total_brief_container, 10);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView22, 11);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView6, 12);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.materialCardView2, 13);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.materialCardView, 14);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.history_container, 15);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.backBtn, 16);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView8, 17);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.linearLayout2, 18);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView2, 19);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView5, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView totalDistanceText;
    @NonNull
    private final android.widget.TextView averageSpeedText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener helpIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener speedTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener addIconClickListener;

    public RadarDetectorFragmentDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array from the inflated tree.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RadarDetectorFragmentDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the LiveData slot count. Arguments follow the base class order, so closeButton
        // comes from slot 16, the backBtn id, and contentLayout from slot 15, the
        // history_container id.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the layout tags on the bound views, then tags root with this binding.
        this.addIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalDistanceText = (android.widget.TextView) bindings[3];
        this.totalDistanceText.setTag(null);
        this.averageSpeedText = (android.widget.TextView) bindings[4];
        this.averageSpeedText.setTag(null);
        this.historyList.setTag(null);
        this.countText.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        // listeners
        helpIconClickListener = new callback.ClickHandler(this, 4);
        deleteIconClickListener = new callback.ClickHandler(this, 2);
        speedTextClickListener = new callback.ClickHandler(this, 3);
        addIconClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests, so assigning it schedules a
                // full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(@Nullable com.jalvibex.radar.model.SettingsConfig Settings) {
        // Bit 0x10 reformats the distance and average speed texts but leaves the trip list alone.
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.radar.ui.TripViewModel ViewModel) {
        // Bit 0x20 makes the next pass re-read all three LiveData from the new view model. The
        // change is notified under tripViewModel, which is also the id setVariable accepts for
        // this setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tripViewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers Listener) {
        // Bit 0x8 is in no mask of executeBindings. Clicks read mListener when they happen, so no
        // view needs updating.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((com.jalvibex.radar.model.SettingsConfig) variable);
        }
        else if (BR.tripViewModel == variableId) {
            setViewModel((app.radar.ui.TripViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateLiveDataRegistration calls in executeBindings: 0 for
        // total distance, 1 for trips and 2 for total duration.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTrips((androidx.lifecycle.LiveData<java.util.List<com.jalvibex.radar.model.Trip>>) object, fieldId);
            case 2 :
                return onChangeTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the total distance LiveData, as its parameter name shows. A whole-value
     * change sets 0x1 and returns true, so a rebind follows.
     */
    private boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> TripViewModelTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For slot 1, a change to the trip list sets 0x2, which reruns only the list and count
     * visibility step.
     */
    private boolean onChangeTrips(androidx.lifecycle.LiveData<java.util.List<com.jalvibex.radar.model.Trip>> TripViewModelTrips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For slot 2, a duration change sets 0x4, which refreshes the average speed text but not the
     * distance text.
     */
    private boolean onChangeTime(androidx.lifecycle.LiveData<java.lang.Long> TripViewModelTotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so updates arriving mid-pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        boolean hasTrips = false;
        java.util.List<com.jalvibex.radar.model.Trip> tripsValue = null;
        int historyListVisibility = 0;
        int countTextVisibility = 0;
        app.radar.ui.TripViewModel viewModel = mViewModel;
        com.jalvibex.radar.model.SettingsConfig settings = mSettings;
        java.lang.Long time = null;
        androidx.lifecycle.LiveData<java.lang.Integer> tripViewModelTotalDistance = null;
        androidx.lifecycle.LiveData<java.lang.Long> tripViewModelTotalDuration = null;
        androidx.lifecycle.LiveData<java.util.List<com.jalvibex.radar.model.Trip>> tripViewModelTrips = null;
        java.lang.Integer totalDistance = null;

        // Distance and duration are fetched together on a full pass, a new view model, new
        // settings, or a change to either LiveData. With no view model both registrations are
        // cleared and both values stay null.
        if ((dirtyFlags & 0x75L) != 0) {

                if (viewModel != null) {
                    tripViewModelTotalDistance = viewModel.getTotalDistance();
                    tripViewModelTotalDuration = viewModel.getTotalDuration();
                }
                // Each call points the slot's observer at the LiveData now in use.
                updateLiveDataRegistration(0, tripViewModelTotalDistance);
                updateLiveDataRegistration(2, tripViewModelTotalDuration);

                if (tripViewModelTotalDistance != null) {
                    totalDistance = tripViewModelTotalDistance.getValue();
                }
                if (tripViewModelTotalDuration != null) {
                    time = tripViewModelTotalDuration.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    tripViewModelTrips = viewModel.getTrips();
                }
                updateLiveDataRegistration(1, tripViewModelTrips);

                if (tripViewModelTrips != null) {
                    tripsValue = tripViewModelTrips.getValue();
                }

                // A null or empty list counts as no trips, while three trips, for example, make
                // hasTrips true.
                hasTrips = ((tripsValue != null ? tripsValue.size() : 0) > 0);
            if((dirtyFlags & 0x62L) != 0) {
                if(hasTrips) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // the trip list is shown when there are trips, the count text otherwise
            historyListVisibility = ((hasTrips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            countTextVisibility = ((hasTrips) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.addIcon.setOnClickListener(addIconClickListener);
            this.deleteIcon.setOnClickListener(deleteIconClickListener);
            this.helpIcon.setOnClickListener(helpIconClickListener);
            this.speedText.setOnClickListener(speedTextClickListener);
        }
        // The distance text depends only on distance, settings and the view model, so a duration
        // change alone (0x4) skips it.
        if ((dirtyFlags & 0x71L) != 0) {
            // averageSpeedText below takes both duration and distance, so a change to either one refreshes
            // it.
            com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.formatDistance(this.totalDistanceText, totalDistance, settings);
        }
        // Average speed uses both duration and distance, so 0x4 also refreshes it. Either value
        // may arrive as null, for instance before its LiveData holds a value.
        if ((dirtyFlags & 0x75L) != 0) {
            com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.formatSpeed(this.averageSpeedText, time, totalDistance, settings);
        }
        // With an empty trip list, historyList ends up GONE and countText VISIBLE.
        if ((dirtyFlags & 0x62L) != 0) {
            this.historyList.setVisibility(historyListVisibility);
            this.countText.setVisibility(countTextVisibility);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // The handler is read once into a local, and a null handler drops the click. Id 1
                // comes from the add icon.
                com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers listener = mListener;
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers listener = mListener;
                // Id 2 comes from the delete icon.
                if (listener != null) {
                    listener.onSettingsClick();
                }
                break;
            }
            case 3: {
                com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers listener = mListener;
                // Id 3 comes from speedText.
                if (listener != null) {
                    listener.onHistoryClick();
                }
                break;
            }
            case 4: {
                com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers listener = mListener;
                // Id 4 comes from the help icon.
                if (listener != null) {
                    listener.onMapClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
