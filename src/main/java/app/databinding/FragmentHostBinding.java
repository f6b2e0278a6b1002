/*
 * Holds the fragment container view of a host layout as a final field, which the subclass sets
 * once at construction from the views it has mapped.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

}
