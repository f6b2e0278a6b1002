/*
 * Fills a trip summary from two variables, tracked by a bitmask: 0x1 for the settings config, 0x2
 * for the trip and 0x4 for a full rebind. Each setter stores its value, ORs in its bit under the
 * lock and requests a rebind. executeBindings() takes and clears the mask, then updates two groups
 * of text views. The date, time and duration texts depend only on the trip, while the distance and
 * speed texts depend on the trip and the config's unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.BR;
import com.jalvibex.radar.ViewIds;
import com.jalvibex.radar.model.DistanceUnit;
import com.jalvibex.radar.model.SettingsConfig;
import com.jalvibex.radar.model.Trip;
import com.jalvibex.radar.ui.history.TripHistoryAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripStatsBindingImpl extends TripStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Stays -1 until the constructor's call to invalidateAll() replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView detailText;

    @NonNull
    private final TextView distanceText;

    @NonNull
    private final TextView averageSpeedText;

    @NonNull
    private final TextView maxSpeedText;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten row and divider ids take slots 7 to 16; the root and the six text views take
        // slots 0 to 6 by tag.
        sViewsWithIds.put(ViewIds.linearLayout5, 7);
        sViewsWithIds.put(ViewIds.linearLayout4, 8);
        sViewsWithIds.put(ViewIds.linearLayout6, 9);
        sViewsWithIds.put(ViewIds.linearLayout8, 10);
        sViewsWithIds.put(ViewIds.linearLayout7, 11);
        sViewsWithIds.put(ViewIds.linearLayout9, 12);
        sViewsWithIds.put(ViewIds.view3, 13);
        sViewsWithIds.put(ViewIds.view, 14);
        sViewsWithIds.put(ViewIds.view2, 15);
        sViewsWithIds.put(ViewIds.view4, 16);
    }

    public TripStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: one root, six text views found by tag and ten views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    private TripStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so slot 8 becomes rowLayout1 and slot 7 becomes
        // rowLayout2; the id table and this list must stay aligned.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[13]
                , (View) bindings[16]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the seven views found by tag have their tags cleared; the ten id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.distanceText = (TextView) bindings[4];
        this.distanceText.setTag(null);
        this.averageSpeedText = (TextView) bindings[5];
        this.averageSpeedText.setTag(null);
        this.maxSpeedText = (TextView) bindings[6];
        this.maxSpeedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4. Both masks in executeBindings() include 0x4, so every view is
            // bound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the settingsConfig and trip ids are accepted; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.settingsConfig == variableId) {
            setSettingsConfig((SettingsConfig) variable);
        }
        else if (BR.trip == variableId) {
            setTrip((Trip) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModelObject, int fieldId) {
        // Neither variable is observed, so a change inside a Trip or SettingsConfig appears only
        // after its setter is called again.
        return false;
    }

    @Override
    public void setSettingsConfig(@Nullable SettingsConfig settingsConfig) {
        this.settingsConfig = settingsConfig;
        synchronized (this) {
            // Bit 0x1 matches mask 0x7 but not 0x6, so a new config reformats the distance and
            // speeds without rebinding the date, time or duration.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingsConfig);
        super.requestRebind();
    }
    @Override
    public void setTrip(@Nullable Trip trip) {
        this.trip = trip;
        synchronized (this) {
            // Bit 0x2 is in both masks, so a new trip refreshes every text view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.trip);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits set by a setter during this pass for the next
            // pass.
            this.dirtyFlags = 0;
        }

        // Reads each variable once, so all six text views are bound from the same pair of values.
        SettingsConfig settingsConfig = this.settingsConfig;
        Trip trip = this.trip;
        String tripAverageSpeedFormattedString = null;
        String tripMaxSpeedFormattedSettingsConfigDistanceUnitString = null;
        String tripDistanceFormattedSettingsConfigDistanceUniString = null;
        String tripMaxSpeedFormattedStringTripMaxSpeedFormattedSet = null;
        DistanceUnit settingsConfigDistanceUnit = null;

        // With a null config the unit passed to the trip's formatters is null; with a null trip
        // all the strings stay null and the three value texts are set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (settingsConfig != null) {
                settingsConfigDistanceUnit = settingsConfig.getDistanceUnit();
            }
            if (trip != null) {
                tripDistanceFormattedSettingsConfigDistanceUniString = trip.distanceFormatted(settingsConfigDistanceUnit);
                tripAverageSpeedFormattedString = trip.averageSpeedFormatted(settingsConfigDistanceUnit);
                tripMaxSpeedFormattedSettingsConfigDistanceUnitString = trip.maxSpeedFormatted(settingsConfigDistanceUnit);
                tripMaxSpeedFormattedStringTripMaxSpeedFormattedSet = String.valueOf(tripMaxSpeedFormattedSettingsConfigDistanceUnitString);
            }
        }
        // Mask 0x6 is the trip bit plus the full rebind, and the three helpers receive the trip
        // even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            TripHistoryAdapter.bindDate(this.titleText, trip);
            TripHistoryAdapter.bindTime(this.subtitleText, trip);
            TripHistoryAdapter.bindDuration(this.detailText, trip);
        }
        // Example: after setSettingsConfig() alone the flags are 0x1, so 0x1 & 0x6 = 0 skips the
        // date line, while 0x1 & 0x7 = 0x1 updates these three texts.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, tripDistanceFormattedSettingsConfigDistanceUniString);
            TextViewBindingAdapter.setText(this.averageSpeedText, tripAverageSpeedFormattedString);
            TextViewBindingAdapter.setText(this.maxSpeedText, tripMaxSpeedFormattedStringTripMaxSpeedFormattedSet);
        }
    }
}
