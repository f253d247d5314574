// Stand-in for Google Maps' CircleOptions (no registry serves play-services-maps): only what this app calls.
package com.google.android.gms.maps.model;

public final class CircleOptions {

    private LatLng center;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }
}
