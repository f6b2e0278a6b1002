// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptorFactory
// (the real maps library is not available here); only the factory the app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Works at any time in this stub, whereas the real factory throws until the maps SDK has
        // been initialized.
        return new BitmapDescriptor(image);
    }
}
