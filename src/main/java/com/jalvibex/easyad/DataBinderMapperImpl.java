/*
 * Resolves the five layouts of the ad module to their binding classes, using the same two steps as
 * the other mappers: layout id to a private index from 1 to 5, then a tag check on the root view
 * before the binding is constructed. Unknown layout ids give null, and a known layout with a
 * missing or wrong tag throws. The tag-to-layout-id table and the binding-variable name table sit
 * in nested holder classes that fill on first use. Its dependency list is part of the design
 * module's list, which in turn includes this mapper.
 */
package com.jalvibex.easyad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.EasyAdLayoutIds;

import easyadbinding.ActivityOnboardingBinding;
import easyadbinding.ActivityTutorialBinding;
import easyadbinding.AdContainerBinding;
import easyadbinding.DialogLoadingBinding;
import easyadbinding.TutorialPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes 1 to 5 must stay distinct and above 0, since 0 is what SparseIntArray.get returns for
   * an absent key and is read as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 2;

  private static final int LAYOUT_ADCONTAINER = 3;

  private static final int LAYOUT_DIALOGLOADING = 4;

  private static final int LAYOUT_TUTORIALPAGE = 5;

  /**
   * Keyed by EasyAdLayoutIds values; if two of those ids were equal, the later put would replace
   * the earlier one and that layout could no longer be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(EasyAdLayoutIds.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EasyAdLayoutIds.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EasyAdLayoutIds.ad_container, LAYOUT_ADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EasyAdLayoutIds.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EasyAdLayoutIds.tutorial_page, LAYOUT_TUTORIALPAGE);
  }

  /**
   * Returns fresh instances on each call, with the base adapters mapper first and then the utils
   * mapper.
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
    // Example: EasyAdLayoutIds.ad_container maps to 3, and with the tag "layout/ad_container_0" on
    // the view an AdContainerBinding is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a missing tag fails the same way for all five
      // layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          // equals is called on the literal, so a tag that is not a String never matches and ends
          // in the IllegalArgumentException below.
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ADCONTAINER: {
          if ("layout/ad_container_0".equals(tag)) {
            return new AdContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALPAGE: {
          if ("layout/tutorial_page_0".equals(tag)) {
            return new TutorialPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * After the null or empty check, and for a known layout the tag check on views[0], this always
   * returns null; none of the five layouts is bound from several root views.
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
   * A null tag gives 0 directly; an unknown tag makes HashMap.get return null, which the next line
   * also turns into 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before auto-unboxing, which would otherwise throw NullPointerException
    // for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Only id 0 is registered, mapped to "_all", so convertBrIdToString returns null for any other
   * id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys must match the tag strings tested in getDataBinder character for character.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_onboarding_0", EasyAdLayoutIds.activity_onboarding);
      sKeys.put("layout/activity_tutorial_0", EasyAdLayoutIds.activity_tutorial);
      sKeys.put("layout/ad_container_0", EasyAdLayoutIds.ad_container);
      sKeys.put("layout/dialog_loading_0", EasyAdLayoutIds.dialog_loading);
      sKeys.put("layout/tutorial_page_0", EasyAdLayoutIds.tutorial_page);
    }
  }
}
