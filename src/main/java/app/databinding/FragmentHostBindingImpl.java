/*
 * Maps a frame-layout root and its fragment container into this binding. The static table assigns
 * the container's id to slot 1, mapBindings fills a two-slot array with the root at slot 0, and
 * the private constructor casts each slot to its view type before passing the container to the
 * parent. The constructor ends with invalidateAll(), which sets the flag and schedules the first
 * pass through executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalvibex.radar.ViewIds;

/**
 * There are no expressions. The dirty flag only marks that a rebind was requested, and executeBindings() just
 * clears it.
 */
public class FragmentHostBindingImpl extends FragmentHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so hasPendingBindings() already reports true before the constructor's
     * invalidateAll() sets it to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rd_fragmentContainerView, 1);
    }

    public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: slot 0 holds the root and slot 1 holds the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false because this layout declares no variables, so every id is reported
        // as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModelObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
