/*
 * Builds the navigation action from the map screen to the brief screen, which carries an optional
 * tripId argument. A caller gets an instance from actionToBriefFragment, may chain setTripId, and
 * passes it to navigation, which reads getActionId and getArguments.
 */
package com.jalvibex.radar.ui.map;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalvibex.radar.ViewIds;

import java.util.HashMap;

public class MapFragmentDirections {
  @NonNull
  public static ActionMapFragmentToBriefFragment actionToBriefFragment() {
    return new ActionMapFragmentToBriefFragment();
  }

  public static class ActionMapFragmentToBriefFragment implements NavDirections {
    /**
     * Holds tripId, boxed as a Long, only after setTripId has run. An absent key means the
     * argument was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionMapFragmentToBriefFragment() {
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tripId")) {
        long tripId = (long) arguments.get("tripId");
        __result.putLong("tripId", tripId);
      } else {
        // An unset tripId is still written, as -1, so the destination always finds the key.
        __result.putLong("tripId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_mapFragment_to_briefFragment;
    }

    public long getTripId() {
      // A missing value gives -1, the same default that getArguments sends.
      return arguments.containsKey("tripId") ? (long) arguments.get("tripId") : -1;
    }

    @NonNull
    public ActionMapFragmentToBriefFragment setTripId(long tripId) {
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
      ActionMapFragmentToBriefFragment that = (ActionMapFragmentToBriefFragment) object;
      // Presence is compared as well as value. So setTripId(-1) and never setting tripId give
      // unequal objects, although their getTripId and hashCode match.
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
      // Folds the 64-bit id into an int by XOR of its high and low halves. For -1 both halves are
      // all ones, which gives 0.
      result = 31 * result + (int)(getTripId() ^ (getTripId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMapFragmentToBriefFragment(actionId=" + getActionId() + "){"
          + "tripId=" + getTripId()
          + "}";
    }
  }
}
