/*
 * Binds a status panel to two Boolean values. controlsEnabled makes the continue and restore
 * buttons and the switch usable or disabled, and shows either the panel layout and list or the
 * progress indicator. panelVisible shows or hides the bottom icon and footer label while keeping
 * their space in the layout. Setters set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the groups whose own bit, or the
 * full-refresh bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

public class StatusPanelBindingImpl extends StatusPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 0 to 8 are absent because those views are found by binding tag. They are the views whose
   * tags are cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.btn_close, 9);
    viewIndexMap.put(R.id.imageView10, 10);
    viewIndexMap.put(R.id.textView2, 11);
    viewIndexMap.put(R.id.imageView40, 12);
    viewIndexMap.put(R.id.textView15, 13);
    viewIndexMap.put(R.id.imageView42, 14);
    viewIndexMap.put(R.id.textView19, 15);
    viewIndexMap.put(R.id.imageView43, 16);
    viewIndexMap.put(R.id.textView45, 17);
    viewIndexMap.put(R.id.imageView44, 18);
    viewIndexMap.put(R.id.textView46, 19);
    viewIndexMap.put(R.id.textView51, 20);
    viewIndexMap.put(R.id.textView49, 21);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Held only here because the binding sets its visibility but the base class does not expose it.
   */
  @NonNull
  private final LinearLayout panelLayout;

  /**
   * Bits: 0x1 panelVisible set, 0x2 controlsEnabled set, 0x4 full refresh. The constructor's
   * invalidateAll replaces the -1 start value with 0x4.
   */
  private long dirtyFlags = -1L;

  public StatusPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // 22 slots cover indices 0 through 21, the highest index in viewIndexMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIndexMap));
  }

  private StatusPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. The casts must follow the base constructor's
    // parameter order: slot 9 becomes btnClose and slot 6 becomes footerLabel.
    super(bindingComponent, root, 0,(ImageView) bindings[9],(TextView) bindings[7],(TextView) bindings[8],(SwitchCompat) bindings[2],(ImageView) bindings[10],(ImageView) bindings[12],(ImageView) bindings[14],(ImageView) bindings[16],(ImageView) bindings[18],(ImageView) bindings[5],(RecyclerView) bindings[3],(CircularProgressIndicator) bindings[4],(TextView) bindings[13],(TextView) bindings[15],(TextView) bindings[11],(TextView) bindings[17],(TextView) bindings[19],(TextView) bindings[21],(TextView) bindings[6],(TextView) bindings[20]);
    this.btnContinue.setTag(null);
    this.btnRestore.setTag(null);
    this.enableSwitch.setTag(null);
    this.bottomIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.panelLayout = (LinearLayout) bindings[1];
    this.panelLayout.setTag(null);
    this.listView.setTag(null);
    this.progressIndicator.setTag(null);
    this.footerLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Returns false in every case because no observable field is registered.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts ids 6 and 24 and returns false for others. A non-Boolean value for either id fails
    // the cast.
    if (6 == variableId) {
      setControlsEnabled((Boolean) variable);
    }
    else if (24 == variableId) {
      setPanelVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setControlsEnabled(@Nullable Boolean controlsEnabled) {
    this.controlsEnabled = controlsEnabled;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setPanelVisible(@Nullable Boolean panelVisible) {
    this.panelVisible = panelVisible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them in one locked step, so a setter call made during
      // this pass is kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean panelVisible = this.panelVisible;
    Boolean controlsEnabled = this.controlsEnabled;
    int panelVisibleViewVISIBLEViewINVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxControlsEnabled = false;
    int controlsEnabledViewVISIBLEViewGONE = 0;
    int controlsEnabledViewGONEViewVISIBLE = 0;

    // Mask 0x5 is panelVisible set or full refresh.
    if ((dirtyFlags & 0x5L) != 0) {

      // safeUnbox maps null to false.
      boolean androidxDatabindingViewDataBindingSafeUnboxPanelVisible = ViewDataBinding.safeUnbox(panelVisible);
      if((dirtyFlags & 0x5L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxPanelVisible) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      // INVISIBLE keeps the views' space in the layout, so hiding them does not move their
      // neighbours.
      panelVisibleViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxPanelVisible ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Mask 0x6 is controlsEnabled set or full refresh. Null unboxes to false.
      androidxDatabindingViewDataBindingSafeUnboxControlsEnabled = ViewDataBinding.safeUnbox(controlsEnabled);
      if((dirtyFlags & 0x6L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled) {
            dirtyFlags |= 0x150L;
        }
        else {
            dirtyFlags |= 0xa8L;
        }
      }
      // GONE removes the panel and list from layout, so the progress indicator can take their
      // place.
      controlsEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxControlsEnabled ? View.VISIBLE : View.GONE;
      // the progress indicator is shown only while the controls are disabled
      controlsEnabledViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxControlsEnabled ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // Example: setControlsEnabled(false) sets 0x2. 0x2 & 0x6 passes, so both buttons and the
        // switch become disabled and unclickable, the panel and list become GONE and the progress
        // indicator shows. 0x2 & 0x5 is zero, so the bottom icon and footer keep their state.
        this.btnContinue.setClickable(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.btnRestore.setClickable(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.btnRestore.setEnabled(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.enableSwitch.setClickable(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.enableSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxControlsEnabled);
        this.panelLayout.setVisibility(controlsEnabledViewVISIBLEViewGONE);
        this.listView.setVisibility(controlsEnabledViewVISIBLEViewGONE);
        this.progressIndicator.setVisibility(controlsEnabledViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Example: setPanelVisible(true) sets 0x1, 0x1 & 0x5 passes, and the icon and footer
        // become VISIBLE.
        this.bottomIcon.setVisibility(panelVisibleViewVISIBLEViewINVISIBLE);
        this.footerLabel.setVisibility(panelVisibleViewVISIBLEViewINVISIBLE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the full-refresh bit, which both 0x5 and 0x6 include, so the next pass reapplies
      // both groups.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
