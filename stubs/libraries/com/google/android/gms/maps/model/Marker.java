// Stand-in for Google Maps' Marker (no registry serves play-services-maps): a point kept in its map's
// marker list until remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final List<Marker> owner;

    // owner is the map's marker list; GoogleMap.addMarker makes markers.
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
