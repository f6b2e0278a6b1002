// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker
// (the real maps library is not available here); only the members the app calls, plus what the
// stand-in GoogleMap needs to make and draw it.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final Runnable changed;
    private final LatLng position;
    private BitmapDescriptor icon;

    /** Made by the stand-in GoogleMap, which keeps its markers in owner and redraws on changed. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable changed) {
        this.position = options.getPosition();
        this.owner = owner;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    /** No title or snippet can be set, so, as on the real map, there is no info window to show. */
    public void showInfoWindow() {}

    public void remove() {
        if (owner.remove(this)) changed.run();
    }

    /** Draws the icon with its bottom centre on (x, y), as the real default anchor; a red dot without one. */
    public void draw(Canvas canvas, float x, float y) {
        if (icon != null) {
            canvas.drawBitmap(icon.bitmap, x - icon.bitmap.getWidth() / 2f, y - icon.bitmap.getHeight(), null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y - 12, 12, paint);
        }
    }
}
