/*
 * Parses a load-list response into a position id, a reference number, a message, a status flag,
 * the load list, one position-information object and the position history. Text fields use the
 * same rule as the other response classes: missing, JSON null or "null" becomes "". Only the
 * scalar fields and the load list have accessors here.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomMobileLoadList {
    private ArrayList<PositionHistory> PositionHistory;
    private ArrayList<LoadList> LoadList;
    private ArrayList<PositionInformation> PositionInformation;
    private String PositionId;
    private String PositionRefNo;
    private String Message;
    private Boolean Status;

    public DomMobileLoadList(JSONObject jsonObject) throws JSONException {
        // isNull covers both an absent key and JSON null, so getString runs only on a present
        // value. The equals test catches the text "null".
        PositionId = (jsonObject.isNull("PositionId") || jsonObject.getString("PositionId").equals("null"))
                ? ""
                : jsonObject.optString("PositionId");
        PositionRefNo = (jsonObject.isNull("PositionRefNo") || jsonObject.getString("PositionRefNo").equals("null"))
                ? ""
                : jsonObject.optString("PositionRefNo");
        Message = (jsonObject.isNull("Message") || jsonObject.getString("Message").equals("null"))
                ? ""
                : jsonObject.optString("Message");
        // Defaults to false when the key is missing, so it is never null after this constructor.
        Status = jsonObject.optBoolean("Status");

        // LoadList stays null rather than empty when the key is missing or null, so callers of
        // getLoadList must check for null.
        if (!jsonObject.isNull("LoadList")) {
            LoadList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("LoadList");
            for (int i = 0; i < jsonArray.length(); i++) {
                LoadList.add(new LoadList(jsonArray.getJSONObject(i)));
            }
        }
        // The JSON holds a single object here, and it is stored in a list that has exactly one
        // element whenever the key is present.
        if (!jsonObject.isNull("PositionInformation")) {
            JSONObject object = jsonObject.getJSONObject("PositionInformation");
            PositionInformation = new ArrayList<>();
            PositionInformation.add(new PositionInformation(object));
        }
        // Keeps one entry per history element, in array order; an element that is not an object
        // makes getJSONObject throw.
        if (!jsonObject.isNull("PositionHistory")) {
            JSONArray array = jsonObject.getJSONArray("PositionHistory");
            PositionHistory = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                PositionHistory.add(new PositionHistory(array.getJSONObject(i)));
            }
        }
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String positionId) {
        PositionId = positionId;
    }

    public String getPositionRefNo() {
        return PositionRefNo;
    }

    public void setPositionRefNo(String positionRefNo) {
        PositionRefNo = positionRefNo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean status) {
        Status = status;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<LoadList> getLoadList() {
        return LoadList;
    }

    public void setLoadList(ArrayList<LoadList> loadList) {
        LoadList = loadList;
    }
}
