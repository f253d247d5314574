// Stand-in for Google Maps' CameraUpdate (no registry serves play-services-maps): keeps where the camera was asked to go.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final LatLngBounds bounds;
    private final float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, LatLngBounds bounds, float zoom, float zoomBy) {
        this.target = target;
        this.bounds = bounds;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
