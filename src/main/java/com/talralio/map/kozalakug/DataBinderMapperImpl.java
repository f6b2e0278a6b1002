/*
 * Maps the app module's layout ids to binding classes and back. getDataBinder turns a resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag against the
 * expected layout/<name>_0 string, then builds the binding; getLayoutId goes from tag to resource
 * id. Both tables must list the same nine layouts. Unknown layouts give null or 0, which leaves
 * them to the other mappers of the merged chain.
 */
package com.talralio.map.kozalakug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ContinueDialogBindingImpl;
import app.binding.ExitDialogBindingImpl;
import app.binding.MapControlsBindingImpl;
import app.binding.NavHostBindingImpl;
import app.binding.PremiumDialogBindingImpl;
import app.binding.PremiumMemberBindingImpl;
import app.binding.SettingsScreenBindingImpl;
import app.binding.StatusPanelBindingImpl;
import app.binding.SubscriptionNavBindingImpl;
import app.di.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app's own layouts (the bindings of app.binding) and brings in the mappers of the
 * modules the app uses.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADAPTY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGEXIT = 3;

  private static final int LAYOUT_DIALOGPREMIUM = 4;

  private static final int LAYOUT_DIALOGSMNONPREMIUM = 5;

  private static final int LAYOUT_DIALOGSMPREMIUM = 6;

  private static final int LAYOUT_FRAGMENTCUSTOMADAPTY = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTSETTINGS = 9;

  /**
   * Sized for the nine layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are LayoutRes resource ids, values the local constants above; a layout missing here is
    // never bound by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_adapty, LAYOUT_ACTIVITYADAPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_sm_non_premium, LAYOUT_DIALOGSMNONPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_sm_premium, LAYOUT_DIALOGSMPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_custom_adapty, LAYOUT_FRAGMENTCUSTOMADAPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // e.g. LayoutRes.dialog_exit gives 3 and the dialog_exit case; an id from another module gives
    // 0 and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so it fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names differ from layout names; this switch is the only place that pairs
      // them, e.g. activity_adapty with SubscriptionNavBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADAPTY: {
          if ("layout/activity_adapty_0".equals(tag)) {
            return new SubscriptionNavBindingImpl(component, view);
          }
          // A tag other than the expected one throws instead of building a binding for the wrong
          // layout.
          throw new IllegalArgumentException("The tag for activity_adapty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new ExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new PremiumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSMNONPREMIUM: {
          if ("layout/dialog_sm_non_premium_0".equals(tag)) {
            return new ContinueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sm_non_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSMPREMIUM: {
          if ("layout/dialog_sm_premium_0".equals(tag)) {
            return new PremiumMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sm_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMADAPTY: {
          if ("layout/fragment_custom_adapty_0".equals(tag)) {
            return new StatusPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_adapty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MapControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form is not handled by this mapper; it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unlisted tag, mapped to 0 here; e.g. layout/activity_main_0
    // gives LayoutRes.activity_main and any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvibex.radar.DataBinderMapperImpl());
    result.add(new com.jalvibex.easyad.DataBinderMapperImpl());
    result.add(new com.jalvibex.designkoza.DataBinderMapperImpl());
    return result;
  }

  /** The variable ids the app bindings notify (app/binding/*Impl). */
  private static class InnerBrLookup {
    /**
     * Ids are sparse, 0, 6 and 23 to 28 without 27, so e.g. 27 or 1 gives null from
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6, "controlsEnabled");
      sKeys.put(23, "notificationsEnabled");
      sKeys.put(24, "panelVisible");
      sKeys.put(25, "panelActive");
      sKeys.put(26, "locationEnabled");
      sKeys.put(28, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag strings checked in getDataBinder; a layout added there needs an entry
     * here as well.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_adapty_0", LayoutRes.activity_adapty);
      sKeys.put("layout/activity_main_0", LayoutRes.activity_main);
      sKeys.put("layout/dialog_exit_0", LayoutRes.dialog_exit);
      sKeys.put("layout/dialog_premium_0", LayoutRes.dialog_premium);
      sKeys.put("layout/dialog_sm_non_premium_0", LayoutRes.dialog_sm_non_premium);
      sKeys.put("layout/dialog_sm_premium_0", LayoutRes.dialog_sm_premium);
      sKeys.put("layout/fragment_custom_adapty_0", LayoutRes.fragment_custom_adapty);
      sKeys.put("layout/fragment_home_0", LayoutRes.fragment_home);
      sKeys.put("layout/fragment_settings_0", LayoutRes.fragment_settings);
    }
  }
}
