/*
 * Binds the head-up display screen's views to four variables: a HudViewModel, a TrackViewModel, a
 * POI and a mirrored flag. Setters and LiveData callbacks only OR bits into dirtyFlags and request
 * a rebind. executeBindings() later takes and clears those bits in one locked step, re-registers
 * the hud, location and speed LiveData, and writes only the views whose masks meet the taken bits.
 * Drawable ids and the legend bias come from the current HUD value. The needle rotation combines
 * that value with speed, and the speed texts use settings loaded from SettingsStore. The binding
 * object itself is the lock for every access to dirtyFlags.
 */
package app.databinding;

import android.location.Location;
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
import androidx.lifecycle.LiveData;

import com.jalvibex.radar.BR;
import com.jalvibex.radar.ViewIds;
import com.jalvibex.radar.model.DistanceUnit;
import com.jalvibex.radar.model.RadarPoiEntity;
import com.jalvibex.radar.model.SettingsConfig;
import com.jalvibex.radar.ui.TrackViewModel;
import com.jalvibex.radar.ui.headupdisplay.HUD;
import com.jalvibex.radar.ui.headupdisplay.HeadUpDisplayFragment;
import com.jalvibex.radar.ui.headupdisplay.HudViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.radar.core.SettingsStore;

/**
 * Dirty bits: 0x1 location, 0x2 hud and 0x4 speed are the three observed LiveData. 0x8 is poi,
 * 0x10 headUpState, 0x20 mirrored, 0x40 viewModel and 0x80 a full rebind. 0x100 and 0x200 are set
 * only on the local copy in executeBindings().
 */
public class HeadUpDisplayBinding extends AbstractHeadUpDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three view ids map to slots 9 to 11 of the bindings array. These views have no binding
     * expression, and the constructor hands them to the superclass without clearing their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.imageView20, 9);
        sViewsWithIds.put(ViewIds.toggleMirror, 10);
        sViewsWithIds.put(ViewIds.backButton, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout legendLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public HeadUpDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-slot array, slots 0 to 11, which the private constructor reads by fixed
        // index. The count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HeadUpDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched LiveData fields, matching ids 0 to 2 passed to
        // updateLiveDataRegistration(). Each view is cast from its fixed slot, e.g. slot 11 is the
        // back button.
        super(bindingComponent, root, 3
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[10]
                );
        // Tags are cleared on the slots that carry bindings, while slots 9 to 11 keep theirs.
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.legendLayout = (LinearLayout) bindings[4];
        this.legendLayout.setTag(null);
        this.imageView5.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass is a full rebind (0x80)
        // over complete state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings() use, so a bit set on
        // another thread is seen.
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
            // Assigns instead of OR-ing, because 0x80 is part of every mask in executeBindings()
            // and the other bits would add nothing.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false and stores
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.headUpState == variableId) {
            setHeadUpState((HudViewModel) variable);
        }
        else if (BR.poi == variableId) {
            setPoi((RadarPoiEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TrackViewModel) variable);
        }
        else if (BR.mirrored == variableId) {
            setMirrored((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must match the first argument of updateLiveDataRegistration in executeBindings(): 0 location, 1
        // hud, 2 speed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLocationLiveData((androidx.lifecycle.MutableLiveData<Location>) object, fieldId);
            case 1:
                return onChangeHudLiveData((androidx.lifecycle.MutableLiveData<HUD>) object, fieldId);
            case 2:
                return onChangeSpeedLiveData((LiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLocationLiveData(androidx.lifecycle.MutableLiveData<Location> LocationLiveData, int fieldId) {
        // Only a change reported with BR._all sets the bit. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the location handler, for bit 0x2. That bit lies in masks 0xd6 and 0x92, so a
     * new HUD value redraws the images, legend bias and needle.
     */
    private boolean onChangeHudLiveData(androidx.lifecycle.MutableLiveData<HUD> HudLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in masks 0xd6 and 0xd7. A speed change therefore rereads speed and the HUD
     * value and redraws only the needle, leaving the images and texts untouched.
     */
    private boolean onChangeSpeedLiveData(LiveData<Float> SpeedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setHeadUpState(@Nullable HudViewModel HeadUpState) {
        // Each setter stores the value, marks its own bit, then notifies its variable id before
        // calling requestRebind(). The views only change in the next executeBindings() pass.
        this.headUpState = HeadUpState;
        synchronized(this) {
            // Bit 0x10 lies in 0xd6, 0xd7 and 0x92. A new HudViewModel re-registers the HUD
            // LiveData and redraws the images, legend bias and needle.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.headUpState);
        super.requestRebind();
    }
    @Override
    public void setPoi(@Nullable RadarPoiEntity Poi) {
        this.poi = Poi;
        // Bit 0x8 lies only in 0xc9 and 0x88, so a new POI reloads settings and rewrites textView3
        // alone.
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TrackViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x40 lies in 0xd6, 0xd7, 0xc1 and 0xc9. A new TrackViewModel re-registers location,
        // hud and speed, rereads settings, and redraws the needle and textView1, but not the
        // images.
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMirrored(@Nullable Boolean mirrored) {
        this.mirrored = mirrored;
        synchronized(this) {
            // Bit 0x20 lies only in 0xa0, so toggling mirrored changes nothing but the root's
            // vertical scale.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mirrored);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step. A setter that runs during the pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        RadarPoiEntity poi = this.poi;
        HudViewModel headUpState = this.headUpState;
        Boolean mirroredValue = this.mirrored;
        TrackViewModel viewModel = this.viewModel;
        // The defaults are scaleY 1 (not mirrored) and resource ids of 0 when no HUD is available.
        int scaleY = 1;
        HUD hud;
        int iconCircleResId;
        int needleResId;
        int scaleResId;

        if ((dirtyFlags & 0xd6L) != 0) {
            LiveData hudLiveData;
            if (headUpState != null) {
                hudLiveData = headUpState.getHud();
            } else {
                hudLiveData = null;
            }
            // Registers the HUD LiveData of the current HudViewModel under local field id 1, the
            // id that onFieldChange() sends to the hud handler. The call is made even when the
            // source is null.
            updateLiveDataRegistration(1, hudLiveData);
            if (hudLiveData != null) {
                hud = (HUD) hudLiveData.getValue();
            } else {
                hud = null;
            }
            // Drawable ids are extracted only when the HUD, its owner or a full rebind is pending.
            // A speed-only pass (0x4) skips this and keeps ids of 0, which the write step never
            // uses under that mask.
            if ((dirtyFlags & 0x92L) != 0) {
                Integer hudNeedleResId;
                if (hud != null) {
                    iconCircleResId = hud.getIconCircleResId();
                    hudNeedleResId = hud.getNeedleResId();
                    scaleResId = hud.getScaleResId();
                } else {
                    iconCircleResId = 0;
                    hudNeedleResId = null;
                    scaleResId = 0;
                }
                // A null needle id from the HUD unboxes to 0. For example, getNeedleResId()
                // returning null gives needleResId 0.
                needleResId = ViewDataBinding.safeUnbox(hudNeedleResId);
            } else {
                scaleResId = 0;
                iconCircleResId = 0;
                needleResId = 0;
            }
        } else {
            hud = null;
            scaleResId = 0;
            iconCircleResId = 0;
            needleResId = 0;
        }
        // For example, mirrored true with bit 0x20 gives scaleY -1, while mirrored null unboxes to
        // false and gives 1. With neither 0x20 nor 0x80 set, scaleY becomes 0, but setScaleY()
        // below is guarded by the same 0xa0 mask, so 0 is never applied.
        long mirrorFlags = dirtyFlags & 0xa0L;
        if (mirrorFlags != 0) {
            boolean mirrored = ViewDataBinding.safeUnbox(mirroredValue);
            if (mirrorFlags != 0) {
                if (mirrored) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // a negative vertical scale mirrors the display
            if (mirrored) {
                scaleY = -1;
            }
        } else {
            scaleY = 0;
        }
        Location location;
        Float speed;
        // 0xd7 is the union of the location mask 0xc1 and the speed mask 0xd6.
        if ((dirtyFlags & 0xd7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData locationLiveData;
                if (viewModel != null) {
                    locationLiveData = viewModel.getCurrentLocation();
                } else {
                    locationLiveData = null;
                }
                // Location goes to field id 0. A location change (0x1) lies in 0xc1 and 0xc9, so
                // it rereads location and settings and rewrites only textView1.
                updateLiveDataRegistration(0, locationLiveData);
                if (locationLiveData != null) {
                    location = (Location) locationLiveData.getValue();
                } else {
                    location = null;
                }
            } else {
                location = null;
            }
            // Uses the needle's mask 0xd6, so whenever the needle is redrawn after a HUD change it
            // gets the current speed rather than null.
            if ((dirtyFlags & 0xd6L) != 0) {
                LiveData<Float> speedLiveData;
                if (viewModel != null) {
                    speedLiveData = viewModel.getSpeed();
                } else {
                    speedLiveData = null;
                }
                // Field id 2 matches the speed case in onFieldChange().
                updateLiveDataRegistration(2, speedLiveData);
                if (speedLiveData != null) {
                    speed = speedLiveData.getValue();
                } else {
                    speed = null;
                }
            } else {
                speed = null;
            }
        } else {
            location = null;
            speed = null;
        }
        SettingsConfig config;
        String speedAbbreviation;
        if ((dirtyFlags & 0xc9L) != 0) {
            // Settings are reloaded on each pass that touches location, POI, the view model or a
            // full rebind. Every speed text written therefore uses the settings stored at that
            // moment.
            config = SettingsStore.INSTANCE.loadSettings();
            // The unit label is read only on a full rebind, so textView2 and textView4 keep their
            // text until the next invalidateAll().
            if ((dirtyFlags & 0x80L) != 0) {
                DistanceUnit distanceUnit;
                if (config != null) {
                    distanceUnit = config.getDistanceUnit();
                } else {
                    distanceUnit = null;
                }
                if (distanceUnit != null) {
                    speedAbbreviation = distanceUnit.getSpeedAbbreviation();
                } else {
                    speedAbbreviation = null;
                }
            } else {
                speedAbbreviation = null;
            }
        } else {
            speedAbbreviation = null;
            config = null;
        }

        // The same 0x92 mask that computed the ids guards the writes, so these views never receive
        // defaults from a branch that was skipped.
        if ((dirtyFlags & 0x92L) != 0) {
            this.imageView3.setImageResource(scaleResId);
            this.imageView4.setImageResource(iconCircleResId);
            HeadUpDisplayFragment.setBias(this.legendLayout, hud);
            this.imageView5.setImageResource(needleResId);
        }
        // setScaleY() exists from API level 11, hence the SDK check.
        if ((dirtyFlags & 0xa0L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setScaleY(scaleY);
        }
        if ((dirtyFlags & 0xd6L) != 0) {
            // Speed and hud are passed as they are and may be null when their LiveData or owner is
            // missing.
            HeadUpDisplayFragment.setNeedleRotation(this.imageView5, speed, hud);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // location and config may be null here, e.g. with no TrackViewModel set or before its
            // LiveData holds a value.
            HeadUpDisplayFragment.setSpeedTextFromLocation(this.textView1, location, config);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, speedAbbreviation);
            TextViewBindingAdapter.setText(this.textView4, speedAbbreviation);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // config is always loaded in this pass, because every bit of 0x88 lies inside 0xc9.
            HeadUpDisplayFragment.setSpeedText(this.textView3, poi, config);
        }
    }
}
