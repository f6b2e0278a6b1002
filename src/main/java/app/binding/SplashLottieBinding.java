/*
 * Holds final references to the splash screen's guideline, image, two Lottie animation views and
 * two texts. Each is assigned once by the constructor after ViewDataBinding has stored the
 * component, root and field count. The two LottieAnimationView parameters and the two TextView
 * parameters share types, so callers must keep the secondaryLottie, mainLottie, firstText and
 * secondText positions straight.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashLottieBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView secondaryLottie;

  @NonNull
  public final LottieAnimationView mainLottie;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected SplashLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageView, LottieAnimationView secondaryLottie,
      LottieAnimationView mainLottie, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageView = imageView;
    this.secondaryLottie = secondaryLottie;
    this.mainLottie = mainLottie;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
