/*
 * Holds final references to the views of a dialog layout: a close image, a continue button, a
 * frame, two more images, three texts and a plain view. Each field is set once by the constructor,
 * from views that a subclass has already located, and does not change for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ContinueDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final View view4;

  /**
   * ViewDataBinding receives the component, the root and the observed-field count first. The views
   * then arrive in this parameter order, which subclasses must follow because several parameters
   * share a type.
   */
  protected ContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, AppCompatButton continueButton, FrameLayout frameLayout,
      ImageView imageView34, ImageView imageView36, TextView textView33, TextView textView34,
      TextView textView35, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.frameLayout = frameLayout;
    this.imageView34 = imageView34;
    this.imageView36 = imageView36;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.view4 = view4;
  }
}
