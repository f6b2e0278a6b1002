/*
 * Binds the home layout. It sets module titles and a description from Module constants, hides the
 * content area while a FlagViewModel's flag LiveData holds true, and wires four buttons to a
 * HomeActions handler. Setters and the flag LiveData callback mark bits and request a rebind.
 * executeBindings() takes the bits under lock, re-registers the flag LiveData and writes only the
 * parts whose mask matches. Clicks pass through ClickHandler instances, whose ids onClick() maps
 * to a module or to settings, and a missing handler turns a tap into a no-op.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalvibex.radar.BR;
import com.jalvibex.radar.ViewIds;
import com.jalvibex.radar.model.Module;
import com.jalvibex.radar.ui.FlagViewModel;
import com.jalvibex.radar.ui.home.HomeFragment;

import callback.ClickHandler;

/**
 * Dirty bits: 0x1 flag LiveData, 0x2 view model, 0x4 handler, 0x8 full rebind. 0x10 and 0x20 are
 * set only on the local copy in executeBindings().
 */
public class HomeModulesBinding extends HomeFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are found by id into slots 10 to 15: the modules layout, four module icons and the
     * guideline.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.linearLayout, 10);
        sViewsWithIds.put(ViewIds.imageView28, 11);
        sViewsWithIds.put(ViewIds.imageView31, 12);
        sViewsWithIds.put(ViewIds.imageView32, 13);
        sViewsWithIds.put(ViewIds.imageView33, 14);
        sViewsWithIds.put(ViewIds.guideline5, 15);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView radarTitle;
    @NonNull
    private final TextView radarDescription;
    @NonNull
    private final TextView headUpDisplayTitle;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * All bits set until invalidateAll() narrows them to 0x8, so hasPendingBindings() reports pending work from construction.
     */
    private long dirtyFlags = -1;

    public HomeModulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, 0 to 15, cover the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeModulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the flag LiveData at id 0. Views are cast from fixed
        // slots, e.g. slot 3 is the radar button and slot 9 the content layout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (Guideline) bindings[15]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[7]
                );
        // Tags are cleared on the views that hold bindings, while the id-mapped views in slots 10
        // to 15 keep theirs.
        this.radarButton.setTag(null);
        this.contentLayout.setTag(null);
        this.settingsButton.setTag(null);
        this.headUpDisplayButton.setTag(null);
        this.locationFinderButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radarTitle = (TextView) bindings[5];
        this.radarTitle.setTag(null);
        this.radarDescription = (TextView) bindings[6];
        this.radarDescription.setTag(null);
        this.headUpDisplayTitle = (TextView) bindings[8];
        this.headUpDisplayTitle.setTag(null);
        this.locationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 4);
        // Ids pair with cases in onClick(): 4 is location finder, 2 head-up display, 3 radar
        // detector and 1 settings.
        mCallback3 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        // Called after every field is set, so the first pass attaches the listeners and sets the
        // texts and visibility.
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
            // 0x8 lies inside both masks 0xb and 0x8, so a full rebind redoes every step.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The flag variable id sets the view model, and the handler id sets the handler. Any other
        // id returns false.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHomeHandler((HomeFragment.HomeActions) variable);
        }
        else if (BR.flag == variableId) {
            setHomeViewModel((FlagViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlagLiveData(LiveData<Boolean> FlagLiveData, int fieldId) {
        // Only BR._all marks 0x1, and a new flag value reruns just the visibility step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setHomeHandler(@Nullable HomeFragment.HomeActions HomeHandler) {
        this.mHomeHandler = HomeHandler;
        synchronized(this) {
            // No mask in executeBindings() includes this bit. Clicks read mHomeHandler at tap time, so a new
            // handler needs no view update.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable FlagViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so a new view model re-registers its flag LiveData and
            // recomputes visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes arriving during the pass set fresh bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlagViewModel homeViewModel = mHomeViewModel;

        int contentVisibility = 0;
        boolean flag = false;
        LiveData<Boolean> flagLiveData = null;
        Boolean flagValue = null;
        int headUpDisplayTitleRes = 0;
        int radarDetectorTitleRes = 0;
        int radarDetectorDescriptionRes = 0;
        int locationFinderTitleRes = 0;

        if ((dirtyFlags & 0xbL) != 0) {
                if (homeViewModel != null) {
                    flagLiveData = homeViewModel.getFlag();
                }
                // Field id 0 matches the case in onFieldChange(). The registration runs even when
                // the source is null.
                updateLiveDataRegistration(0, flagLiveData);

                if (flagLiveData != null) {
                    flagValue = flagLiveData.getValue();
                }
                // A null view model, LiveData or value unboxes to false and gives 0
                // (View.VISIBLE), while true gives 8 (View.GONE).
                flag = ViewDataBinding.safeUnbox(flagValue);
                if((dirtyFlags & 0xbL) != 0) {
                    if(flag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // hidden while the flag is set
                contentVisibility = ((flag) ? (8) : (0));
        }
        // Titles and the description are string resource ids taken from Module constants. Since
        // these are fixed, only a full rebind fetches them.
        if ((dirtyFlags & 0x8L) != 0) {
            headUpDisplayTitleRes = Module.HEAD_UP_DISPLAY.getTitle();
            Module radarDetector = Module.RADAR_DETECTOR;
            radarDetectorTitleRes = radarDetector.getTitle();
            radarDetectorDescriptionRes = radarDetector.getDescription();
            locationFinderTitleRes = Module.LOCATION_FINDER.getTitle();
        }

        // Listener wiring: radarButton gets id 3, settings id 1, head-up display id 2 and location
        // finder id 4.
        if ((dirtyFlags & 0x8L) != 0) {
            this.radarButton.setOnClickListener(mCallback6);
            this.settingsButton.setOnClickListener(mCallback4);
            this.headUpDisplayButton.setOnClickListener(mCallback3);
            this.locationFinderButton.setOnClickListener(mCallback5);
            // setText with an int resolves a string resource id.
            this.radarTitle.setText(radarDetectorTitleRes);
            this.radarDescription.setText(radarDetectorDescriptionRes);
            this.headUpDisplayTitle.setText(headUpDisplayTitleRes);
            this.locationTitle.setText(locationFinderTitleRes);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs on a flag change, a view model change or a full rebind.
            this.contentLayout.setVisibility(contentVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mHomeHandler at tap time, and a null handler means the tap does nothing.
        switch(sourceId) {
            case 4: {
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull = false;
                // homeHandler
                HomeFragment.HomeActions homeHandler = mHomeHandler;

                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {
                    homeHandler.onModuleClick(Module.LOCATION_FINDER);
                }
                break;
            }
            case 2: {
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull = false;
                // homeHandler
                HomeFragment.HomeActions homeHandler = mHomeHandler;

                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {
                    homeHandler.onModuleClick(Module.HEAD_UP_DISPLAY);
                }
                break;
            }
            case 3: {
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull = false;
                // homeHandler
                HomeFragment.HomeActions homeHandler = mHomeHandler;

                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {
                    homeHandler.onModuleClick(Module.RADAR_DETECTOR);
                }
                break;
            }
            case 1: {
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull = false;
                // homeHandler
                HomeFragment.HomeActions homeHandler = mHomeHandler;

                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {
                    // Settings has its own handler method instead of taking a Module value.
                    homeHandler.onSettingsClick();
                }
                break;
            }
        }
    }
}
