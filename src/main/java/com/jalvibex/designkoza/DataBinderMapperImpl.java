/*
 * Maps the four layouts of this design module to their binding classes. A layout resource id is
 * first turned into a private index from 1 to 4 through a SparseIntArray, then the root view's tag
 * is checked against that layout's expected tag string before the binding is built. The reverse
 * lookup, from tag string to layout id, and the lookup from a binding-variable id to its name use
 * nested holder classes whose static tables fill when each holder is first touched.
 * collectDependencies names the other mappers this one relies on.
 */
package com.jalvibex.designkoza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.koza.main.DesignLayoutIds;

import designbinding.DialogConsentBinding;
import designbinding.DialogMarketQuestionBinding;
import designbinding.DialogRateBinding;
import designbinding.RateStarWidgetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of ours".
   */
  private static final int LAYOUT_KOZADIALOGCONSENT = 1;

  private static final int LAYOUT_KOZADIALOGMARKETQUESTION = 2;

  private static final int LAYOUT_KOZADIALOGRATE = 3;

  private static final int LAYOUT_KOZARATESTARWIDGET = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DesignLayoutIds.koza_dialog_consent, LAYOUT_KOZADIALOGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DesignLayoutIds.koza_dialog_market_question, LAYOUT_KOZADIALOGMARKETQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DesignLayoutIds.koza_dialog_rate, LAYOUT_KOZADIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DesignLayoutIds.koza_rate_star_widget, LAYOUT_KOZARATESTARWIDGET);
  }

  /**
   * Builds a new list holding three new mapper instances on every call; the capacity matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvibex.easyad.DataBinderMapperImpl());
    result.add(new com.jalvibex.easyadutils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: DesignLayoutIds.koza_dialog_rate gives 3, the tag must then equal
    // "layout/koza_dialog_rate_0", and a DialogRateBinding is returned; an unknown id gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException instead of returning null; a
      // tag with the wrong value throws IllegalArgumentException in its case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KOZADIALOGCONSENT: {
          if ("layout/koza_dialog_consent_0".equals(tag)) {
            return new DialogConsentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for koza_dialog_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_KOZADIALOGMARKETQUESTION: {
          if ("layout/koza_dialog_market_question_0".equals(tag)) {
            return new DialogMarketQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for koza_dialog_market_question is invalid. Received: " + tag);
        }
        case  LAYOUT_KOZADIALOGRATE: {
          if ("layout/koza_dialog_rate_0".equals(tag)) {
            return new DialogRateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for koza_dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_KOZARATESTARWIDGET: {
          if ("layout/koza_rate_star_widget_0".equals(tag)) {
            return new RateStarWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for koza_rate_star_widget is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty arrays return null before any lookup; for a known layout only the tag of
   * views[0] is checked, and every path that does not throw returns null.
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
   * Inverse of the tag check in getDataBinder: gives the layout id for an exact tag string, or 0
   * for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get yields null for an id not registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.controller, "controller");
      sKeys.put(BR.rate, "rate");
    }
  }

  /**
   * These tag strings must stay identical to the ones compared in getDataBinder, or getLayoutId
   * and getDataBinder disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/koza_dialog_consent_0", DesignLayoutIds.koza_dialog_consent);
      sKeys.put("layout/koza_dialog_market_question_0", DesignLayoutIds.koza_dialog_market_question);
      sKeys.put("layout/koza_dialog_rate_0", DesignLayoutIds.koza_dialog_rate);
      sKeys.put("layout/koza_rate_star_widget_0", DesignLayoutIds.koza_rate_star_widget);
    }
  }
}
