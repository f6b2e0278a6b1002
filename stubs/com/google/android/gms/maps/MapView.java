// Stand-in for Google Play services' com.google.android.gms.maps.MapView
// (the real map renderer is not available here). A plain view that owns a stand-in GoogleMap and
// draws it on its canvas. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String CAMERA_STATE = "com.google.android.gms.maps.MapView.camera";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Creates the map, at the camera saved by onSaveInstanceState if there is one. */
    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_STATE);
        CameraPosition.Builder camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2);
        if (saved != null) {
            camera.target(new LatLng(saved[0], saved[1])).zoom((float) saved[2]).bearing((float) saved[3]);
        }
        map = new GoogleMap(this, camera.build());
        for (OnMapReadyCallback callback : waiting) deliver(callback);
        waiting.clear();
        invalidate();
    }

    /** The callback runs on the main looper once the map exists (after onCreate). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        handler.post(() -> {
            if (map == ready) callback.onMapReady(ready);
        });
    }

    // The plain canvas holds no tiles, GL surface or network state, so these lifecycle calls have
    // nothing to start, pause or free.
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onLowMemory() {}

    public void onDestroy() {
        map = null;
        waiting.clear();
        invalidate();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) map.saveCamera(outState, CAMERA_STATE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The real MapView shows the map in a child view of its own, while this stub paints the
        // map straight onto this view's canvas, so it changes on screen only when this view is
        // invalidated.
        if (map != null) map.draw(canvas, getWidth(), getHeight());
    }
}
