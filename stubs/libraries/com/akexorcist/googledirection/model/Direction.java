// Stand-in for the GoogleDirection library's Direction (no registry serves it): only what this app calls.
package com.akexorcist.googledirection.model;

import java.util.List;

public final class Direction {

    private final String status;
    private final List<Route> routes;

    public Direction(String status, List<Route> routes) {
        this.status = status;
        this.routes = routes;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }

    public List<Route> getRouteList() {
        return routes;
    }
}
