/*
 * Keeps a final reference to the layout's FragmentContainerView, set once in the constructor after
 * ViewDataBinding has received the component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected NavHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
