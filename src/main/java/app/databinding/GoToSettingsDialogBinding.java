/*
 * Exposes the views of a dialog layout as final fields: four images, two text views and a
 * constraint layout, each filled once from the view array the subclass maps. The constructor's
 * parameters come in a different order from the field declarations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GoToSettingsDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final ImageView imageViewHelp;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Callers must match this parameter order, not the field order; the subclass passes slot 2 as
   * the badge, slot 4 as rootLayout and slot 1 as the arrow, so reordering parameters swaps views
   * or fails a cast.
   */
  protected GoToSettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBadge, ConstraintLayout rootLayout, ImageView imageViewArrow,
      ImageView imageViewHelp, ImageView imageViewIcon, TextView textViewMessage,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBadge = imageViewBadge;
    this.rootLayout = rootLayout;
    this.imageViewArrow = imageViewArrow;
    this.imageViewHelp = imageViewHelp;
    this.imageViewIcon = imageViewIcon;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

}
