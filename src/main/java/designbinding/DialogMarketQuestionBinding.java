/*
 * Concrete binding for the store-rating question: it finds the two buttons by id, hands them to
 * MarketDialogBinding's fields, and otherwise only tracks whether a rebind is pending.
 */
package designbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.koza.main.R;
import databinding.MarketDialogBinding;

/**
 * Binds koza_dialog_market_question. There are no variables, so the single dirty bit only records
 * that a rebind was requested.
 */
public class DialogMarketQuestionBinding extends MarketDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array that mapBindings fills: slot 0 is the root, and slots 1
    // and 2 are the confirm and dismiss buttons found by these ids.
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.dismissButton, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public DialogMarketQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size, the root plus the two buttons; it must exceed every slot number
    // registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogMarketQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root is found through its binding tag; once it is mapped, that tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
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
