/*
 * Abstract binding for the store-rating question dialog that exposes its confirm and dismiss
 * buttons. The concrete binding passes the button views into the constructor, and both inflate
 * paths reach it through ViewDataBinding.inflateInternal using the layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.koza.main.DesignLayoutIds;

/**
 * Binding of koza_dialog_market_question: asks whether to rate the app in the store.
 */
public abstract class MarketDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button dismissButton;

  protected MarketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
  }

  @NonNull
  public static MarketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component: the caller must add getRoot() to its own
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a subclass of this binding.
    return (MarketDialogBinding) ViewDataBinding.inflateInternal(inflater,
        DesignLayoutIds.koza_dialog_market_question, root, attachToRoot, component);
  }
}
