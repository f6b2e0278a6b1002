/*
 * Binds a point's list index and its distance into the title and subtitle of a linear-layout row.
 * sViewsWithIds is null, so mapBindings finds the three views by their tags and places the root,
 * title and subtitle in slots 0 to 2. Each pass copies the dirty bits under the lock and clears
 * them. It then hands the parent's poi, radarIndex and position fields to the two static text
 * helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.LatLng;
import com.jalvibex.radar.model.RadarPoiEntity;

import app.radar.ui.RadarTextBindings;

/**
 * In executeBindings(), bit 0x4 drives the title, bits 0x1 and 0x2 drive the subtitle, and 0x8 is a full rebind.
 */
public class RadarPoiBindingImpl extends RadarPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RadarPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root and the two text views, all found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private RadarPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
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
            // Bit 0x8 appears in both masks in executeBindings(), so a full rebind sets both texts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so binding a variable by id never reaches poi, radarIndex or
        // position.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModelObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a bit set while this pass runs
        // stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both helpers receive the values read here, even if a field changes later in the pass.
        RadarPoiEntity poi = this.poi;
        LatLng position = this.position;
        Integer radarIndex = this.radarIndex;
        // Example: after invalidateAll() the flags are 0x8, and 0x8 & 0xc = 0x8 is nonzero, so the
        // title is bound; flags of 0x1 give 0x1 & 0xc = 0 and the title is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            RadarTextBindings.Companion.bindRadarNum(this.titleText, radarIndex);
        }
        // Example: flags of 0x2 give 0x2 & 0xb = 0x2, so the subtitle is rebound; flags of 0x4
        // give 0x4 & 0xb = 0, which leaves the subtitle as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            RadarTextBindings.Companion.bindDistance(this.subtitleText, poi, position);
        }
    }
}
