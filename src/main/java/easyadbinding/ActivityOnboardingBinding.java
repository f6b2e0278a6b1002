/*
 * Binding for the onboarding screen that locates the pager, the common frame and the ad container
 * by id and exposes them as public fields for the activity to drive. It has no variables, so
 * beyond construction it only tracks whether a rebind is pending, with one dirty bit set by
 * invalidateAll and cleared by executeBindings.
 */
package easyadbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import res.EasyAdViewIds;

/**
 * Binds activity_onboarding. It declares no variables and only exposes the views with ids.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to its slot in the bindings array; slot 0 is kept for the root.
    sViewsWithIds.put(EasyAdViewIds.view_pager, 1);
    sViewsWithIds.put(EasyAdViewIds.onboarding_common, 2);
    sViewsWithIds.put(EasyAdViewIds.onboarding_ad_container, 3);
  }

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout onboardingCommon;

  @NonNull
  public final LinearLayout onboardingAdContainer;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ActivityOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three id-mapped views; no included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The casts require the layout's views under these ids to be these widget types, or
    // construction throws ClassCastException.
    this.viewPager = (ViewPager2) bindings[1];
    this.onboardingCommon = (FrameLayout) bindings[2];
    this.onboardingAdContainer = (LinearLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any state, including the initial -1, with the single bit.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
