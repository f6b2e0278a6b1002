/*
 * Turns View.OnClickListener into a callback that also receives a fixed int id, so one callback
 * can serve many views.
 */
package callback;

import android.view.View;

/**
 * The click listener the bindings hand to their views: it passes each click on to the binding,
 * with the id of the expression that the listener stands for.
 */
public final class ClickHandler implements View.OnClickListener {
  final ClickCallback mListener;
  final int mSourceId;

  public ClickHandler(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    // The id is fixed at construction; the clicked view is passed on unchanged.
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
