/*
 * Connects seventeen layouts of the radar app to their data-binding classes. getDataBinder turns
 * an incoming layout resource id into a private index from 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the exact tag string for that
 * layout, and only then constructs the binding; ids it does not know give null. getLayoutId works
 * the other way, from tag string to layout id, and convertBrIdToString turns a binding-variable id
 * back into its name, both through nested holder classes whose tables load on first access.
 * Binding class names do not follow the layout names, so the switch is the one place that pairs
 * them.
 */
package com.jalvibex.radar;

import app.databinding.CardYesNoBinding;
import app.databinding.CloseContinueDialogBinding;
import app.databinding.BriefFragmentBinding;
import app.databinding.FragmentHostBindingImpl;
import app.databinding.GoToSettingsDialogBindingImpl;
import app.databinding.HeadUpDisplayBinding;
import app.databinding.HistoryListBinding;
import app.databinding.HomeModulesBinding;
import app.databinding.HudStyleItemBindingImpl;
import app.databinding.MapFragmentDataBinding;
import app.databinding.RadarDetectorFragmentDataBinding;
import app.databinding.RadarPoiBindingImpl;
import app.databinding.RdFragmentSatelliteMapsBinding;
import app.databinding.RecyclerScreenDataBinding;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.TripStatsBindingImpl;
import app.databinding.YesNoDialogBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The seventeen indexes run from 1 to 17 with no gaps or repeats; 0 is kept free because
   * SparseIntArray.get returns it for an unmapped key. Adding a layout takes a new constant, a put
   * in the static block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_RDACTIVITYMAIN = 1;

  private static final int LAYOUT_RDDIALOGDENIEDPERMISSON = 2;

  private static final int LAYOUT_RDDIALOGEXIT = 3;

  private static final int LAYOUT_RDDIALOGFINISHTRIP = 4;

  private static final int LAYOUT_RDDIALOGPREPERMISSON = 5;

  private static final int LAYOUT_RDFRAGMENTBRIEF = 6;

  private static final int LAYOUT_RDFRAGMENTHEADUPDISPLAY = 7;

  private static final int LAYOUT_RDFRAGMENTHISTORY = 8;

  private static final int LAYOUT_RDFRAGMENTHOME = 9;

  private static final int LAYOUT_RDFRAGMENTHUDSTYLE = 10;

  private static final int LAYOUT_RDFRAGMENTMAP = 11;

  private static final int LAYOUT_RDFRAGMENTRADARDETECTOR = 12;

  private static final int LAYOUT_RDFRAGMENTSATELLITEMAPS = 13;

  private static final int LAYOUT_RDFRAGMENTSETTINGS = 14;

  private static final int LAYOUT_RDITEMHISTORY = 15;

  private static final int LAYOUT_RDITEMHUDSTYLE = 16;

  private static final int LAYOUT_RDITEMRADAR = 17;

  /**
   * The initial capacity of 17 matches the number of puts below; more entries still work because
   * SparseIntArray grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are LayoutIds values and values are the private indexes; a repeated key would overwrite
    // an earlier mapping without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_activity_main, LAYOUT_RDACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_dialog_denied_permisson, LAYOUT_RDDIALOGDENIEDPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_dialog_exit, LAYOUT_RDDIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_dialog_finish_trip, LAYOUT_RDDIALOGFINISHTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_dialog_prepermisson, LAYOUT_RDDIALOGPREPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_brief, LAYOUT_RDFRAGMENTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_head_up_display, LAYOUT_RDFRAGMENTHEADUPDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_history, LAYOUT_RDFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_home, LAYOUT_RDFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_hud_style, LAYOUT_RDFRAGMENTHUDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_map, LAYOUT_RDFRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_radar_detector, LAYOUT_RDFRAGMENTRADARDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_satellite_maps, LAYOUT_RDFRAGMENTSATELLITEMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_fragment_settings, LAYOUT_RDFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_item_history, LAYOUT_RDITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_item_hud_style, LAYOUT_RDITEMHUDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rd_item_radar, LAYOUT_RDITEMRADAR);
  }

  /**
   * Two new mapper instances per call: the base adapters mapper and the utils mapper; neither the
   * design nor the ad mapper is listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvibex.easyadutils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an id absent from the table this is 0, so the whole block is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so any known layout whose root has no tag throws
      // RuntimeException, whichever layout it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; equals is called on the literal, so a non-String tag
      // never matches and ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_RDACTIVITYMAIN: {
          // Example: LayoutIds.rd_activity_main gives index 1, the root tag must equal
          // "layout/rd_activity_main_0", and the binding built is FragmentHostBindingImpl, whose
          // name does not come from the layout.
          if ("layout/rd_activity_main_0".equals(tag)) {
            return new FragmentHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RDDIALOGDENIEDPERMISSON: {
          if ("layout/rd_dialog_denied_permisson_0".equals(tag)) {
            return new GoToSettingsDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_dialog_denied_permisson is invalid. Received: " + tag);
        }
        case  LAYOUT_RDDIALOGEXIT: {
          // rd_dialog_exit binds to YesNoDialogBinding, while the next case,
          // rd_dialog_finish_trip, binds to CardYesNoBinding.
          if ("layout/rd_dialog_exit_0".equals(tag)) {
            return new YesNoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_RDDIALOGFINISHTRIP: {
          if ("layout/rd_dialog_finish_trip_0".equals(tag)) {
            return new CardYesNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_dialog_finish_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_RDDIALOGPREPERMISSON: {
          if ("layout/rd_dialog_prepermisson_0".equals(tag)) {
            return new CloseContinueDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_dialog_prepermisson is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTBRIEF: {
          if ("layout/rd_fragment_brief_0".equals(tag)) {
            return new BriefFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_brief is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTHEADUPDISPLAY: {
          if ("layout/rd_fragment_head_up_display_0".equals(tag)) {
            return new HeadUpDisplayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_head_up_display is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTHISTORY: {
          if ("layout/rd_fragment_history_0".equals(tag)) {
            return new HistoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTHOME: {
          if ("layout/rd_fragment_home_0".equals(tag)) {
            return new HomeModulesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTHUDSTYLE: {
          // rd_fragment_hud_style uses RecyclerScreenDataBinding, while rd_item_hud_style further
          // down uses HudStyleItemBindingImpl.
          if ("layout/rd_fragment_hud_style_0".equals(tag)) {
            return new RecyclerScreenDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_hud_style is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTMAP: {
          if ("layout/rd_fragment_map_0".equals(tag)) {
            return new MapFragmentDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTRADARDETECTOR: {
          if ("layout/rd_fragment_radar_detector_0".equals(tag)) {
            return new RadarDetectorFragmentDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_radar_detector is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTSATELLITEMAPS: {
          if ("layout/rd_fragment_satellite_maps_0".equals(tag)) {
            return new RdFragmentSatelliteMapsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_satellite_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_RDFRAGMENTSETTINGS: {
          if ("layout/rd_fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_RDITEMHISTORY: {
          if ("layout/rd_item_history_0".equals(tag)) {
            return new TripStatsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RDITEMHUDSTYLE: {
          if ("layout/rd_item_hud_style_0".equals(tag)) {
            return new HudStyleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_item_hud_style is invalid. Received: " + tag);
        }
        case  LAYOUT_RDITEMRADAR: {
          // Every index stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so a known layout either
          // returns a binding or throws and never reaches the final return null.
          if ("layout/rd_item_radar_0".equals(tag)) {
            return new RadarPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rd_item_radar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * After the null or empty check, and for a known layout the tag check on views[0], every path
   * returns null; none of these layouts is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag short-circuits to 0, and HashMap.get on an unknown tag returns null, which the next
   * line also turns into 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before auto-unboxing, which would otherwise throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id that is not one of the fifteen registered names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each name string matches the field name it is keyed by, so a new entry follows the same
      // pattern.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.flag, "flag");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.headUpState, "headUpState");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.mirrored, "mirrored");
      sKeys.put(BR.poi, "poi");
      sKeys.put(BR.settings, "settings");
      sKeys.put(BR.settingsConfig, "settingsConfig");
      sKeys.put(BR.settingsListener, "settingsListener");
      sKeys.put(BR.trip, "trip");
      sKeys.put(BR.tripViewModel, "tripViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * As a static nested class, this holder is initialized only on first use, so its map is built
   * when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // These tag strings must match the ones tested in getDataBinder character for character; a
      // mismatch makes getLayoutId and getDataBinder disagree about the same layout.
      sKeys.put("layout/rd_activity_main_0", LayoutIds.rd_activity_main);
      sKeys.put("layout/rd_dialog_denied_permisson_0", LayoutIds.rd_dialog_denied_permisson);
      sKeys.put("layout/rd_dialog_exit_0", LayoutIds.rd_dialog_exit);
      sKeys.put("layout/rd_dialog_finish_trip_0", LayoutIds.rd_dialog_finish_trip);
      sKeys.put("layout/rd_dialog_prepermisson_0", LayoutIds.rd_dialog_prepermisson);
      sKeys.put("layout/rd_fragment_brief_0", LayoutIds.rd_fragment_brief);
      sKeys.put("layout/rd_fragment_head_up_display_0", LayoutIds.rd_fragment_head_up_display);
      sKeys.put("layout/rd_fragment_history_0", LayoutIds.rd_fragment_history);
      sKeys.put("layout/rd_fragment_home_0", LayoutIds.rd_fragment_home);
      sKeys.put("layout/rd_fragment_hud_style_0", LayoutIds.rd_fragment_hud_style);
      sKeys.put("layout/rd_fragment_map_0", LayoutIds.rd_fragment_map);
      sKeys.put("layout/rd_fragment_radar_detector_0", LayoutIds.rd_fragment_radar_detector);
      sKeys.put("layout/rd_fragment_satellite_maps_0", LayoutIds.rd_fragment_satellite_maps);
      sKeys.put("layout/rd_fragment_settings_0", LayoutIds.rd_fragment_settings);
      sKeys.put("layout/rd_item_history_0", LayoutIds.rd_item_history);
      sKeys.put("layout/rd_item_hud_style_0", LayoutIds.rd_item_hud_style);
      sKeys.put("layout/rd_item_radar_0", LayoutIds.rd_item_radar);
    }
  }
}
