/*
 * Holds an action type code and its display text, built either from two strings or from a JSON
 * object.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseModel; the fields keep their capitalised JSON key names.
 */
public class UseableActionModel extends BaseModel {

    private String ActionType;
    private String ActionTypeDisplay;

    public UseableActionModel(String actionType,String actionTypeDisplay)
    {
        this.ActionType= actionType;
        this.ActionTypeDisplay = actionTypeDisplay;
    }
    public UseableActionModel(JSONObject jsonObject) throws JSONException {
        // A key that is missing, JSON null or the literal text "null" all become an empty string;
        // e.g. {"ActionType":"null"} gives "" while {"ActionType":"StartBreak"} gives
        // "StartBreak".
        ActionType = (jsonObject.isNull("ActionType") || jsonObject.getString("ActionType").equals("null")) ? "" : jsonObject.optString("ActionType");
        ActionTypeDisplay = (jsonObject.isNull("ActionTypeDisplay") || jsonObject.getString("ActionTypeDisplay").equals("null")) ? "" : jsonObject.optString("ActionTypeDisplay");
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }


    public String getActionTypeDisplay() {
        return ActionTypeDisplay;
    }

    public void setActionTypeDisplay(String actionTypeDisplay) {
        ActionTypeDisplay = actionTypeDisplay;
    }
}
