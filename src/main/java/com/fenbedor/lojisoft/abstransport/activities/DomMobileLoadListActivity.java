/*
 * Shows one position's load list and its driver action state, and lets the driver post a new
 * action stamped with GPS coordinates. onCreate and onResume both call GetListDetails, which posts
 * the position id and credentials to the service. On success it stores the reference number, last
 * action and useable action list in shared AppEngine fields, then bindData fills the load list and
 * setUseableAction fills the action list. Tapping a useable action calls SendPositionActionDriver,
 * whose response overwrites the same AppEngine fields and redraws the last action and the list
 * through bindDataLastUseable. Each request pairs a loading indicator with the list it hides, and
 * AppEngine barcode counters are zeroed on resume and on back.
 */
package com.fenbedor.lojisoft.abstransport.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobileLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.UseableStatuesAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.fragments.UseablesFragments;
import com.fenbedor.lojisoft.abstransport.helpers.ConnectionHelper;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.account.DomMobileLoadList;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.abstransport.models.account.UseableActionTypes;
import com.fenbedor.lojisoft.abstransport.services.GPSTracker;

import garin.artemiy.quickaction.library.QuickAction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomMobileLoadListActivity extends BaseActivity{
    Context context = this;
    /**
     * Created by initiatePopupWindow and dismissed from that popup's item click listener.
     */
    private PopupWindow pwindo;
    String[] useableHeaderItems = null;
    ImageView imgLastActionIcon;
    TextView txt_lastActionTime,txt_lastActionType;
    TextView txt_positionRefNo;

    RelativeLayout fragmentplace;
    FragmentManager manager;
    ListView listViewuseableaction;
    LinearLayout[] lLayout;
    GPSTracker gps;
    /**
     * Position id taken from the "Id" intent extra; it is used by both the load request and the
     * action request.
     */
    private String id;
    String useableActionType;
    /**
     * Reset to empty before each action is sent and sent as LocationText; getAddressInfo's success
     * callback is the only other writer.
     */
    String addressinfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts a window feature request before content is added, so this must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dom_position_details_list);
        AppEngine.TOTALORDERCOUNT = 0;
        gps = new GPSTracker(this);

        listViewuseableaction = findListViewById(R.id.cclistview);
        fragmentplace = findViewById(R.id.fragmentplace);


        txt_lastActionTime = findTextViewById(R.id.txt_lastActionTime);
        txt_lastActionType = findTextViewById(R.id.lastActionType);
        imgLastActionIcon = findImageViewById(R.id.imgLastActionIcon);

        RelativeLayout mRelativeBadge = (RelativeLayout) getLayoutInflater().inflate(R.layout.badge, null);
        QuickAction quickAction = new QuickAction(DomMobileLoadListActivity.this, R.style.PopupAnimation, mRelativeBadge, mRelativeBadge);

        // The id must be read before GetListDetails below, which puts it in both the URL and the
        // body.
        this.id = getIntent().getStringExtra("Id");
        super.onCreate(savedInstanceState);
        txt_positionRefNo = findViewById(R.id.txtheader);
        GetListDetails(this.id, AppEngine.USERNAME, AppEngine.PASSWORD);
        initButtons();

        // filluseable and removefilluseble use this manager; the fragment area starts hidden until
        // btn_actionlist shows it.
        manager = getFragmentManager();
        fragmentplace.setVisibility(View.GONE);
        AppEngine.readOldBarcode = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Zeroes the same shared barcode counters as onResume, so the next screen that reads them
        // starts from empty state.
        AppEngine.conrolcountforbarcode = 0;
        AppEngine.TOTALORDERCOUNT = 0;
        AppEngine.barcodenum = 0;
        AppEngine.falsebarcode = 0;
        AppEngine.truebarcode = 0;
        AppEngine.readBarcode = 0;
        AppEngine.readOldBarcode = new ArrayList<>();
        closeKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new tracker is built on every resume, and the list is reloaded so the action state
        // matches the server after returning from another screen.
        gps = new GPSTracker(this);
        AppEngine.conrolcountforbarcode = 0;
        AppEngine.TOTALORDERCOUNT = 0;
        AppEngine.barcodenum = 0;
        AppEngine.falsebarcode = 0;
        AppEngine.truebarcode = 0;
        AppEngine.readBarcode = 0;
        AppEngine.readOldBarcode = new ArrayList<>();
        GetListDetails(this.id, AppEngine.USERNAME, AppEngine.PASSWORD);
    }

    private void initButtons() {

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                closeKeyboard();
                finish();
            }
        });


        // The action area opened here is hidden again by the cancel button or by tapping any
        // useable action.
        findViewById(R.id.btn_actionlist).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fragmentplace.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.btn_cancel_domlist).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fragmentplace.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The View argument is not read. Each call adds a new fragment tagged "Useable", and
     * removefilluseble looks fragments up by that tag.
     */
    public void filluseable(View view){
        UseablesFragments fragment = new UseablesFragments();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.fragmentplace, fragment , "Useable");
        ft.commit();
    }

    /**
     * A transaction is begun every time but committed only when a fragment with the "Useable" tag
     * is found; with none, nothing changes.
     */
    public void removefilluseble(View view){
        UseablesFragments fragment = (UseablesFragments) manager.findFragmentByTag("Useable");
        FragmentTransaction ft = manager.beginTransaction();
        if (fragment != null) {
            ft.remove(fragment);
            ft.commit();
        }
    }


    /**
     * Only left and top are filled, so right and bottom stay 0; a view at screen point (40, 120)
     * yields Rect(40, 120, 0, 0). Returns null for a null view or when the location lookup throws
     * a NullPointerException.
     */
    public static Rect locateView(View v) {
        int[] location = new int[2];
        if (v == null)
            return null;
        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        return rect;
    }

    public void initiatePopupWindow() {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) DomMobileLoadListActivity.this
                    .getSystemService(DomMobileLoadListActivity.this.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.screen_popup,
                    (ViewGroup) findViewById(R.id.popup_element));

            // The popup is 700 by 870 pixels and focusable, which is the third constructor
            // argument.
            pwindo = new PopupWindow(layout, 700, 870, true);

            Rect layoutRect = locateView(layout);

            Log.e("with", String.valueOf(layout.getWidth()));
            Log.e("height", String.valueOf(layout.getHeight()));


            Log.e("left", String.valueOf(layoutRect.left));
            Log.e("right", String.valueOf(layoutRect.right));

            // The x and y offsets are the inflated layout's current width and height, with
            // horizontal centering as the gravity.
            pwindo.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, layout.getWidth(), layout.getHeight());




            ListView actionList = layout.findViewById(R.id.list_action);
            // Reads the shared action list left by the last load or action response; when it is
            // empty, no click listener is attached.
            if (AppEngine.ArrayUseableAction.size() == 0) {
                actionList.setAdapter(new EmptyAdapter(DomMobileLoadListActivity.this));
            }else{
                UseableStatuesAdapter adapterUseable = new UseableStatuesAdapter(DomMobileLoadListActivity.this, AppEngine.ArrayUseableAction);
                actionList.setAdapter(adapterUseable);
                actionList.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long rowId) {
                        Log.e("asasd", "<as");
                        // Tapping any row only closes the popup; the chosen row is not acted on.
                        pwindo.dismiss();
                    }
                });
            }

            pwindo.setBackgroundDrawable(new BitmapDrawable());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetListDetails(String positionId, String userName, String password) {
        // Hides the load list behind the spinner; each of the three callbacks calls hideLoading,
        // so the list reappears on success, failure or exception.
        showLoading();
        // The password goes in the body alone, never in the URL.
        String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadList/Post?PositionId=%s&UserName=%s",
                encodeQueryValue(positionId),
                encodeQueryValue(userName));
        JSONObject json = new JSONObject();

        try{
            Log.e("PositionID", positionId);
            json.put("PositionId", positionId);
            json.put("UserName", userName);
            json.put("Password", password);
        }catch (Exception e){
        }

        new ConnectionHelper(this, url, json.toString()) {
            @Override
            protected void OnSuccess(
                    String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);

                    // Blank when the key is absent, is JSON null, or holds the text "null";
                    // {"PositionRefNo":"ABC"} gives "ABC" and {"PositionRefNo":null} gives "".
                    String positionRefNo = !resultObject.isNull("PositionRefNo") && !resultObject.getString("PositionRefNo").equals("null")
                            ? resultObject.optString("PositionRefNo")
                            : "";
                    txt_positionRefNo.setText(positionRefNo);
                    AppEngine.POSITIONREFNO = positionRefNo;
                    // Status and Message must be present: getBoolean and getString throw when a
                    // key is missing, which skips the rest of the parse and leaves the lists
                    // unbound.
                    Boolean status = resultObject.getBoolean("Status");
                    String message = resultObject.getString("Message");

                    ArrayList<DomMobileLoadList> list = new ArrayList<DomMobileLoadList>();
                    list.add(new DomMobileLoadList(resultObject));

                    JSONObject positionObject = resultObject.getJSONObject("PositionInformation");

                    // getString returns the object's JSON text when there is an object and the
                    // text "null" for JSON null, so the check below compares against "null".
                    AppEngine.LastActionTypeItem = positionObject.getString("LastActionTypeItem");

                    // Only when a last action exists are its time and object refreshed; otherwise
                    // LastActionTime and LastActionTypeItemJsonObject keep whatever an earlier
                    // response stored.
                    if(!AppEngine.LastActionTypeItem.equals("null") && !AppEngine.LastActionTypeItem.equals(null) && !AppEngine.LastActionTypeItem.equals("")) {
                        AppEngine.LastActionTime = positionObject.getString("LastActionTime");
                        AppEngine.LastActionTypeItemJsonObject = positionObject.getJSONObject("LastActionTypeItem");
                    }

                    AppEngine.jsonArrayUseableStayues = positionObject.getJSONArray("UseableActionTypes");

                    // The shared list is replaced, not appended to, so it always mirrors the
                    // latest response's UseableActionTypes array.
                    AppEngine.ArrayUseableAction = new ArrayList<UseableActionTypes>();
                    for(int i=0; i< AppEngine.jsonArrayUseableStayues.length(); i++){
                        AppEngine.ArrayUseableAction.add(new UseableActionTypes(AppEngine.jsonArrayUseableStayues.getJSONObject(i)));
                    }

                    JSONArray loadListItems = resultObject.getJSONArray("LoadList");
                    final ArrayList<LoadList> items = new ArrayList<LoadList>();
                    // Every load item must carry CustomerName, ReceiverCustomerName and
                    // ReceiverCustomerTel1, or getString throws and none of the items are bound.
                    // Writing them back turns a JSON null into the text "null" before LoadList
                    // reads the object.
                    for (int i = 0; i < loadListItems.length(); i++) {
                        JSONObject moduleObject = loadListItems.getJSONObject(i);
                        moduleObject.put("CustomerName", loadListItems.getJSONObject(i).getString("CustomerName"));
                        moduleObject.put("ReceiverCustomerName", loadListItems.getJSONObject(i).getString("ReceiverCustomerName"));
                        moduleObject.put("ReceiverCustomerTel1", loadListItems.getJSONObject(i).getString("ReceiverCustomerTel1"));
                        items.add(new LoadList(moduleObject));
                    }
                    // bindData also calls setUseableAction, so the load list and the action list
                    // are redrawn together from this one response.
                    bindData(items, AppEngine.ArrayUseableAction);


                } catch (Exception ex) {
                    Log.e("E:X", ex.toString());
                }
                // Runs after the catch as well, so a malformed response still removes the spinner
                // while the list stays as it was.
                hideLoading();
            }

            @Override
            protected void OnFail(
                    Throwable error,
                    String responseString) {
                hideLoading();
            }

            @Override
            protected void OnException(
                    Exception exc) {
                hideLoading();
            }
        };
    }

    private void setUseableAction() throws JSONException {
        // An empty or "null" last action shows the waiting text and pending icon; any other value
        // shows the date label and display name from the stored JSON object.
        if(AppEngine.LastActionTypeItem.equals("null") || AppEngine.LastActionTypeItem.equals("") || AppEngine.LastActionTime.equals(null)){
            txt_lastActionType.setText(R.string.PositionWaiting);
            imgLastActionIcon.setBackgroundResource(R.drawable.whitepending);
        }else{
            txt_lastActionTime.setText("Pozisyonun Son Durumu (" + Converter.stringToShortDate(AppEngine.LastActionTime) + ")");
            txt_lastActionType.setText(AppEngine.LastActionTypeItemJsonObject.getString("ActionTypeDisplay"));
            // The icon depends on ActionType; a value other than these four keeps whatever
            // background the icon already had.
            if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("StartPosition")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitepositionstart);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("StartBreak")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitebreakstart);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("EndBreak")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whiteendbreak);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("EndPosition")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitepositionend);
            }
        }

        if (AppEngine.ArrayUseableAction.size() == 0) {
            EmptyAdapter adapter = new EmptyAdapter(DomMobileLoadListActivity.this);
            listViewuseableaction.setAdapter(adapter);
        } else {
            UseableStatuesAdapter adapterUseable = new UseableStatuesAdapter(DomMobileLoadListActivity.this, AppEngine.ArrayUseableAction);
            listViewuseableaction.setAdapter(adapterUseable);
            // The listener reads AppEngine.ArrayUseableAction at click time, so it still indexes
            // the right entry after bindDataLastUseable swaps in a new adapter without setting a
            // listener.
            listViewuseableaction.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position,
                                        long rowId) {
                    Log.e("getitem", AppEngine.ArrayUseableAction.get(position).getActionType().toString());

                    // Check if GPS enabled
                    if(gps.canGetLocation()) {

                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();

                        // Coordinates go out as plain decimal text, so a latitude of 41.0082 is
                        // sent as "41.0082".
                        String latitudeString = String.valueOf(latitude);
                        String longitudeString = String.valueOf(longitude);

                        // LocationText is sent as this empty string, because no address lookup
                        // runs on this path.
                        addressinfo = "";
                        JSONObject json = new JSONObject();

                        try {
                            json.put("PositionId", id);
                            json.put("Lat", latitudeString);
                            json.put("Lon", longitudeString);
                            json.put("LocationText", addressinfo);
                            json.put("ActionType", AppEngine.ArrayUseableAction.get(position).getActionType().toString());
                            json.put("UserName", AppEngine.USERNAME);
                            json.put("Password", AppEngine.PASSWORD);
                            SendPositionActionDriver(json, id, AppEngine.USERNAME, AppEngine.PASSWORD);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        gps.showSettingsAlert();
                    }

                    // Runs whether or not the action was sent, so the action area always closes
                    // after a tap.
                    fragmentplace.setVisibility(View.GONE);

                }
            });
        }
    }

    public void SendPositionActionDriver(JSONObject data, String positionId, String userName, String password) {
        // Hides the action list behind its own spinner, separate from the one used for the load
        // list.
        showLoadingUseable();
        // The password is in data, the body, alone.
        String url = String.format(getString(R.string.service_url) + "/api/DomMobileSendPositionDriverAction/Post?PositionId=%s&UserName=%s",
                encodeQueryValue(positionId),
                encodeQueryValue(userName));

        new ConnectionHelper(this, url, data.toString()) {
            @Override
            protected void OnSuccess(String response) {
                try {

                    JSONObject resultObject = new JSONObject(response);
                    JSONObject positionObject = resultObject.getJSONObject("PositionInformation");

                    // Only "null" and empty count as no last action here; as in the load request,
                    // the time and object keep their old values in that case.
                    AppEngine.LastActionTypeItem = new String();
                    AppEngine.LastActionTypeItem = positionObject.getString("LastActionTypeItem");
                    if(!AppEngine.LastActionTypeItem.equals("null") && !AppEngine.LastActionTypeItem.equals("")) {
                        AppEngine.LastActionTypeItemJsonObject = positionObject.getJSONObject("LastActionTypeItem");
                        AppEngine.LastActionTime = positionObject.getString("LastActionTime");
                    }
                    AppEngine.jsonArrayUseableStayues = new JSONArray();
                    AppEngine.jsonArrayUseableStayues = positionObject.getJSONArray("UseableActionTypes");
                    // Rebuilt from the response so the next tap and the redrawn list both see the
                    // actions the server now allows.
                    AppEngine.ArrayUseableAction = new ArrayList<UseableActionTypes>();
                    for (int i = 0; i < AppEngine.jsonArrayUseableStayues.length(); i++) {
                        AppEngine.ArrayUseableAction.add(new UseableActionTypes(AppEngine.jsonArrayUseableStayues.getJSONObject(i)));
                    }
                    bindDataLastUseable();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After a JSON error the spinner is still cleared and the action list shows its
                // previous adapter again.
                hideLoadingUseable();
            }

            @Override
            protected void OnFail(Throwable error, String responseString) {
                hideLoadingUseable();
                // The response text is logged on failure; the user sees only the spinner
                // disappear.
                Log.e("SENDFRIVERACTIONONFAIL", responseString);
            }

            @Override
            protected void OnException(Exception exc) {
                hideLoadingUseable();
                Log.e("SENDFRIVERACTIONOnException", exc.toString());
            }
        };
    }

    /**
     * Returns whatever addressinfo holds once the ConnectionHelper constructor returns. The
     * success callback stores the formatted_address of the first geocode result and leaves
     * addressinfo unchanged when there are no results.
     */
    public String getAddressInfo(String lat, String lon) {
        showLoadingUseable();
        // <maps_url>/api/geocode/json?latlng=[KOORDİNAT]&sensor=[TRUE/FALSE]
        String url = String.format(getString(R.string.maps_url) + "/api/geocode/json?latlng=%s&sensor=%s",
                lat+","+lon,
                false);
        new ConnectionHelper(this, url, "", "") {
            @Override
            protected void OnSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    JSONArray resultsArray = resultObject.getJSONArray("results");
                    if(resultsArray.length()>0){
                        addressinfo = resultsArray.getJSONObject(0).getString("formatted_address");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void OnFail(Throwable error, String responseString) {
                hideLoadingUseable();
            }

            @Override
            protected void OnException(Exception exc) {
                hideLoadingUseable();
            }
        };

        // The spinner is cleared here as well as in the failure callbacks, because the success
        // callback does not clear it.
        hideLoadingUseable();
        return addressinfo;
    }

    /**
     * Redraws after an action response. Unlike setUseableAction, the waiting branch also blanks
     * the time label, and no click listener is set, so the one from setUseableAction stays in use.
     */
    private void bindDataLastUseable() throws JSONException{


        if(AppEngine.LastActionTypeItem.equals("") || AppEngine.LastActionTypeItem.equals("null")){
            txt_lastActionTime.setText("");
            txt_lastActionType.setText(R.string.PositionWaiting);
            imgLastActionIcon.setBackgroundResource(R.drawable.whitepending);
        }else{
            txt_lastActionTime.setText("Pozisyonun Son Durumu (" + Converter.stringToShortDate(AppEngine.LastActionTime) + ")");
            txt_lastActionType.setText(AppEngine.LastActionTypeItemJsonObject.getString("ActionTypeDisplay"));
            if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("StartPosition")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitepositionstart);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("StartBreak")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitebreakstart);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("EndBreak")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whiteendbreak);
            }else if(AppEngine.LastActionTypeItemJsonObject.getString("ActionType").equals("EndPosition")){
                imgLastActionIcon.setBackgroundResource(R.drawable.whitepositionend);
            }
        }


        if (AppEngine.ArrayUseableAction.size() == 0) {
            EmptyAdapter adapter = new EmptyAdapter(DomMobileLoadListActivity.this);
            listViewuseableaction.setAdapter(adapter);
        } else {
            UseableStatuesAdapter adapterUseable = new UseableStatuesAdapter(DomMobileLoadListActivity.this, AppEngine.ArrayUseableAction);
            listViewuseableaction.setAdapter(adapterUseable);
        }
    }

    /**
     * The UseableActions argument is not read; the action list comes from
     * AppEngine.ArrayUseableAction inside setUseableAction.
     */
    private void bindData(final ArrayList<LoadList> items, ArrayList<UseableActionTypes> UseableActions) throws JSONException {
        ListView listview = findListViewById(R.id.dom_list_details_items);

        if (items.size() == 0) {
            EmptyAdapter adapter = new EmptyAdapter(DomMobileLoadListActivity.this);
            listview.setAdapter(adapter);
        } else {
            DomMobileLoadListAdapter adapter = new DomMobileLoadListAdapter(DomMobileLoadListActivity.this, items);
            listview.setAdapter(adapter);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long rowId) {
                    // Opens the detail screen with the id of the tapped load item; the position
                    // indexes the same items list the adapter was built from.
                    newActivity(new DomMobileLoadListDetailActivity(), items.get(position).getId());
                }
            });

        }
        // Runs for empty and non-empty load lists alike, so the last action state and action list
        // are always redrawn.
        setUseableAction();

    }

    /**
     * Form-encodes one query value: a space becomes "+" and non-ASCII letters become
     * percent-escaped UTF-8 bytes, so "ali veli" gives "ali+veli". A null value is turned into the
     * text "null" first.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so the checked exception is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the action spinner and hides cclistview; hideLoadingUseable reverses both.
     */
    private void showLoadingUseable() {
        findViewById(R.id.loadingUseable).setVisibility(View.VISIBLE);
        findViewById(R.id.cclistview).setVisibility(View.GONE);
    }

    private void hideLoadingUseable() {
        findViewById(R.id.loadingUseable).setVisibility(View.GONE);
        findViewById(R.id.cclistview).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the load list spinner and hides dom_list_details_items; hideLoading reverses both.
     */
    private void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.dom_list_details_items).setVisibility(View.GONE);
    }

    private void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.dom_list_details_items).setVisibility(View.VISIBLE);
    }
}
