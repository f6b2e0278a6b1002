/*
 * Holds two guidelines, two images and two material buttons from one layout as final fields. The
 * constructor sets each one once, from the views a subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class GuidelinesBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * The parameters follow the field declaration order, so a subclass passes views in the same
   * sequence as the fields.
   */
  protected GuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView imageViewHeader,
      ImageView imageViewLogo, MaterialButton buttonPrimary, MaterialButton buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageViewHeader = imageViewHeader;
    this.imageViewLogo = imageViewLogo;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

}
