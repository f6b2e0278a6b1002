/*
 * Wraps the single image view of an item layout and offers static inflate methods. These build the
 * binding from that layout through the library's inflateInternal. The three-argument form forwards
 * to the four-argument form with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.LayoutIds;

public abstract class HudStyleItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  protected HudStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static HudStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HudStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout into root as attachToRoot directs and returns the
    // binding mapped to that layout, which is cast here to this type.
    return (HudStyleItemBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.rd_item_hud_style, root, attachToRoot, component);
  }

}
