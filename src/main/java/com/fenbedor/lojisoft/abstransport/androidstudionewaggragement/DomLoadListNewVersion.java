package com.fenbedor.lojisoft.abstransport.androidstudionewaggragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;
import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.BaseActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.PositionListDividerItemDecoration;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.SwipeLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.SwipePositionListEmptyAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The loads of one position (extra "Id") as swipe rows, one of them the active load. A row opens
 * the load's detail screen, its update button the load's lines, and the route button the route to
 * the active load's destination. The list is loaded again each time the screen comes back.
 */
public class DomLoadListNewVersion extends BaseActivity {

    private String positionId;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.as_domloadlist_newversion);
        super.onCreate(savedInstanceState);
        positionId = getIntent().getStringExtra("Id");
        findTextViewById(R.id.txt_positionrefno).setText(AppEngine.ACTIVEPOSITIONREFNO);

        mRecyclerView = findViewById(R.id.loadlist_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new PositionListDividerItemDecoration(getResources().getDrawable(R.drawable.divider_positionlist)));

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callVehicleTrackingActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLoadList();
    }

    private void getLoadList() {
        JSONObject json = new JSONObject();
        try {
            json.put("PositionId", positionId);
            json.put("UserName", AppEngine.USERNAME);
            json.put("Password", AppEngine.PASSWORD);
        } catch (JSONException e) {
            toastError(this, e);
            return;
        }
        postToService("/api/DomMobileLoadList/Post", json, new ServiceAnswer() {
            @Override
            public void OnAnswer(JSONObject result) throws JSONException {
                if (!result.optBoolean("Status")) {
                    toastMessage(DomLoadListNewVersion.this, result.optString("Message"));
                    return;
                }
                AppEngine.ACTIVEPOSITIONREFNO = result.optString("PositionRefNo");
                findTextViewById(R.id.txt_positionrefno).setText(AppEngine.ACTIVEPOSITIONREFNO);
                ArrayList<LoadList> loads = new ArrayList<>();
                JSONArray items = result.optJSONArray("LoadList");
                for (int i = 0; items != null && i < items.length(); i++) {
                    loads.add(new LoadList(items.getJSONObject(i)));
                }
                bindLoads(loads);
            }
        });
    }

    private void bindLoads(ArrayList<LoadList> loads) {
        // An active load of another position is dropped, so that one of these loads becomes active.
        boolean activeHere = false;
        for (int i = 0; AppEngine.AcTIVEPositionLoadOBJECT != null && i < loads.size(); i++) {
            activeHere |= loads.get(i).getId().equals(AppEngine.AcTIVEPositionLoadOBJECT.getId());
        }
        if (!activeHere) {
            AppEngine.AcTIVEPositionLoadOBJECT = null;
        }
        // The adapter marks the active load in this list and in AppEngine's, so both are the same.
        AppEngine.ACTIVEPOSTIONLOADLIST = loads;
        if (loads.isEmpty()) {
            SwipePositionListEmptyAdapter empty = new SwipePositionListEmptyAdapter(this);
            empty.setMode(Attributes.Mode.Multiple);
            mRecyclerView.setAdapter(empty);
            return;
        }
        mRecyclerView.setAdapter(new SwipeLoadListAdapter(this, loads));
    }

    public void callAbsDetailListActivity(String loadId, String destinationAddress) {
        Intent intent = new Intent(this, AbsDetailListActivity.class);
        intent.putExtra("LoadId", loadId);
        startActivity(intent);
    }

    public void callDomLoadListDetailActivity(String loadId, String destinationAddress) {
        newActivity(new DomMobileLoadListDetailActivity(), loadId);
    }

    // The tracking screen reads the position and the active load from AppEngine, and the
    // destination from its extras; a load without coordinates gets none, and the screen says so.
    private void callVehicleTrackingActivity() {
        LoadList active = AppEngine.AcTIVEPositionLoadOBJECT;
        if (active == null) {
            return;
        }
        Intent intent = new Intent(this, DomVehicleTrackingActivityNewVersion.class);
        try {
            JSONObject address = new JSONObject(active.getDestinationAddress());
            intent.putExtra("destinationLat", coordinate(address, "Lat"));
            intent.putExtra("destinationLong", coordinate(address, "Lon"));
        } catch (JSONException e) {
            // no address: no extras
        }
        startActivity(intent);
    }

    private static String coordinate(JSONObject address, String key) {
        return address.isNull(key) || address.optString(key).equals("null") ? "" : address.optString(key);
    }
}
