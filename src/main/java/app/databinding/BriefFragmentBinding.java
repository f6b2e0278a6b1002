/*
 * Binds the brief screen: it shows the current trip's distance, speed and route image, feeds the
 * trip and freshly loaded settings into an included trip-stats binding, and routes two image
 * clicks to a handler. Setting the handler or view model, or a new value from the view model's
 * current-trip LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views the set bits cover. The
 * included historyList binding follows this one for lifecycle owner, invalidation, pending checks
 * and binding passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.radar.core.SettingsStore;

import com.jalvibex.radar.model.SettingsConfig;
import com.jalvibex.radar.model.Trip;
import com.jalvibex.radar.ui.brief.BriefFragment;
import com.jalvibex.radar.ui.brief.BriefViewModel;
import com.jalvibex.radar.ui.history.TripHistoryAdapter;

public class BriefFragmentBinding extends AbstractBriefFragmentBinding implements ClickHandler.ClickCallback {
    /**
     * Slot 5 of the binding array is the parent layout holding one include of rd_item_history,
     * whose binding lands in slot 7; the array has 13 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes.setIncludes(5,
            new String[] {"rd_item_history"},
            new int[] {7},
            new int[] {com.jalvibex.radar.LayoutIds.rd_item_history});
        // Maps view ids to fixed slots 8 to 12; these views are only passed to the base class and
        // never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView, 8);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.constraintLayout, 9);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.linearLayout11, 10);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.linearLayout3, 11);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView17, 12);
    }
    
    // 0x1: current trip, 0x2: handler, 0x4: view model, 0x8: everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView4;
    /**
     * Binding of the included trip row; lifecycle owner, invalidateAll, hasPendingBindings and
     * binding passes are all forwarded to it.
     */
    @Nullable
    private final TripStatsBinding historyList;
    @NonNull
    private final ImageView imageView6;
    /**
     * Created in the constructor with ids 2 and 1, the source ids that onClick switches on.
     */
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    
    public BriefFragmentBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks the root view into a 13-slot array of views and included bindings,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (com.jalvibex.radar.BR.handler == variableId) {
            setHandler((BriefFragment.Actions) variable);
        }
        else if (com.jalvibex.radar.BR.viewModel == variableId) {
            setViewModel((BriefViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the current-trip LiveData registered in executeBindings; no other field
        // is observed.
        switch (localFieldId) {
            case 0 :
                return onTripChange((androidx.lifecycle.MutableLiveData<Trip>) object, fieldId);
        }
        return false;
    }
    private boolean onTripChange(androidx.lifecycle.MutableLiveData<Trip> Trip, int fieldId) {
        // A new value of the trip LiveData (it arrives as _all) sets bit 0x1. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == com.jalvibex.radar.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        historyList.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setHandler(@Nullable BriefFragment.Actions Handler) {
        // Sets bit 0x2, which no block in executeBindings tests, so a handler change alone redraws
        // nothing; onClick reads the field at click time.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalvibex.radar.BR.handler);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable BriefViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read currentTrip and re-register the observer on it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jalvibex.radar.BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 2 belongs to callback2 on imageView1. It saves the current trip's route image
            // and does nothing if the handler, view model or LiveData is null. getValue can still
            // hand null to saveRouteImage when the LiveData holds no trip.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                BriefFragment.Actions handler = this.handler;
                // viewModel
                BriefViewModel viewModel = this.viewModel;
    
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
    
                    boolean viewModelJavaLangObjectNull = false;
    
    
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
    
                        androidx.lifecycle.LiveData<Trip> viewModelCurrentTrip = viewModel.getCurrentTrip();
                        boolean viewModelCurrentTripJavaLangObjectNull = false;
    
                        viewModelCurrentTripJavaLangObjectNull = (viewModelCurrentTrip) != (null);
                        if (viewModelCurrentTripJavaLangObjectNull) {
    
    
                            {
                                handler.saveRouteImage(viewModelCurrentTrip.getValue());
                            }
                        }
                    }
                }
                break;
            }
            // Source 1 belongs to callback1 on imageView2 and needs only a non-null handler.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                BriefFragment.Actions handler = this.handler;
    
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
    
    
                    {
                        handler.returnToRadar();
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    
        // localize variables for thread safety
        // viewModel
        BriefViewModel viewModel = this.viewModel;
        // viewModelCurrentTrip
        androidx.lifecycle.LiveData<Trip> viewModelCurrentTrip = null;
        // viewModel.currentTrip.getValue()
        Trip viewModelCurrentTripGetValue = null;
        // settingsStore.loadSettings()
        SettingsConfig settingsStoreLoadSettings = null;
    
        // Mask 0xd covers trip 0x1, view model 0x4 and full 0x8. After setViewModel alone the
        // flags are 0x4, and 0x4 & 0xd = 0x4 runs this block. The listener block below is skipped
        // because 0x4 & 0x8 = 0. Settings are reloaded from SettingsStore on each such pass.
        if ((dirtyFlags & 0xdL) != 0) {
            settingsStoreLoadSettings = SettingsStore.INSTANCE.loadSettings();
    
        
            if (viewModel != null) {
                // read viewModel.currentTrip
                viewModelCurrentTrip = viewModel.getCurrentTrip();
            }
            // Called even with null, so a cleared or replaced view model drops the old observer
            // and field 0 always tracks the current LiveData.
            updateLiveDataRegistration(0, viewModelCurrentTrip);
    
            if (viewModelCurrentTrip != null) {
                // read viewModel.currentTrip.getValue()
                viewModelCurrentTripGetValue = viewModelCurrentTrip.getValue();
            }
        }
        // Only a full invalidation attaches the click listeners and passes settings to
        // historyList; 0x8 also matches 0xd, so the settings were loaded above.
        if ((dirtyFlags & 0x8L) != 0) {
    
            this.imageView1.setOnClickListener(callback2);
            this.imageView2.setOnClickListener(callback1);
            this.historyList.setSettingsConfig(settingsStoreLoadSettings);
        }
        if ((dirtyFlags & 0xdL) != 0) {
    
            // The trip passed here is null when there is no view model, no LiveData or no value
            // yet.
            TripHistoryAdapter.bindDistance(this.textView3, viewModelCurrentTripGetValue, settingsStoreLoadSettings);
            TripHistoryAdapter.bindSpeed(this.textView4, viewModelCurrentTripGetValue, settingsStoreLoadSettings);
            this.historyList.setTrip(viewModelCurrentTripGetValue);
            BriefFragment.bindRouteImage(this.imageView6, viewModelCurrentTripGetValue);
        }
        // Runs the included binding's pending work in this same pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(historyList);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so the pair reports as one.
        if (historyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough because each block in executeBindings tests a mask
                // containing it.
                mDirtyFlags = 0x8L;
        }
        historyList.invalidateAll();
        requestRebind();
    }
    
    private BriefFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves the slot for the trip LiveData. Slot 2 becomes imageView1 and
        // slot 1 imageView2, matching callback2 and callback1 below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.layout1.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.historyList = (TripStatsBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(historyList);
        this.imageView6 = (android.widget.ImageView) bindings[6];
        this.imageView6.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickHandler(this, 2);
        callback1 = new ClickHandler(this, 1);
        // Marks everything dirty so the first pass attaches listeners and binds all views.
        invalidateAll();
    }

}
