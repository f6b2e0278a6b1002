/*
 * Holds final references to the premium dialog's views: an upgrade container, a close image, four
 * other images and two texts. It also provides the inflation entry points. inflate passes the
 * default binding component to inflateWithComponent, which inflates LayoutRes.dialog_premium
 * without a parent or attachment and casts the binding that inflateInternal returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutRes;

public abstract class PremiumDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnUpgrade;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView44;

  /**
   * This parameter order fixes the order in which a subclass must pass its cast slots.
   */
  protected PremiumDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnUpgrade, ImageView buttonClose, ImageView imageView47,
      ImageView imageView44, ImageView imageView45, ImageView imageView46, TextView textView32,
      TextView textView44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.buttonClose = buttonClose;
    this.imageView47 = imageView47;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.textView32 = textView32;
    this.textView44 = textView44;
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return PremiumDialogBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because no parent is given, the root's layout parameters go unapplied and the root stays
    // detached. The caller must place the view itself, for example as a dialog's content.
    return (PremiumDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_premium, null, false, bindingComponent);
  }
}
