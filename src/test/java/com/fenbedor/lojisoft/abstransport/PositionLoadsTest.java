package com.fenbedor.lojisoft.abstransport;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobilePositionListActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.standin.StandInService;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class PositionLoadsTest extends AppTest {

    private static JSONArray recordedActions() throws JSONException {
        return StandInService.data().getJSONArray("Positions").getJSONObject(0).getJSONArray("Actions");
    }

    private static void sendAction(DomMobileLoadListActivity loads, int index) {
        loads.findViewById(R.id.btn_actionlist).performClick();
        ListView actions = loads.findListViewById(R.id.cclistview);
        // The old adapter is kept so the wait below ends only when the list holds a different
        // adapter object, so the assertions that follow see the list rebuilt from the action's
        // reply rather than the one that was tapped.
        Object before = actions.getAdapter();
        shadowOf(actions).performItemClick(index);
        waitFor(() -> actions.getAdapter() != before);
    }

    @Test
    public void positionShowsItsLoadsAndLastAction() {
        DomMobileLoadListActivity loads = openPosition("P100");
        assertEquals("POS-0100", AppEngine.ACTIVEPOSITIONREFNO);
        assertEquals(65, AppEngine.VEHICLEFULLNESSRATE);
        assertEquals("POS-0100", loads.findTextViewById(R.id.txtheader).getText().toString());
        assertEquals(3, loads.findListViewById(R.id.dom_list_details_items).getAdapter().getCount());
        assertEquals(loads.getString(R.string.PositionWaiting), loads.findTextViewById(R.id.lastActionType).getText().toString());

        // The second row (index 1) must start the load screen with that load's Id as the extra.
        shadowOf(loads.findListViewById(R.id.dom_list_details_items)).performItemClick(1);
        assertEquals("L1002", shadowOf(loads).getNextStartedActivity().getStringExtra("Id"));
    }

    @Test
    public void actionIsSentWithThePositionAndThePanelFollows() throws JSONException {
        setLocation(true);
        DomMobileLoadListActivity loads = openPosition("P100");
        sendAction(loads, 0);

        // Both the panel text and the three-row action list come from the reply to the start
        // action, and the stored action must carry the test latitude as a string.
        assertEquals("Start position", loads.findTextViewById(R.id.lastActionType).getText().toString());
        assertEquals(3, loads.findListViewById(R.id.cclistview).getAdapter().getCount());
        assertEquals("StartPosition", recordedActions().getJSONObject(0).getString("ActionType"));
        assertEquals(String.valueOf(LAT), recordedActions().getJSONObject(0).getString("Lat"));
        // The password goes in the requests' bodies, never in their URLs.
        assertFalse(StandInService.requests().toString().contains("Password"));
    }

    @Test
    public void aLoadWithoutADestinationAddressIsListedToo() throws JSONException {
        StandInService.data().getJSONArray("Loads").getJSONObject(0).remove("DestinationAddressId");
        DomMobileLoadListActivity loads = openPosition("P100");
        assertEquals(3, loads.findListViewById(R.id.dom_list_details_items).getAdapter().getCount());
    }

    @Test
    public void undoingTheStartShowsTheWaitingStateAgain() {
        setLocation(true);
        DomMobileLoadListActivity loads = openPosition("P100");
        // Index 0 starts the position; index 2 of the list rebuilt after it undoes that, which
        // must bring back the waiting text, an empty time and a one-row action list.
        sendAction(loads, 0);
        sendAction(loads, 2);

        assertEquals(loads.getString(R.string.PositionWaiting), loads.findTextViewById(R.id.lastActionType).getText().toString());
        assertEquals("", loads.findTextViewById(R.id.txt_lastActionTime).getText().toString());
        assertEquals(1, loads.findListViewById(R.id.cclistview).getAdapter().getCount());
    }

    // A started position's row on the home screen shows the route frames; reused for a waiting
    // position it shows none, reused back it drops the waiting mark, and the frames stop when the
    // screen closes.
    @Test
    public void routeFramesFollowTheRowsPositionAndStopWithTheScreen() {
        setLocation(true);
        sendAction(openPosition("P100"), 0);
        // setup() runs the activity up to resumed, so the list begins loading; the wait below
        // holds until rows for both positions are laid out.
        ActivityController<DomMobilePositionListActivity> home = Robolectric.buildActivity(DomMobilePositionListActivity.class).setup();
        ListView list = home.get().findListViewById(R.id.list_positions);
        waitFor(() -> list.getChildCount() == 2);
        ImageView route = list.getChildAt(0).findViewById(R.id.img_route);
        // Two seconds of main-looper time let the row's frame animation run; the current frame is
        // identified by the resource it was created from.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(R.drawable.routeinprogresszero, shadowOf(route.getDrawable()).getCreatedFromResId());

        // The first row's view is rebound for position 1, as the list would reuse it; after four
        // more seconds it must hold no drawable, so no frame from the earlier binding keeps
        // running in it.
        list.getAdapter().getView(1, list.getChildAt(0), list);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(route.getDrawable());

        // Bound back to position 0, the row must not keep the waiting mark set as its background.
        list.getAdapter().getView(0, list.getChildAt(0), list);
        assertNull(route.getBackground());
        // Once the screen is destroyed, the drawable seen at two seconds must still be the same
        // object four seconds later, which shows the frames stopped with the screen.
        home.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Drawable last = route.getDrawable();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertSame(last, route.getDrawable());
    }

    @Test
    public void withLocationOffTheSettingsPromptAppears() throws JSONException {
        setLocation(false);
        DomMobileLoadListActivity loads = openPosition("P100");
        loads.findViewById(R.id.btn_actionlist).performClick();
        // With location off, tapping the first action must raise an alert dialog, and the service
        // must have stored no action.
        shadowOf(loads.findListViewById(R.id.cclistview)).performItemClick(0);

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, recordedActions().length());
    }
}
