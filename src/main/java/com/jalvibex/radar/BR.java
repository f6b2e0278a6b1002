/*
 * Fixed variable ids 1 to 14 in alphabetical order of name, after _all at 0. They belong to this
 * module: the kozalakug mapper names another set, where viewModel is 28 rather than 14.
 */
package com.jalvibex.radar;

/**
 * Ids of the variables the radar bindings declare. _all is 0, the id a LiveData change arrives
 * with.
 */
public class BR {
  public static final int _all = 0;

  public static final int count = 1;

  public static final int enabled = 2;

  public static final int flag = 3;

  public static final int handler = 4;

  public static final int headUpState = 5;

  public static final int listener = 6;

  public static final int mirrored = 7;

  public static final int poi = 8;

  public static final int settings = 9;

  public static final int settingsConfig = 10;

  public static final int settingsListener = 11;

  public static final int trip = 12;

  public static final int tripViewModel = 13;

  public static final int viewModel = 14;
}
