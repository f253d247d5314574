/*
 * Holds one action type and its display text, read from a JSON object. A missing key, JSON null or
 * the literal string "null" becomes "", so both fields are non-null after construction; setters
 * may replace them later.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class UseableActionTypes {
    private String ActionType;
    private String ActionTypeDisplay;

    public UseableActionTypes(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("ActionType") && !jsonObject.getString("ActionType").equals("null")){setActionType(jsonObject.optString("ActionType"));}else{setActionType("");}
        if (!jsonObject.isNull("ActionTypeDisplay") && !jsonObject.getString("ActionTypeDisplay").equals("null")){setActionTypeDisplay(jsonObject.optString("ActionTypeDisplay"));}else{setActionTypeDisplay("");}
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
