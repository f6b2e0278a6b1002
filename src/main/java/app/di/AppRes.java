/*
 * Mirrors the app module's R string and drawable ids as non-final static ints in nested classes
 * named like R's.
 */
package app.di;

import com.talralio.map.kozalakug.R;

/**
 * String and drawable resource ids, read from R when each nested class first initializes.
 */
public final class AppRes {

  public static final class string {

    /**
     * Not final, so uses read this field at run time instead of a copy fixed when they were
     * compiled.
     */
    public static int onb_title_1 = R.string.onb_title_1;

    public static int onb_title_2 = R.string.onb_title_2;

    public static int onb_title_3 = R.string.onb_title_3;

    public static int onb_title_4 = R.string.onb_title_4;

    public static int onb_title_5 = R.string.onb_title_5;

    public static int onb_title_6 = R.string.onb_title_6;

    public static int rd_continue = R.string.rd_continue;
  }

  public static final class drawable {

    public static int ic_continue = R.drawable.ic_continue;

    public static int img_did_you_know = R.drawable.img_did_you_know;
  }
}
