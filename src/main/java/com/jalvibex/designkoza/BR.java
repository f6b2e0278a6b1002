/*
 * Fixed variable ids 0 to 2; 0 is _all, meaning every variable.
 */
package com.jalvibex.designkoza;

/**
 * Ids of the variables the design bindings declare (the rate dialog's controller and rate).
 */
public class BR {
  public static final int _all = 0;

  public static final int controller = 1;

  public static final int rate = 2;
}
