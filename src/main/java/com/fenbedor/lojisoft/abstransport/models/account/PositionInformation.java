/*
 * Reads a position's last action, its time and the list of action types that may be used next from
 * one JSON object. The two text fields become "" for a missing key, JSON null or the string
 * "null". The list is built from the UseableActionTypes array, one UseableActionTypes object per
 * element, in array order.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionInformation {
    private String LastActionTypeItem;
    private String LastActionTime;
    /**
     * The field shares its name with its element type; it is null when the key is missing or JSON
     * null, and it is empty for an empty array.
     */
    private ArrayList<UseableActionTypes> UseableActionTypes;

    public PositionInformation(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("LastActionTypeItem") && !jsonObject.getString("LastActionTypeItem").equals("null")){setLastActionTypeItem(jsonObject.optString("LastActionTypeItem"));}else{setLastActionTypeItem("");}
        if (!jsonObject.isNull("LastActionTime") && !jsonObject.getString("LastActionTime").equals("null")){setLastActionTime(jsonObject.optString("LastActionTime"));}else{setLastActionTime("");}
        // getJSONArray throws JSONException if the value is not an array, and getJSONObject throws
        // if an element is not an object; either failure aborts construction.
        if (!jsonObject.isNull("UseableActionTypes")) {
            JSONArray tempJSONArray = jsonObject.getJSONArray("UseableActionTypes");
            UseableActionTypes = new ArrayList<>();
            for (int i=0;i<tempJSONArray.length();i++){
                UseableActionTypes.add(new UseableActionTypes(tempJSONArray.getJSONObject(i)));
            }
        }
    }

    public String getLastActionTypeItem() {
        return LastActionTypeItem;
    }

    public void setLastActionTypeItem(String lastActionTypeItem) {
        LastActionTypeItem = lastActionTypeItem;
    }

    public String getLastActionTime() {
        return LastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        LastActionTime = lastActionTime;
    }

    /**
     * Returns the field itself, not a copy, so callers that modify it change this object's list.
     */
    public ArrayList<UseableActionTypes> getUseableActionTypes() {
        return UseableActionTypes;
    }

    public void setUseableActionTypes(ArrayList<UseableActionTypes> useableActionTypes) {
        UseableActionTypes = useableActionTypes;
    }

}
