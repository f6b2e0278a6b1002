/*
 * Holds typed references to the views of the map layout and the six variables a binding for it
 * accepts. The setters are abstract, so a subclass decides how each change reaches the views. Only
 * three getters exist, and each returns the stored field, which is null until its setter runs. The
 * static inflate methods build the view tree from the rd_fragment_map layout and cast the binding
 * created for it to this type. Callers then set variables and let the subclass bind them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MapFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView compassIcon;
    @NonNull
    public final android.widget.ImageView centerIcon;
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView limitText;
    /**
     * These fields hold the last value passed to the matching setter, and any of them may be null.
     * Subclasses read them when they rebind.
     */
    protected Boolean mEnabled;
    /**
     * Filled by setMapType, not by a setter named after the field, and returned by getMapType.
     */
    protected Integer mCount;
    protected com.jalvibex.radar.ui.TrackViewModel mViewModel;
    protected com.jalvibex.radar.model.SettingsConfig mSettings;
    protected com.jalvibex.radar.model.RadarPoiEntity mPoi;
    protected com.jalvibex.radar.ui.map.MapFragment.MapControls mListener;

    /**
     * Stores the views the subclass already located, in the order of this parameter list.
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView compassIcon
        , android.widget.ImageView centerIcon
        , com.google.android.gms.maps.MapView mapView
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView speedText
        , android.widget.TextView unitText
        , android.widget.ImageView rightIcon
        , android.widget.TextView distanceText
        , android.widget.TextView limitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.compassIcon = compassIcon;
        this.centerIcon = centerIcon;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.speedText = speedText;
        this.unitText = unitText;
        this.rightIcon = rightIcon;
        this.distanceText = distanceText;
        this.limitText = limitText;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * The parameter is named count because the value lands in mCount. getMapType returns that same
     * value.
     */
    public abstract void setMapType(@Nullable Integer count);

    public abstract void setViewModel(@Nullable com.jalvibex.radar.ui.TrackViewModel viewModel);

    public abstract void setSettings(@Nullable com.jalvibex.radar.model.SettingsConfig settings);

    public abstract void setPoi(@Nullable com.jalvibex.radar.model.RadarPoiEntity poi);

    public abstract void setListener(@Nullable com.jalvibex.radar.ui.map.MapFragment.MapControls listener);

    @Nullable
    public Integer getMapType() { return mCount; }

    @Nullable
    public com.jalvibex.radar.model.SettingsConfig getSettings() { return mSettings; }

    @Nullable
    public com.jalvibex.radar.ui.map.MapFragment.MapControls getListener() { return mListener; }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding registered for it. The cast
        // throws ClassCastException if that binding is not a MapFragmentBinding. With attachToRoot
        // false, root only supplies layout parameters.
        return (MapFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvibex.radar.LayoutIds.rd_fragment_map, root, attachToRoot, bindingComponent);
    }

}
