/*
 * Concrete binding for a card holding a text view and a Material button, with no variables or
 * observed data. Its three-slot binding array holds the root card in slot 0 and the two id-mapped
 * views in slots 1 and 2. A binding pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardYesNoBinding extends AbstractTextButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.buttonNo, 1);
        sViewsWithIds.put(com.jalvibex.radar.ViewIds.buttonYes, 2);
    }
    
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which
     * executeBindings clears.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final MaterialCardView cardView;
    
    public CardYesNoBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not set.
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
    
    private CardYesNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The buttonNo view in slot 1 is passed as titleText and the buttonYes
        // view in slot 2 as actionButton; each cast fails at inflation if the view has another
        // type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Requests the one pass that clears the dirty bit, after which hasPendingBindings returns
        // false.
        invalidateAll();
    }

}
