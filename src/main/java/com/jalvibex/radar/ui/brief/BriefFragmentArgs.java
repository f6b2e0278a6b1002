/*
 * Reads the brief screen's tripId argument from a navigation Bundle. The private constructor
 * leaves fromBundle as the only way to build an instance. fromBundle always stores a tripId, using
 * -1 when the key is missing, so getTripId always has a value to unbox.
 */
package com.jalvibex.radar.ui.brief;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * 旅行简报页参数类。
 */
public class BriefFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    private BriefFragmentArgs() {
    }

    @NonNull
    public static BriefFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BriefFragmentArgs __result = new BriefFragmentArgs();
        bundle.setClassLoader(BriefFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tripId")) {
            long tripId;
            tripId = bundle.getLong("tripId");
            __result.arguments.put("tripId", tripId);
        } else {
            __result.arguments.put("tripId", -1L);
        }
        return __result;
    }

    public long getTripId() {
        return (long) arguments.get("tripId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BriefFragmentArgs that = (BriefFragmentArgs) object;
        // Both sides come from fromBundle and hold the key, so only the value test decides.
        if (arguments.containsKey("tripId") != that.arguments.containsKey("tripId")) {
            return false;
        }
        if (getTripId() != that.getTripId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Xor of the long's two halves: tripId 5 gives result 36, and tripId -1 folds to 0, giving
        // result 31.
        result = 31 * result + (int)(getTripId() ^ (getTripId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BriefFragmentArgs{"
            + "tripId=" + getTripId()
            + "}";
    }
}
