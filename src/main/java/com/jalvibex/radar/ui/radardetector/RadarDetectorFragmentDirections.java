/*
 * Builds the navigation action from the radar detector screen to the brief screen, with an
 * optional tripId argument. A caller takes an instance from actionToBriefFragment, may chain
 * setTripId, and hands it to navigation, which reads getActionId and getArguments.
 */
package com.jalvibex.radar.ui.radardetector;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalvibex.radar.ViewIds;

import java.util.HashMap;

public class RadarDetectorFragmentDirections {
  @NonNull
  public static ActionRadarDetectorFragmentToBriefFragment actionToBriefFragment() {
    return new ActionRadarDetectorFragmentToBriefFragment();
  }

  public static class ActionRadarDetectorFragmentToBriefFragment implements NavDirections {
    /**
     * Contains a tripId entry, boxed as a Long, only once setTripId has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionRadarDetectorFragmentToBriefFragment() {
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tripId")) {
        long tripId = (long) arguments.get("tripId");
        __result.putLong("tripId", tripId);
      } else {
        // Even when tripId is unset, the key is written with -1, so the brief screen always
        // receives it.
        __result.putLong("tripId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_radarDetectorFragment_to_briefFragment;
    }

    public long getTripId() {
      // A missing entry gives -1, the value getArguments passes on.
      return arguments.containsKey("tripId") ? (long) arguments.get("tripId") : -1;
    }

    @NonNull
    public ActionRadarDetectorFragmentToBriefFragment setTripId(long tripId) {
      this.arguments.put("tripId", tripId);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRadarDetectorFragmentToBriefFragment that = (ActionRadarDetectorFragmentToBriefFragment) object;
      // Set and unset are told apart. An action given setTripId(-1) is not equal to one never
      // given a tripId, although both report -1 and hash the same.
      if (arguments.containsKey("tripId") != that.arguments.containsKey("tripId")) {
        return false;
      }
      if (getTripId() != that.getTripId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes both 32-bit halves of the id into the hash. For tripId -1 the halves cancel to 0, so
      // the hash depends only on the action id.
      result = 31 * result + (int)(getTripId() ^ (getTripId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRadarDetectorFragmentToBriefFragment(actionId=" + getActionId() + "){"
          + "tripId=" + getTripId()
          + "}";
    }
  }
}
