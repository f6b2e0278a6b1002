/*
 * Concrete binding for the close/continue dialog layout. It finds seven views by id into slots 1
 * to 7 of an eight-slot array, with the root ConstraintLayout in slot 0, and hands them to the
 * base class. It has no variables or observed fields, so a binding pass only clears the dirty bit
 * that invalidateAll sets. hasPendingBindings is true from construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CloseContinueDialogBinding extends AbstractCloseContinueBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indexes the private constructor reads; changing one
        // side alone passes a different view or fails a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView3, 1);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.button_close, 2);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView11, 3);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.buttonContinue, 4);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView45, 5);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.textView44, 6);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.imageView44, 7);
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    public CloseContinueDialogBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not set.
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
    
    private CloseContinueDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position; a view of
        // another type in the layout makes the cast throw during inflation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the layout's root view, kept here privately and separate from the base class's
        // layoutRoot field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the single pass that clears it.
        invalidateAll();
    }

}
