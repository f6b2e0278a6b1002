/*
 * Binds the exit dialog layout. mapBindings collects the root and seven id-tagged views into an
 * eight-slot array, and the private constructor casts those slots into the ExitDialogBinding
 * fields. The layout declares no variables or observed fields, so setVariable and onFieldChange
 * return false unconditionally. executeBindings only resets the dirty flag that invalidateAll set
 * during construction.
 */
package app.binding;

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

import com.google.android.material.button.MaterialButton;

import app.di.IdRes;

public class ExitDialogBindingImpl extends ExitDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // View ids fill slots 1 to 7 and the root fills slot 0, which is why mapBindings is asked for
    // 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.imageView46, 1);
    sViewsWithIds.put(IdRes.imageView29, 2);
    sViewsWithIds.put(IdRes.textView40, 3);
    sViewsWithIds.put(IdRes.textView38, 4);
    sViewsWithIds.put(IdRes.linearLayout16, 5);
    sViewsWithIds.put(IdRes.buttonNoExit, 6);
    sViewsWithIds.put(IdRes.buttonYesExit, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ExitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Button slots 6 and 7 come first because the parent constructor lists buttonNoExit and
    // buttonYesExit before the images.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6]
        , (MaterialButton) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then attaches this binding to the root view.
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
      // Any non-zero value reports pending work until executeBindings runs, including the initial
      // -1.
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
