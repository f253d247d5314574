// Stand-in for the GoogleDirection library's RoutePolyline (no registry serves it): holds a route's points.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class RoutePolyline {

    private final List<LatLng> points;

    public RoutePolyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
