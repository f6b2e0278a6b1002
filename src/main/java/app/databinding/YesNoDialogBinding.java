/*
 * Concrete binding for a yes/no dialog layout built on GuidelinesBinding. Six views found by id
 * fill slots 1 to 6 of a seven-slot array, with the root ConstraintLayout in slot 0, and are
 * handed up in the order the base constructor takes them. There are no variables or observed
 * fields, so a binding pass only resets the single dirty bit. hasPendingBindings stays true until
 * that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class YesNoDialogBinding extends GuidelinesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots here must stay in step with the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView30, 1);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView29, 2);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.yesBtn, 3);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.noBtn, 4);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.guideline3, 5);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.guideline4, 6);
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    public YesNoDialogBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private YesNoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes guideline3 and guideline4 from slots 5 and 6, then the images from slots 2 and 1,
        // then noBtn from slot 4 and yesBtn from slot 3; a type mismatch makes the cast throw at
        // inflation.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Slot 0 is the root view, kept privately so its tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the pass that clears it.
        invalidateAll();
    }

}
