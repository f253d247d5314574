// Stand-in for Google Maps' OnMapReadyCallback (no registry serves play-services-maps): only what this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
