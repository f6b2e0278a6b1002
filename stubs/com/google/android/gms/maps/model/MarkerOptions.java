// Stand-in for Google Play services' com.google.android.gms.maps.model.MarkerOptions
// (the real maps library is not available here); only the members the app calls.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
