/*
 * Holds a map view and an image view from the satellite maps layout, with no bindable variables.
 * Static inflate methods build that layout and cast the binding created for it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SatelliteMapsFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.gms.maps.MapView mapView;
    @NonNull
    public final android.widget.ImageView backgroundIcon;

    protected SatelliteMapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.maps.MapView mapView
        , android.widget.ImageView backgroundIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.backgroundIcon = backgroundIcon;
    }

    @NonNull
    public static SatelliteMapsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SatelliteMapsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for this layout is of
        // another type. With attachToRoot false, root only supplies layout parameters.
        return (SatelliteMapsFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvibex.radar.LayoutIds.rd_fragment_satellite_maps, root, attachToRoot, bindingComponent);
    }

}
