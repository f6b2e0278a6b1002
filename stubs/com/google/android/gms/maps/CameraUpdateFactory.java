// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory
// (the real map renderer is not available here); only the factories the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(current -> new CameraPosition.Builder()
                .target(latLng).zoom(zoom).bearing(current.bearing).build());
    }

    /** Centres the bounds and picks the largest zoom at which they fit width x height less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(current -> {
            double west = GoogleMap.worldX(bounds.southwest.longitude);
            double east = GoogleMap.worldX(bounds.northeast.longitude);
            if (east < west) east += 1; // the bounds cross the antimeridian
            double north = GoogleMap.worldY(bounds.northeast.latitude);
            double south = GoogleMap.worldY(bounds.southwest.latitude);
            double tile = GoogleMap.tileSize();
            double fitX = Math.max(1, width - 2 * padding) / Math.max((east - west) * tile, 1e-12);
            double fitY = Math.max(1, height - 2 * padding) / Math.max((south - north) * tile, 1e-12);
            float zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
            LatLng centre = new LatLng(GoogleMap.latitudeOf((north + south) / 2),
                    GoogleMap.longitudeOf((west + east) / 2));
            return new CameraPosition.Builder().target(centre).zoom(zoom).bearing(0).build();
        });
    }
}
