/*
 * Robolectric tests for the route screen opened from the load list's route button, with the
 * platform Geocoder shadowed so every address lookup finds nothing. openRoute drives the shared
 * path: it opens the load list, taps the route button, catches the tracking activity and its
 * GoogleMap from the map fragment, and waits until a polyline is drawn. The other helpers read the
 * tracking and map fields it sets, so it must run first. The tests check the header texts, the
 * marker, the route data kept in AppEngine, the navigation intent, a two-route directions reply
 * fed in by hand, and loads picked from the popup.
 */
package com.fenbedor.lojisoft.abstransport;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomLoadListNewVersion;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomVehicleTrackingActivityNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route from the device to the active load's destination. */
@Config(shadows = RouteTest.UnknownAddressGeocoder.class)
public class RouteTest extends AppTest {

    // The platform's geocoder has no service here: it finds no place for any address (at once,
    // where the real class would wait for the missing service).
    @Implements(Geocoder.class)
    public static class UnknownAddressGeocoder {
        /**
         * An empty list, not null, is returned so a lookup simply finds no place; the not-found
         * panel test depends on this for its load without coordinates.
         */
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return new ArrayList<>();
        }
    }

    /**
     * Set by openRoute from the started activity; null before it runs.
     */
    private DomVehicleTrackingActivityNewVersion tracking;
    /**
     * Delivered by getMapAsync's callback, so it stays null until the map is ready; openRoute's
     * wait checks it before reading polylines.
     */
    private GoogleMap map;

    // Location is allowed and on, and no load was made active before (the app's state lives on
    // between tests).
    @Before
    public void locationOnAndNoActiveLoad() {
        setLocation(true);
        // Clearing the static active load makes openRoute start from the list's first load even
        // when an earlier test tapped another one.
        AppEngine.AcTIVEPositionLoadOBJECT = null;
    }

    // The load list's route button, for its active (first) load.
    private void openRoute() {
        DomLoadListNewVersion list = LoadLinesTest.openLoadList();
        list.findViewById(R.id.btn_route).performClick();
        tracking = next(list, DomVehicleTrackingActivityNewVersion.class);
        ((SupportMapFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // The wait needs both the map and at least one polyline, so each test starts only after
        // the first route has been drawn.
        waitFor(() -> map != null && !map.getPolylines().isEmpty());
    }

    private String text(int id) {
        return ((TextView) tracking.findViewById(id)).getText().toString();
    }

    private LatLng destination() {
        // The first marker is taken to be the destination; it throws on an empty list, which
        // destinationIs checks for first.
        return map.getMarkers().get(0).getPosition();
    }

    private boolean destinationIs(double lat, double lon) {
        // The comparison uses ==, so the marker must carry exactly the given coordinates; with no
        // markers the result is false rather than an index error.
        return !map.getMarkers().isEmpty() && destination().latitude == lat && destination().longitude == lon;
    }

    // Opens the load popup and shows the given load's row, its map drawn.
    private View popupRow(int position) {
        tracking.findViewById(R.id.cmb_orders).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.popuploadlist_recyclerview);
        // Every test here expects three loads in the popup; the row is scrolled into view and the
        // wait holds until its holder exists.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        // Idling the main looper runs the work the binding posted, such as drawing the row's map,
        // before the row is returned.
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tap(View row) {
        Dialog popup = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.swipe_loadlist).performClick();
        // The popup is taken before the click so the check sees that the dialog showing at the
        // time of the tap was closed by it.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theRouteToTheActiveLoadIsShownAndHandedToNavigation() {
        openRoute();
        assertEquals("Position no: POS-0100", text(R.id.txt_positionno));
        assertEquals("Order no: ORD-1001", text(R.id.txt_orderno));
        assertEquals("Stop 1. point", text(R.id.txt_nextorders));
        assertEquals(1, map.getPolylines().size());
        assertTrue(destinationIs(40.9862, 29.0263));
        // Duration and distance are read from the first route's first leg, so the expected texts
        // follow whatever the directions reply held, not fixed strings.
        Leg leg = AppEngine.PRIVATECLASSFORROUTE.get(0).getLegList().get(0);
        assertEquals(leg.getDuration().getText(), text(R.id.txt_distancetime));
        assertEquals(leg.getDistance().getText() + " *Direct route", text(R.id.txt_distancekm_and_roadname));
        assertEquals("Only", text(R.id.txt_optimumroute));
        assertFalse(visible(tracking.getWindow().getDecorView(), R.id.lbl_notfounddestinationinfo));
        // The fullness rate shows as a percent sign before 65; it is waited for rather than read
        // at once.
        waitFor(() -> text(R.id.txt_vehiclefullnesrate).equals("%65"));

        tracking.findViewById(R.id.btn_startroute).performClick();
        Intent navigation = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The navigation URI must carry the test device's coordinates as saddr and the destination
        // marker's as daddr.
        assertTrue(navigation.getDataString().contains("saddr=" + LAT + "," + LON + "&daddr=40.9862,29.0263"));
    }

    private static Route route(String summary, int metres, int seconds, LatLng from, LatLng to) {
        // Distance text is metres / 1000.0 plus " km" (9000 gives "9.0 km"); duration text uses
        // integer division to whole minutes (540 gives "9 mins", 600 gives "10 mins"); each Info
        // keeps the raw number as its value.
        Leg leg = new Leg(new Info(metres / 1000.0 + " km", String.valueOf(metres)), new Info(seconds / 60 + " mins", String.valueOf(seconds)),
                new ArrayList<>(Arrays.asList(from, to)));
        return new Route(summary, new ArrayList<>(Arrays.asList(leg)), new RoutePolyline(new ArrayList<>(Arrays.asList(from, to))));
    }

    @Test
    public void ofTwoRoutesTheFasterIsShownAndTheShorterCanBePicked() {
        openRoute();
        // The directions service answers with an alternative: A is shorter, B faster.
        LatLng from = new LatLng(LAT, LON), to = destination();
        // Calling onDirectionSuccess directly replaces the first reply with two routes; B, at 540
        // seconds against 600, is the faster and must be the one shown.
        tracking.onDirectionSuccess(new Direction("OK", new ArrayList<>(Arrays.asList(
                route("A", 9000, 600, from, to), route("B", 9500, 540, from, to)))), "");
        assertEquals("9 mins", text(R.id.txt_distancetime));
        assertEquals("Faster", text(R.id.txt_optimumroute));

        tracking.findViewById(R.id.btn_popup_route_info).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView routes = popup.findViewById(R.id.list_routes);
        assertEquals(2, routes.getAdapter().getCount());
        // The shorter route's row, reused from the active (faster) one's.
        View shorter = routes.getAdapter().getView(0, routes.getAdapter().getView(1, null, routes), routes);
        // shorter is position 0's row, bound onto a view first built for position 1, the active
        // route; it must drop that row's background and show its own description and summary.
        assertNull(shorter.getBackground());
        assertEquals("Shorter route", ((TextView) shorter.findViewById(R.id.txt_route_description)).getText().toString());
        assertEquals("A", ((TextView) shorter.findViewById(R.id.txt_route_summary)).getText().toString());
        // Picking the shorter route must close the popup and make A active: 600 seconds shows "10
        // mins", 9000 metres shows "9.0 km" before its summary, the first polyline takes the
        // active colour and the second the passive one.
        routes.performItemClick(shorter, 0, 0);

        assertFalse(popup.isShowing());
        assertEquals("10 mins", text(R.id.txt_distancetime));
        assertEquals("9.0 km * A", text(R.id.txt_distancekm_and_roadname));
        assertEquals("Shorter", text(R.id.txt_optimumroute));
        int active = ContextCompat.getColor(tracking, R.color.active_polyline);
        assertEquals(active, map.getPolylines().get(0).getColor());
        assertEquals(ContextCompat.getColor(tracking, R.color.passive_polyline), map.getPolylines().get(1).getColor());
    }

    @Test
    public void anotherLoadPickedFromThePopupBecomesActiveWithItsRoute() throws JSONException {
        openRoute();
        // The service may give the address a caption; the row shows it over the map.
        LoadList load = AppEngine.ACTIVEPOSTIONLOADLIST.get(1);
        // The destination address is held as a JSON string, so the caption is added by parsing it,
        // putting the key and writing it back before the popup binds the row.
        load.setDestinationAddress(new JSONObject(load.getDestinationAddress()).put("AddressCaption", "Barbaros depot").toString());
        View row = popupRow(1);
        assertTrue(visible(row, R.id.lbl_marker));
        assertEquals("Barbaros depot", ((TextView) row.findViewById(R.id.txt_markertitle)).getText().toString());
        assertFalse(visible(row, R.id.lbl_notfoundaddress));
        tap(row);
        // The tapped load becomes AppEngine's active one and the header follows it; the new marker
        // is awaited because the route is redrawn after the tap.
        assertEquals("L1002", AppEngine.AcTIVEPositionLoadOBJECT.getId());
        assertEquals("Order no: ORD-1002", text(R.id.txt_orderno));
        assertEquals("Stop 2. point", text(R.id.txt_nextorders));
        waitFor(() -> destinationIs(41.0433, 29.0068));
        assertEquals(1, map.getPolylines().size());

        // The row reused for a load whose address has no caption shows none.
        RecyclerView rows = (RecyclerView) row.getParent();
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(row), 0);
        // The same holder is rebound to position 0, whose address has no caption, so the reused
        // row must show an empty title rather than the caption left from before.
        assertEquals("", ((TextView) row.findViewById(R.id.txt_markertitle)).getText().toString());
    }

    @Test
    public void aLoadWithoutCoordinatesWhoseAddressIsNotFoundShowsTheNotFoundPanel() {
        openRoute();
        View row = popupRow(2);
        // The third load has no coordinates and the shadowed geocoder finds nothing, so its row
        // shows the not-found mark, and tapping it must bring up the not-found panel, hide the
        // found-address label and clear all polylines and markers.
        assertTrue(visible(row, R.id.lbl_notfoundaddress));
        tap(row);
        assertEquals("Order no: ORD-1003", text(R.id.txt_orderno));
        assertTrue(visible(tracking.getWindow().getDecorView(), R.id.lbl_notfounddestinationinfo));
        assertFalse(visible(tracking.getWindow().getDecorView(), R.id.lbl_founddestinationaddress));
        assertTrue(map.getPolylines().isEmpty());
        assertTrue(map.getMarkers().isEmpty());
    }
}
