// Stand-in for the GoogleDirection library's DirectionConverter (no registry serves it): only what this app calls.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class DirectionConverter {

    private DirectionConverter() {
    }

    // The width is given in dp and turned into pixels with the screen's xdpi.
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> points, int width, int color) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        return new PolylineOptions().addAll(points).width(width * xdpi / 160).color(color);
    }
}
