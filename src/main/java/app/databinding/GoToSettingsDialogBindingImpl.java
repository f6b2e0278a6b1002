/*
 * Builds the dialog binding from an eight-slot view array. The static table places seven view ids
 * in slots 1 to 7, and the root takes slot 0. The private constructor hands slots 1 through 7 to
 * the parent in its parameter order and keeps slot 0 as its own root reference. There are no
 * variables or observed fields, so executeBindings() only clears the flag that invalidateAll()
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.ViewIds;

public class GoToSettingsDialogBindingImpl extends GoToSettingsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    /**
     * Holds the root at slot 0; the parent's public rootLayout holds slot 4, which is a different
     * view.
     */
    @NonNull
    private final ConstraintLayout rootLayout2;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView3, 1);
        sViewsWithIds.put(ViewIds.button_close, 2);
        sViewsWithIds.put(ViewIds.textView9, 3);
        sViewsWithIds.put(ViewIds.buttonGoToSettings, 4);
        sViewsWithIds.put(ViewIds.imageView45, 5);
        sViewsWithIds.put(ViewIds.textView44, 6);
        sViewsWithIds.put(ViewIds.imageView44, 7);
    }

    public GoToSettingsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one more than the highest slot in sViewsWithIds, so index 7 is valid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private GoToSettingsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the seven views found by id keep their tags.
        this.rootLayout2.setTag(null);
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
        // No variables exist, so every id is declined and no field changes.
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
