// Stand-in for Google Maps' Polyline (no registry serves play-services-maps): a drawn line's id,
// points, colour, width and clickable flag.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final String id;
    private final List<LatLng> points;
    private int color;
    private float width;
    private boolean clickable;

    // GoogleMap.addPolyline makes polylines and gives each its own id.
    public Polyline(String id, PolylineOptions options) {
        this.id = id;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
