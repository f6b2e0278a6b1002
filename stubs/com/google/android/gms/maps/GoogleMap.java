// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap
// (the real map renderer is not available here). It keeps what the app sets (map type, camera,
// markers, polylines) and draws it plainly on a canvas: a background by map type, the polylines
// and the markers, in Web Mercator around the camera target. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * No call in this stub checks the thread, whereas the Maps SDK throws IllegalStateException when a
 * GoogleMap method runs off the main thread.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final int NORMAL_GROUND = Color.rgb(242, 239, 233);
    private static final int SATELLITE_GROUND = Color.rgb(52, 64, 44);

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Runnable redraw;
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera;
    private OnCameraIdleListener cameraIdleListener;
    private Runnable pendingFinish;
    private CancelableCallback pendingCallback;

    GoogleMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
        this.redraw = view::invalidate;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The camera jumps to its end position; the callback and the idle listener run on the next
     * turn of the main looper. A move started before that cancels the one in progress.
     */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CancelableCallback interrupted = null;
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
            interrupted = pendingCallback;
        }
        CameraPosition next = update.move.apply(camera);
        camera = new CameraPosition.Builder().target(next.target)
                .zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom))).bearing(next.bearing).build();
        view.invalidate();
        pendingCallback = callback;
        pendingFinish = () -> {
            CancelableCallback finished = pendingCallback;
            pendingFinish = null;
            pendingCallback = null;
            if (finished != null) finished.onFinish();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        };
        handler.post(pendingFinish);
        if (interrupted != null) interrupted.onCancel();
    }

    /** Draws the map at the view's size; a map not yet laid out has nothing to draw and gives null. */
    public final void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap), view.getWidth(), view.getHeight());
        }
        Bitmap snapshot = bitmap;
        handler.post(() -> callback.onSnapshotReady(snapshot));
    }

    void draw(Canvas canvas, int width, int height) {
        // Only satellite gets its own ground in this stub, and every other map type value, terrain
        // and hybrid included, is drawn as normal. The real map renders each type's own imagery.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? SATELLITE_GROUND : NORMAL_GROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            PointF previous = null;
            for (LatLng point : polyline.getPoints()) {
                PointF current = toScreen(point, width, height);
                if (previous != null) canvas.drawLine(previous.x, previous.y, current.x, current.y, paint);
                previous = current;
            }
        }
        for (Marker marker : markers) {
            PointF at = toScreen(marker.getPosition(), width, height);
            marker.draw(canvas, at.x, at.y);
        }
    }

    void saveCamera(android.os.Bundle outState, String key) {
        outState.putDoubleArray(key, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.bearing});
    }

    /** Screen position of a point: world pixels relative to the camera target, turned by the bearing. */
    private PointF toScreen(LatLng point, int width, int height) {
        double scale = tileSize() * Math.pow(2, camera.zoom);
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        dx *= scale;
        double dy = (worldY(point.latitude) - worldY(camera.target.latitude)) * scale;
        double angle = Math.toRadians(-camera.bearing);
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (width / 2.0 + x), (float) (height / 2.0 + y));
    }

    /** Width of the whole world at zoom 0, as on the real map: 256 dp. */
    static double tileSize() {
        return 256 * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Web Mercator x of a longitude, 0..1 from west to east. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, 0..1 from north to south. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double worldX) {
        return worldX * 360 - 180;
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
