/*
 * Binding for a layout that is a single ImageView with no variables, so there is nothing to set or
 * observe. Construction maps that one view, tags it and calls invalidateAll; the resulting rebind
 * only clears the dirty bit that hasPendingBindings reads.
 */
package designbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds koza_rate_star_widget. It declares no variables.
 */
public class RateStarWidgetBinding extends ViewDataBinding {
  @NonNull
  private final ImageView rootLayout;

  private long dirtyFlags = -1L;

  public RateStarWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root ImageView; no ids are looked up and no layouts are included.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private RateStarWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ImageView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that the variable id is unknown to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
}
