/*
 * Binds the in-map controls layout to its panelActive value, which drives only the premium
 * button's visibility and clickability. Construction maps the inflated layout into a 24-slot
 * array, casts the slots into the base class fields and marks everything for a first full pass.
 * The setter records a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and writes the button only when a relevant bit is set. No observable fields
 * are watched, so changes arrive only through the setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class MapControlsBindingImpl extends MapControlsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps layout ids to slots in the bindings array. Slots 0 and 1 are absent because the root and
   * the premium button are found by their binding tags, which is why those two have their tags
   * cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(R.id.toolbar, 2);
    viewIndexMap.put(R.id.imageView39, 3);
    viewIndexMap.put(R.id.btn_settings, 4);
    viewIndexMap.put(R.id.btn_radar, 5);
    viewIndexMap.put(R.id.btn_radar_1, 6);
    viewIndexMap.put(R.id.view5, 7);
    viewIndexMap.put(R.id.imageView48, 8);
    viewIndexMap.put(R.id.textView13, 9);
    viewIndexMap.put(R.id.constraintLayout3, 10);
    viewIndexMap.put(R.id.imageView45, 11);
    viewIndexMap.put(R.id.textView44, 12);
    viewIndexMap.put(R.id.imageView44, 13);
    viewIndexMap.put(R.id.btn_satellite, 14);
    viewIndexMap.put(R.id.btn_satellite_1, 15);
    viewIndexMap.put(R.id.view6, 16);
    viewIndexMap.put(R.id.imageView49, 17);
    viewIndexMap.put(R.id.imageView42, 18);
    viewIndexMap.put(R.id.textView21, 19);
    viewIndexMap.put(R.id.btn_hud, 20);
    viewIndexMap.put(R.id.btn_hud_1, 21);
    viewIndexMap.put(R.id.view7, 22);
    viewIndexMap.put(R.id.imageView50, 23);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means panelActive changed and bit 0x2 means a full refresh. The -1 start value is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public MapControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // 24 slots cover indices 0 through 23, and 23 is the highest index in viewIndexMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIndexMap));
  }

  private MapControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order: slot 20 becomes btnHud and
    // slot 1 becomes btnPremium. A layout change that moves slots needs this list and viewIndexMap
    // changed together. Local field count 0 means nothing is observed.
    super(bindingComponent, root, 0,(ConstraintLayout) bindings[20],(FrameLayout) bindings[21],(ImageView) bindings[1],(ConstraintLayout) bindings[5],(FrameLayout) bindings[6],(ConstraintLayout) bindings[14],(FrameLayout) bindings[15],(ImageView) bindings[4],(ConstraintLayout) bindings[10],(ImageView) bindings[3],(ImageView) bindings[18],(ImageView) bindings[13],(ImageView) bindings[11],(ImageView) bindings[8],(ImageView) bindings[17],(ImageView) bindings[23],(TextView) bindings[9],(TextView) bindings[19],(TextView) bindings[12],(ConstraintLayout) bindings[2],(View) bindings[7],(View) bindings[16],(View) bindings[22]);
    this.btnPremium.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first binding pass applies panelActive even if the setter
    // is never called, hiding the button while the value is still null.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Returns false in every case because no observable field is registered, so no field change
    // can trigger a rebind here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 25 is accepted. Any other id returns false so the caller knows the variable
    // does not belong to this layout. A non-Boolean value for id 25 fails the cast.
    if (25 == variableId) {
      setPanelActive((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPanelActive(@Nullable Boolean panelActive) {
    this.panelActive = panelActive;
    // Locked because executeBindings reads and clears the same field under the same lock, so this
    // bit cannot be lost between its read and its reset.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a copy of the flags and clears them in one locked step. A setter call made while the
    // views are updating then sets fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean panelActive = this.panelActive;
    boolean androidxDatabindingViewDataBindingSafeUnboxPanelActive = false;
    int panelActiveViewVISIBLEViewGONE = 0;

    // Mask 0x3 covers both the setter bit and the full-refresh bit.
    if ((dirtyFlags & 0x3L) != 0) {

      // safeUnbox turns null into false, so setPanelActive(null) hides the button the same way
      // false does.
      androidxDatabindingViewDataBindingSafeUnboxPanelActive = ViewDataBinding.safeUnbox(panelActive);
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxPanelActive) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }
      // false gives View.GONE, which also removes the button from layout, not just from sight.
      panelActiveViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPanelActive ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: setPanelActive(true) sets bit 0x1, 0x1 & 0x3 is nonzero, and the premium button
        // becomes clickable and VISIBLE. With false it becomes unclickable and GONE.
        this.btnPremium.setClickable(androidxDatabindingViewDataBindingSafeUnboxPanelActive);
        this.btnPremium.setVisibility(panelActiveViewVISIBLEViewGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first pass runs, because invalidateAll leaves bit
      // 0x2 set.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2. The 0x3 mask covers both
      // bits, so the same work still runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
