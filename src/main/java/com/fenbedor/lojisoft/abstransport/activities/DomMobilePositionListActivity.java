/*
 * Lists the signed-in driver's positions and opens one of them. onCreate posts the credentials
 * held in AppEngine to the position list service, turns the answer's "PositionList" array into
 * PositionList models, stores them in AppEngine.positionListArrayList and binds them to the list
 * view. A tap or a long press first records the chosen position's ref number and fullness rate in
 * AppEngine, then opens one of two load screens with the position's id. onResume runs
 * checkOfflineSession each time the screen comes back, but the list itself is only fetched in
 * onCreate.
 */
package com.fenbedor.lojisoft.abstransport.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobilePositionList;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomLoadListNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.PositionList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home screen: the signed-in driver's planned positions (trips).
 */
public class DomMobilePositionListActivity extends BaseActivity {

    private ListView listPositions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, and the layout is set before
        // super.onCreate, so these three calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dom_position_list);
        super.onCreate(savedInstanceState);
        listPositions = findListViewById(R.id.list_positions);
        getPositionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkOfflineSession();
    }

    private void getPositionList() {
        JSONObject json = new JSONObject();
        try {
            // These are the values LoginActivity stored after a successful sign-in; every request
            // of this screen resends them.
            json.put("UserName", AppEngine.USERNAME);
            json.put("Password", AppEngine.PASSWORD);
        } catch (JSONException e) {
            // If the body cannot be built, nothing is posted and the list stays unbound.
            toastError(this, e);
            return;
        }
        postToService("/api/DomMobilePositionList/Post", json, new ServiceAnswer() {
            @Override
            public void OnAnswer(JSONObject result) throws JSONException {
                // A false or missing "Status" shows the message but does not return, so the list
                // is still built from whatever "PositionList" holds, usually nothing.
                if (!result.optBoolean("Status")) {
                    toastMessage(DomMobilePositionListActivity.this, result.optString("Message"));
                }
                ArrayList<PositionList> positions = new ArrayList<>();
                JSONArray items = result.optJSONArray("PositionList");
                // A missing array makes the loop run zero times, so an empty list reaches
                // bindPositions and the empty adapter is shown.
                for (int i = 0; items != null && i < items.length(); i++) {
                    positions.add(new PositionList(items.getJSONObject(i)));
                }
                // Each answer replaces the shared list rather than adding to it.
                AppEngine.positionListArrayList = positions;
                bindPositions(positions);
            }
        });
    }

    private void bindPositions(final ArrayList<PositionList> positions) {
        // With no positions, no click listeners are set, so the placeholder row opens nothing.
        if (positions.isEmpty()) {
            listPositions.setAdapter(new EmptyAdapter(this));
            return;
        }
        listPositions.setAdapter(new DomMobilePositionList(this, positions));
        listPositions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The position is recorded before the next screen opens, because that screen reads
                // these AppEngine values.
                setActivePosition(positions.get(position));
                newActivity(new DomMobileLoadListActivity(), positions.get(position).getId());
            }
        });
        // A long press opens the position's loads in the new list, with the route to the active one.
        listPositions.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
                setActivePosition(positions.get(position));
                newActivity(new DomLoadListNewVersion(), positions.get(position).getId());
                // Returning true consumes the long press, so the plain click handler does not also
                // open the other screen.
                return true;
            }
        });
    }

    // What the position's screens read of the position tapped.
    private void setActivePosition(PositionList position) {
        AppEngine.ACTIVEPOSITIONREFNO = position.getPositionRefNo();
        // An empty rate becomes 0; otherwise the text is parsed and truncated toward zero, so
        // "75.8" becomes 75.
        AppEngine.VEHICLEFULLNESSRATE = position.getVehicleFullnessRate().isEmpty() ? 0 : (int) Double.parseDouble(position.getVehicleFullnessRate());
    }
}
