// Stand-in for the GoogleDirection library's request builder (no registry serves it). It does not call
// Google: it answers with one straight route, its great-circle length and a 50 km/h driving time.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public final class GoogleDirection {

    private static final double EARTH_RADIUS_METRES = 6371000;
    private static final double SPEED_METRES_PER_SECOND = 50000.0 / 3600;
    private static final int STEPS = 5;
    private static final String SUMMARY = "Direct route";

    /**
     * The key is kept but never sent, unlike the library, which passes it to the Directions
     * service with each request.
     */
    private final String serverKey;
    private LatLng origin;
    private LatLng destination;
    private String transportMode;
    private boolean alternativeRoute;
    private String language;

    private GoogleDirection(String serverKey) {
        this.serverKey = serverKey;
    }

    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection(serverKey);
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /**
     * The mode is stored but never read, so the distance and time are the same for any mode; the
     * library sends the mode to the service.
     */
    public GoogleDirection transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    // Only one route is ever made, even when alternatives are asked for.
    public GoogleDirection alternativeRoute(boolean alternativeRoute) {
        this.alternativeRoute = alternativeRoute;
        return this;
    }

    // Texts are always in English.
    public GoogleDirection language(String language) {
        this.language = language;
        return this;
    }

    // The answer is posted to the main thread.
    public void execute(final DirectionCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (origin == null || destination == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDirectionFailure(new IllegalArgumentException("origin and destination are required"));
                }
            });
            return;
        }

        int metres = (int) Math.round(distanceMetres(origin, destination));
        int seconds = (int) Math.round(metres / SPEED_METRES_PER_SECOND);
        Info distance = new Info(String.format(Locale.US, "%.1f km", metres / 1000.0), String.valueOf(metres));
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        Info duration = new Info(minutes + (minutes == 1 ? " min" : " mins"), String.valueOf(seconds));

        ArrayList<LatLng> points = new ArrayList<>();
        for (int i = 0; i <= STEPS; i++) {
            double f = (double) i / STEPS;
            points.add(new LatLng(origin.latitude + (destination.latitude - origin.latitude) * f,
                    origin.longitude + (destination.longitude - origin.longitude) * f));
        }

        ArrayList<Leg> legs = new ArrayList<>();
        legs.add(new Leg(distance, duration, points));
        ArrayList<Route> routes = new ArrayList<>();
        routes.add(new Route(SUMMARY, legs, new RoutePolyline(points)));
        final Direction direction = new Direction("OK", routes);
        final String rawBody = "{\"status\":\"OK\",\"routes\":[{\"summary\":\"" + SUMMARY + "\",\"legs\":[{"
                + "\"distance\":{\"text\":\"" + distance.getText() + "\",\"value\":" + metres + "},"
                + "\"duration\":{\"text\":\"" + duration.getText() + "\",\"value\":" + seconds + "}}]}]}";

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDirectionSuccess(direction, rawBody);
            }
        });
    }

    // haversine distance
    private static double distanceMetres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
