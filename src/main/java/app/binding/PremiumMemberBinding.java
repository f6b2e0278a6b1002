/*
 * Holds final references to a layout with a close image, three more images, five texts and a plain
 * view. Each is assigned once by the constructor from views that a subclass has already found.
 * ViewDataBinding receives the component, root and observed-field count before the fields are
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textPremiumMember;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final View view4;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several parameters share a
   * type, so a swap would still compile.
   */
  protected PremiumMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView imageView34, ImageView imageView35, ImageView imageView36,
      TextView textLink, TextView textPremiumMember, TextView textView33, TextView textView34,
      TextView textView36, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.textLink = textLink;
    this.textPremiumMember = textPremiumMember;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.view4 = view4;
  }
}
