package resources;

import com.jalvibex.easyad.R;

/**
 * Resource ids of the tutorial screen, read from R when this class initializes.
 */
public final class ResourceIds {

  /**
   * Icon of the tutorial's next button.
   */
  public static int next = R.drawable.next;
}
