/*
 * Builds the navigation action from the history screen to the brief screen. The static factory
 * returns an action with no trip id. setTripId stores one and returns the same object, so calls
 * chain. getArguments writes that id to a Bundle under tripId, or -1 when none was set, and
 * getActionId gives the action resource id.
 */
package com.jalvibex.radar.ui.history;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * 历史页 Safe Args 导航输出类。
 */
public class HistoryFragmentDirections {
    @NonNull
    public static ActionHistoryFragmentToBriefFragment actionHistoryFragmentToBriefFragment() {
        return new ActionHistoryFragmentToBriefFragment();
    }

    public static class ActionHistoryFragmentToBriefFragment implements NavDirections {
        /**
         * Holds tripId only after setTripId; otherwise the key is absent and the getters fall back
         * to -1.
         */
        private final HashMap arguments = new HashMap();

        private ActionHistoryFragmentToBriefFragment() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing the action later does not alter
            // bundles already returned.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("tripId")) {
                long tripId;
                tripId = (long) arguments.get("tripId");
                __outArguments.putLong("tripId", tripId);
            } else {
                __outArguments.putLong("tripId", -1L);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return com.jalvibex.radar.R.id.action_historyFragment_to_briefFragment;
        }

        public long getTripId() {
            // An unset tripId gives -1, as getArguments() writes it.
            return arguments.containsKey("tripId") ? (long) arguments.get("tripId") : -1L;
        }

        @NonNull
        public ActionHistoryFragmentToBriefFragment setTripId(long tripId) {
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
            ActionHistoryFragmentToBriefFragment that = (ActionHistoryFragmentToBriefFragment) object;
            // An unset action and one set to -1 compare unequal, although getArguments() writes both as -1.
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
            // An unset action and tripId -1 both fold to 0, giving 961 plus the action id, so they
            // share a hash while equals tells them apart.
            result = 31 * result + (int)(getTripId() ^ (getTripId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the id getTripId reports, so an unset action shows -1.
            return "ActionHistoryFragmentToBriefFragment(actionId=" + getActionId() + "){"
                + "tripId=" + getTripId()
                + "}";
        }
    }
}
