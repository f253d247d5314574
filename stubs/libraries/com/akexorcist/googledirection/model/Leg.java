// Stand-in for the GoogleDirection library's Leg (no registry serves it): only what this app calls.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class Leg {

    private final Info distance;
    private final Info duration;
    private final ArrayList<LatLng> directionPoints;

    public Leg(Info distance, Info duration, ArrayList<LatLng> directionPoints) {
        this.distance = distance;
        this.duration = duration;
        this.directionPoints = directionPoints;
    }

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        return directionPoints;
    }
}
