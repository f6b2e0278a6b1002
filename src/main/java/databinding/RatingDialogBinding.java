/*
 * Abstract binding for the star rating dialog that holds the controller and the current rate; the
 * concrete binding implements the setters so that a change marks the views dirty and schedules a
 * rebind. Until setController is called, clicks on the dialog do nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.koza.main.DesignLayoutIds;
import app.koza.main.RateDialogController;

/**
 * Binding of koza_dialog_rate: five stars, a rate button and a close button, all handled by the
 * controller.
 */
public abstract class RatingDialogBinding extends ViewDataBinding {
  protected RateDialogController mController;

  /**
   * 0 until setRate is called; star n is drawn filled while this is at least n.
   */
  protected int mRate;

  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setController(@Nullable RateDialogController controller);

  public abstract void setRate(int rate);

  @Nullable
  public RateDialogController getController() { return mController; }

  public int getRate() { return mRate; }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component; the caller attaches the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RatingDialogBinding) ViewDataBinding.inflateInternal(inflater,
        DesignLayoutIds.koza_dialog_rate, root, attachToRoot, component);
  }
}
