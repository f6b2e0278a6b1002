/*
 * Finds the continue dialog's views by id and stores them in the ContinueDialogBinding fields. The
 * layout has no variables or observed fields, so binding work only clears a dirty flag. The public
 * constructor has mapBindings walk the root's view tree into an array. The private constructor
 * casts that array into the inherited fields, then marks everything dirty and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.IdRes;

public class ContinueDialogBindingImpl extends ContinueDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives each view id its slot in the array that mapBindings fills. Slots run from 1 to 9 and
    // the root takes slot 0, which is why the array size is 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.imageView34, 1);
    sViewsWithIds.put(IdRes.buttonClose, 2);
    sViewsWithIds.put(IdRes.imageView36, 3);
    sViewsWithIds.put(IdRes.textView33, 4);
    sViewsWithIds.put(IdRes.textView34, 5);
    sViewsWithIds.put(IdRes.view4, 6);
    sViewsWithIds.put(IdRes.textView35, 7);
    sViewsWithIds.put(IdRes.frameLayout2, 8);
    sViewsWithIds.put(IdRes.buttonContinue, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ContinueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ContinueDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 2,
    // buttonClose, becomes closeButton, and slot 9, buttonContinue, becomes continueButton.
    super(bindingComponent, root, 0, (ImageView) bindings[2]
        , (AppCompatButton) bindings[9]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (View) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag left on the root once mapping is done. The next line then ties this binding
    // to the root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
