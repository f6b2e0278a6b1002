/*
 * Copies ids from the generated R.id class into public static int fields of the same names. The
 * ids cover views, fragments, actions and the nav_graph entry, and all of them are copied when the
 * class is first initialized. The fields are not final, so they cannot be switch case labels.
 * Click or lookup logic keyed on them has to compare with if-else, and any assignment to a field
 * changes what later readers get.
 */
package com.jalvibex.radar;

/**
 * View and navigation ids.
 */
public final class ViewIds {

  /**
   * HUDStyleFragment is the one id here without the rd_ prefix. The action_ names below spell out
   * source_to_target pairs, and one of them starts from HUDStyleFragment.
   */
  public static int HUDStyleFragment = R.id.HUDStyleFragment;

  /**
   * If this id is passed to a Jetpack Navigation NavController, the action resolves only while its
   * source destination is current; otherwise the library throws IllegalArgumentException.
   */
  public static int action_HUDStyleFragment_to_rd_headUpDisplayFragment = R.id.action_HUDStyleFragment_to_rd_headUpDisplayFragment;

  /**
   * Three actions target rd_briefFragment, one each from the history, map and radar detector
   * fragments. Each source needs its own action id to reach it.
   */
  public static int action_historyFragment_to_briefFragment = R.id.action_historyFragment_to_briefFragment;

  public static int action_mapFragment_to_briefFragment = R.id.action_mapFragment_to_briefFragment;

  public static int action_radarDetectorFragment_to_briefFragment = R.id.action_radarDetectorFragment_to_briefFragment;

  /**
   * backBtn and backButton are distinct ids. findViewById with the one a layout lacks returns
   * null, which only shows at run time.
   */
  public static int backBtn = R.id.backBtn;

  public static int backButton = R.id.backButton;

  public static int buttonContinue = R.id.buttonContinue;

  public static int buttonGoToSettings = R.id.buttonGoToSettings;

  public static int buttonNo = R.id.buttonNo;

  public static int buttonYes = R.id.buttonYes;

  public static int button_close = R.id.button_close;

  public static int constraintLayout = R.id.constraintLayout;

  public static int constraintLayout2 = R.id.constraintLayout2;

  /**
   * defaultMapBtn and satelliteMapBtn are separate ids, so a handler telling them apart compares
   * against each one.
   */
  public static int defaultMapBtn = R.id.defaultMapBtn;

  public static int guideline3 = R.id.guideline3;

  public static int guideline4 = R.id.guideline4;

  public static int guideline5 = R.id.guideline5;

  public static int history_container = R.id.history_container;

  public static int hudStyleImageV = R.id.hudStyleImageV;

  /**
   * The numbered imageView, linearLayout and textView ids are in text order, so imageView10 comes
   * before imageView2. Numbers not listed, such as imageView1 or imageView11, have no field.
   */
  public static int imageView = R.id.imageView;

  public static int imageView10 = R.id.imageView10;

  public static int imageView13 = R.id.imageView13;

  public static int imageView15 = R.id.imageView15;

  public static int imageView16 = R.id.imageView16;

  public static int imageView17 = R.id.imageView17;

  public static int imageView19 = R.id.imageView19;

  public static int imageView2 = R.id.imageView2;

  public static int imageView20 = R.id.imageView20;

  public static int imageView21 = R.id.imageView21;

  public static int imageView22 = R.id.imageView22;

  public static int imageView28 = R.id.imageView28;

  public static int imageView29 = R.id.imageView29;

  public static int imageView3 = R.id.imageView3;

  public static int imageView30 = R.id.imageView30;

  public static int imageView31 = R.id.imageView31;

  public static int imageView32 = R.id.imageView32;

  public static int imageView33 = R.id.imageView33;

  public static int imageView4 = R.id.imageView4;

  public static int imageView44 = R.id.imageView44;

  public static int imageView45 = R.id.imageView45;

  public static int imageView5 = R.id.imageView5;

  public static int imageView6 = R.id.imageView6;

  public static int imageView7 = R.id.imageView7;

  public static int imageView8 = R.id.imageView8;

  public static int imageView9 = R.id.imageView9;

  public static int linearLayout = R.id.linearLayout;

  public static int linearLayout10 = R.id.linearLayout10;

  public static int linearLayout11 = R.id.linearLayout11;

  public static int linearLayout2 = R.id.linearLayout2;

  public static int linearLayout3 = R.id.linearLayout3;

  public static int linearLayout4 = R.id.linearLayout4;

  public static int linearLayout5 = R.id.linearLayout5;

  public static int linearLayout6 = R.id.linearLayout6;

  public static int linearLayout7 = R.id.linearLayout7;

  public static int linearLayout8 = R.id.linearLayout8;

  public static int linearLayout9 = R.id.linearLayout9;

  /**
   * mMapView and mapView are two different ids, and a lookup must use the one that the inflated
   * layout declares.
   */
  public static int mMapView = R.id.mMapView;

  public static int mapView = R.id.mapView;

  public static int materialButton2 = R.id.materialButton2;

  public static int materialCardView = R.id.materialCardView;

  public static int materialCardView2 = R.id.materialCardView2;

  public static int materialCardView3 = R.id.materialCardView3;

  public static int myLocationBtn = R.id.myLocationBtn;

  /**
   * nav_graph identifies the graph itself rather than a view or destination inside it.
   */
  public static int nav_graph = R.id.nav_graph;

  public static int needleImageV = R.id.needleImageV;

  public static int noBtn = R.id.noBtn;

  public static int radar_limit_speed = R.id.radar_limit_speed;

  public static int radar_limit_unit = R.id.radar_limit_unit;

  /**
   * Code that checks the selected distance unit compares against these two ids.
   * RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked, which matches neither.
   */
  public static int radioButtonKilometer = R.id.radioButtonKilometer;

  public static int radioButtonMile = R.id.radioButtonMile;

  public static int radioGroupDistanceUnits = R.id.radioGroupDistanceUnits;

  /**
   * The rd_ fragment ids name destinations, while rd_fragmentContainerView is a separate id for
   * the view that hosts them.
   */
  public static int rd_briefFragment = R.id.rd_briefFragment;

  public static int rd_fragmentContainerView = R.id.rd_fragmentContainerView;

  public static int rd_headUpDisplayFragment = R.id.rd_headUpDisplayFragment;

  public static int rd_historyFragment = R.id.rd_historyFragment;

  public static int rd_homeFragment = R.id.rd_homeFragment;

  public static int rd_mapFragment = R.id.rd_mapFragment;

  public static int rd_radarDetectorFragment = R.id.rd_radarDetectorFragment;

  public static int rd_satelliteMapsFragment = R.id.rd_satelliteMapsFragment;

  public static int rd_settingsFragment = R.id.rd_settingsFragment;

  public static int recyclerView = R.id.recyclerView;

  public static int satelliteMapBtn = R.id.satelliteMapBtn;

  public static int textView = R.id.textView;

  public static int textView10 = R.id.textView10;

  public static int textView11 = R.id.textView11;

  public static int textView17 = R.id.textView17;

  public static int textView18 = R.id.textView18;

  public static int textView2 = R.id.textView2;

  public static int textView20 = R.id.textView20;

  public static int textView22 = R.id.textView22;

  public static int textView23 = R.id.textView23;

  public static int textView24 = R.id.textView24;

  public static int textView25 = R.id.textView25;

  public static int textView3 = R.id.textView3;

  public static int textView4 = R.id.textView4;

  public static int textView44 = R.id.textView44;

  public static int textView5 = R.id.textView5;

  public static int textView6 = R.id.textView6;

  public static int textView7 = R.id.textView7;

  public static int textView8 = R.id.textView8;

  public static int textView9 = R.id.textView9;

  public static int toggleMirror = R.id.toggleMirror;

  public static int total_brief_container = R.id.total_brief_container;

  public static int view = R.id.view;

  public static int view2 = R.id.view2;

  public static int view3 = R.id.view3;

  public static int view4 = R.id.view4;

  /**
   * yesBtn and noBtn are different ids from buttonYes and buttonNo. Code has to use the pair that
   * matches the layout it inflated, or the lookup finds nothing.
   */
  public static int yesBtn = R.id.yesBtn;
}
