/*
 * Holds final references to the exit dialog's two buttons, two images, linear layout and two
 * texts, and inflates the layout that produces them. inflate passes the default binding component
 * to inflateWithComponent. That method inflates LayoutRes.dialog_exit with no parent and without
 * attaching it, then casts the binding that inflateInternal returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di.LayoutRes;

public abstract class ExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonNoExit;

  @NonNull
  public final MaterialButton buttonYesExit;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  /**
   * Subclasses pass the views in this order: the two buttons first, then the images, the layout
   * and the texts.
   */
  protected ExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonNoExit, MaterialButton buttonYesExit, ImageView imageView29,
      ImageView imageView46, LinearLayout linearLayout16, TextView textView38, TextView textView40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNoExit = buttonNoExit;
    this.buttonYesExit = buttonYesExit;
    this.imageView29 = imageView29;
    this.imageView46 = imageView46;
    this.linearLayout16 = linearLayout16;
    this.textView38 = textView38;
    this.textView40 = textView40;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ExitDialogBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExitDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, no parent supplies layout parameters for the root. Passing false leaves
    // the root unattached, so the caller adds it to a dialog or window itself.
    return (ExitDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_exit, null, false, bindingComponent);
  }
}
