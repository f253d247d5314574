// Stand-in for the GoogleDirection library's Route (no registry serves it): only what this app calls.
package com.akexorcist.googledirection.model;

import java.util.List;

public final class Route {

    private final String summary;
    private final List<Leg> legs;
    private final RoutePolyline overviewPolyline;

    public Route(String summary, List<Leg> legs, RoutePolyline overviewPolyline) {
        this.summary = summary;
        this.legs = legs;
        this.overviewPolyline = overviewPolyline;
    }

    public String getSummary() {
        return summary;
    }

    public List<Leg> getLegList() {
        return legs;
    }

    public RoutePolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
