/*
 * Concrete binding of the rating dialog: five star images, a close image and a rate label, each
 * given a ClickHandler with its own source id that routes back to onClick here. Setting the
 * controller or the rate marks a dirty bit and schedules a rebind; executeBindings attaches
 * listeners on a full rebind and repaints the stars when the rate changes or a full rebind is
 * pending. Clicks go to whatever controller is set at click time.
 */
package designbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.koza.main.RateDialogController;
import callback.ClickHandler;
import com.jalvibex.designkoza.BR;
import databinding.RatingDialogBinding;

/**
 * Binds koza_dialog_rate. Star n (tags binding_1 to binding_5) sets rating n and is shown filled
 * while the rate is at least n; binding_6 closes the dialog; binding_7 submits the rate.
 * Dirty bits: 0x1 controller, 0x2 rate, 0x4 full rebind.
 */
public class DialogRateBinding extends RatingDialogBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView[] stars;

  @NonNull
  private final ImageView closeButton;

  @NonNull
  private final TextView rateButton;

  @NonNull
  private final View.OnClickListener[] starCallbacks;

  @NonNull
  private final View.OnClickListener closeCallback;

  @NonNull
  private final View.OnClickListener rateCallback;

  private long dirtyFlags = -1L;

  public DialogRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root, the five stars, then the close and rate views, filled through binding
    // tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private DialogRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stars = new ImageView[5];
    this.starCallbacks = new View.OnClickListener[5];
    for (int i = 0; i < 5; i++) {
      this.stars[i] = (ImageView) bindings[i + 1];
      this.stars[i].setTag(null);
      // Star index i gets source id i + 1, so the first star reports 1 and onClick can pass the id
      // straight on as the rating.
      this.starCallbacks[i] = new ClickHandler(this, i + 1);
    }
    this.closeButton = (ImageView) bindings[6];
    this.closeButton.setTag(null);
    this.rateButton = (TextView) bindings[7];
    this.rateButton.setTag(null);
    setRootTag(root);
    closeCallback = new ClickHandler(this, 6);
    rateCallback = new ClickHandler(this, 7);
    // Replaces the initial all-ones flags with 0x4, so the first executeBindings wires the
    // listeners and paints the stars.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.controller == variableId) {
      setController((RateDialogController) variable);
    }
    else if (BR.rate == variableId) {
      // The Integer is unboxed, so a null value throws NullPointerException.
      setRate((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(@Nullable RateDialogController controller) {
    this.mController = controller;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public void setRate(int rate) {
    this.mRate = rate;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rate);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a setter running during binding sets its
    // bit again and gets a later pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rate = mRate;
    // The listeners never change after construction, so they are set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      for (int i = 0; i < 5; i++) {
        this.stars[i].setOnClickListener(starCallbacks[i]);
      }
      this.closeButton.setOnClickListener(closeCallback);
      this.rateButton.setOnClickListener(rateCallback);
    }
    // 0x6 covers the rate bit and the full-rebind bit; a controller change alone repaints nothing.
    // With rate 3, stars 1 to 3 show btn_star_big_on and stars 4 and 5 show btn_star_big_off; rate
    // 0 leaves all five off.
    if ((dirtyFlags & 0x6L) != 0) {
      for (int i = 0; i < 5; i++) {
        this.stars[i].setImageResource(rate >= i + 1
            ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
      }
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once, so the null check and the call use the same controller.
    RateDialogController controller = mController;
    if (controller == null) {
      return;
    }
    if (sourceId == 6) {
      controller.onRateDialogDismissed();
    } else if (sourceId == 7) {
      controller.onRateRequested(mRate);
    } else {
      // The stars were given ids 1 to 5, so the star's position arrives here as the rating.
      controller.setRating(sourceId);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
