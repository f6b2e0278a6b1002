package com.jalvibex.radar;

/**
 * The same variable ids as {@link BR}, under the name some bindings use; all is _all.
 */
public final class BindingVariables extends BR {
  public static final int all = _all;

  private BindingVariables() {
  }
}
