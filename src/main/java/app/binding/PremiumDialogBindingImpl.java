/*
 * Binds the premium dialog layout. mapBindings gathers the root and eight id-tagged views into a
 * nine-slot array, and the private constructor casts each slot into the PremiumDialogBinding field
 * named by its parameter position. With no variables or observed fields, binding only tracks a
 * dirty flag: invalidateAll sets it at the end of construction and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.IdRes;

public class PremiumDialogBindingImpl extends PremiumDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These ids fill slots 1 to 8 and the root fills slot 0, giving the array length of 9 passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.frameLayout4, 1);
    sViewsWithIds.put(IdRes.imageView47, 2);
    sViewsWithIds.put(IdRes.button_close, 3);
    sViewsWithIds.put(IdRes.textView32, 4);
    sViewsWithIds.put(IdRes.btn_upgrade, 5);
    sViewsWithIds.put(IdRes.imageView45, 6);
    sViewsWithIds.put(IdRes.textView44, 7);
    sViewsWithIds.put(IdRes.imageView44, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public PremiumDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PremiumDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order: slot 5, btn_upgrade, becomes btnUpgrade,
    // and slot 3, button_close, becomes buttonClose.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    // The root, named apart from the inherited btnUpgrade, which is filled from slot 5.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that this binding accepts no variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings has run after the most recent
      // invalidateAll.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
