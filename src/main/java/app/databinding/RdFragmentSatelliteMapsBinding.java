/*
 * A data binding for a layout whose FrameLayout root holds a MapView and a location button.
 * mapBindings walks the root and fills a three-slot array, slot 0 with the root and slots 1 and 2
 * with the views sViewsWithIds maps there; the private constructor casts those slots for the
 * superclass. With no variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.jalvibex.radar.ViewIds;

/**
 * Binds rd_fragment_satellite_maps. There are no variables, so the single dirty bit only records
 * that a rebind was requested.
 */
public class RdFragmentSatelliteMapsBinding extends SatelliteMapsFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array: the map view goes to 1, the button to 2.
        sViewsWithIds.put(ViewIds.mMapView, 1);
        sViewsWithIds.put(ViewIds.myLocationBtn, 2);
    }
    /**
     * -1 sets every bit, so the nonzero check in hasPendingBindings reports pending work until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public RdFragmentSatelliteMapsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RdFragmentSatelliteMapsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MapView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and asks for a rebind, which later calls executeBindings.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flags ends the pending state.
            dirtyFlags = 0;
        }
    }
}
