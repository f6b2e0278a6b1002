/*
 * Binds the splash layout into SplashLottieBinding. mapBindings gathers the ConstraintLayout root
 * and six id-tagged views, two Lottie animation views among them, into a seven-slot array. The
 * private constructor casts each slot to its field type. The layout has no variables or observed
 * fields, so rebinding only clears the dirty flag that construction sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.di.IdRes;

public class SplashBindingImpl extends SplashLottieBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These ids fill slots 1 to 6 and the root fills slot 0, so mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.splashMainLottie, 1);
    sViewsWithIds.put(IdRes.imageView25, 2);
    sViewsWithIds.put(IdRes.textView19, 3);
    sViewsWithIds.put(IdRes.textView27, 4);
    sViewsWithIds.put(IdRes.lottieAnimationView3, 5);
    sViewsWithIds.put(IdRes.guideline6, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, which already reads as pending, before invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field names differ from id names. Slot 1, splashMainLottie, becomes mainLottie; slot 5
    // becomes secondaryLottie; slots 3 and 4 become firstText and secondText.
    super(bindingComponent, root, 0, (Guideline) bindings[6]
        , (ImageView) bindings[2]
        , (LottieAnimationView) bindings[5]
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
