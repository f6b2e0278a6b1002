// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback
// (the real map renderer is not available here); only the member the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
