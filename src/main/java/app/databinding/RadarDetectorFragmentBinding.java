/*
 * Holds typed references to the eighteen views of the radar detector layout, plus the three
 * variables its binding accepts: settings, a trip view model and a click handler. Setters are
 * abstract, so a subclass controls how each change is bound. Getters return the last stored value,
 * which is null until set. The static inflate methods create the view tree from
 * rd_fragment_radar_detector and cast the binding created for it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RadarDetectorFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.ImageView addIcon;
    @NonNull
    public final android.widget.ImageView deleteIcon;
    @NonNull
    public final android.widget.ImageView helpIcon;
    @NonNull
    public final android.widget.LinearLayout historyContainer;
    @NonNull
    public final android.widget.LinearLayout totalContainer;
    @NonNull
    public final android.widget.LinearLayout cardContainer;
    /**
     * The subclass shows this list and hides countText when trips exist, and does the reverse
     * otherwise.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final android.widget.TextView timeLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    /**
     * These fields hold the latest values from the setters below. Subclasses read them at bind
     * time and may see null.
     */
    protected com.jalvibex.radar.model.SettingsConfig mSettings;
    protected app.radar.ui.TripViewModel mViewModel;
    protected com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers mListener;

    /**
     * Stores the views the subclass located. Callers must pass them in this parameter order, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RadarDetectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView searchIcon
        , android.widget.ImageView addIcon
        , android.widget.ImageView deleteIcon
        , android.widget.ImageView helpIcon
        , android.widget.LinearLayout historyContainer
        , android.widget.LinearLayout totalContainer
        , android.widget.LinearLayout cardContainer
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.TextView titleText
        , android.widget.TextView distanceText
        , android.widget.TextView countText
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView speedText
        , android.widget.TextView timeLabel
        , androidx.constraintlayout.widget.ConstraintLayout summaryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.searchIcon = searchIcon;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.helpIcon = helpIcon;
        this.historyContainer = historyContainer;
        this.totalContainer = totalContainer;
        this.cardContainer = cardContainer;
        this.historyList = historyList;
        this.titleText = titleText;
        this.distanceText = distanceText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.speedText = speedText;
        this.timeLabel = timeLabel;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setSettings(@Nullable com.jalvibex.radar.model.SettingsConfig settings);

    /**
     * The subclass binds this setter under the tripViewModel variable id, so anyone setting it
     * through setVariable must use that id.
     */
    public abstract void setViewModel(@Nullable app.radar.ui.TripViewModel viewModel);

    public abstract void setListener(@Nullable com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers listener);

    @Nullable
    public com.jalvibex.radar.model.SettingsConfig getSettings() { return mSettings; }

    @Nullable
    public app.radar.ui.TripViewModel getViewModel() { return mViewModel; }

    @Nullable
    public com.jalvibex.radar.ui.radardetector.RadarDetectorFragment.RadarClickHandlers getListener() { return mListener; }

    @NonNull
    public static RadarDetectorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RadarDetectorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding created for the layout is not of this type.
        // With attachToRoot false, root only supplies layout parameters.
        return (RadarDetectorFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvibex.radar.LayoutIds.rd_fragment_radar_detector, root, attachToRoot, bindingComponent);
    }

}
