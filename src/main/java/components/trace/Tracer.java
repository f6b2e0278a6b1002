/*
 * Static pass-throughs to android.os.Trace for opening and closing a section.
 */
package components.trace;

import android.os.Trace;

public final class Tracer {

  public static void beginTrace(String tag) {
    Trace.beginSection(tag);
  }

  public static void endTrace() {
    Trace.endSection();
  }
}
