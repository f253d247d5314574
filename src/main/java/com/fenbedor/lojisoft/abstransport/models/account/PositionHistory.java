/*
 * Holds one position-history entry read from a JSON object: a process date, an action type and its
 * display text, a location text, coordinates, an order reference and a barcode count. Every field
 * is kept as a string. The only constructor takes JSON, and each key goes through the same rule: a
 * missing key, JSON null or the literal string "null" becomes "", and anything else is stored as
 * optString renders it. Setters can overwrite any field afterwards.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionHistory {
    private String ProcessDate;
    private String ActionType;
    private String ActionTypeDisplay;
    private String LocationText;
    /**
     * Lat and Lon are stored as text, not parsed, so callers that need numbers must parse them and
     * must cope with "" when the server sent nothing.
     */
    private String Lat;
    private String Lon;
    private String OrderRefNumber;
    private String BarcodeCount;

    /**
     * A JSONException from any read escapes, so either every field is set or no object is made.
     */
    public PositionHistory(JSONObject jsonObject) throws JSONException {
        // For example, {"ProcessDate":null} and {"ProcessDate":"null"} both give "", while a
        // missing ProcessDate key also gives "" because isNull is true for absent keys.
        if (!jsonObject.isNull("ProcessDate") && !jsonObject.getString("ProcessDate").equals("null")){setProcessDate(jsonObject.optString("ProcessDate"));}else{setProcessDate("");}
        if (!jsonObject.isNull("ActionType") && !jsonObject.getString("ActionType").equals("null")){setActionType(jsonObject.optString("ActionType"));}else{setActionType("");}
        if (!jsonObject.isNull("ActionTypeDisplay") && !jsonObject.getString("ActionTypeDisplay").equals("null")){setActionTypeDisplay(jsonObject.optString("ActionTypeDisplay"));}else{setActionTypeDisplay("");}
        if (!jsonObject.isNull("LocationText") && !jsonObject.getString("LocationText").equals("null")){setLocationText(jsonObject.optString("LocationText"));}else{setLocationText("");}
        if (!jsonObject.isNull("Lat") && !jsonObject.getString("Lat").equals("null")){setLat(jsonObject.optString("Lat"));}else{setLat("");}
        if (!jsonObject.isNull("Lon") && !jsonObject.getString("Lon").equals("null")){setLon(jsonObject.optString("Lon"));}else{setLon("");}
        if (!jsonObject.isNull("OrderRefNumber") && !jsonObject.getString("OrderRefNumber").equals("null")){setOrderRefNumber(jsonObject.optString("OrderRefNumber"));}else{setOrderRefNumber("");}
        // BarcodeCount stays text as well; "" means it was absent, not zero.
        if (!jsonObject.isNull("BarcodeCount") && !jsonObject.getString("BarcodeCount").equals("null")){setBarcodeCount(jsonObject.optString("BarcodeCount"));}else{setBarcodeCount("");}
    }

    public String getBarcodeCount() {
        return BarcodeCount;
    }

    public void setBarcodeCount(String barcodeCount) {
        BarcodeCount = barcodeCount;
    }

    public String getOrderRefNumber() {
        return OrderRefNumber;
    }

    public void setOrderRefNumber(String orderRefNumber) {
        OrderRefNumber = orderRefNumber;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLocationText() {
        return LocationText;
    }

    public void setLocationText(String locationText) {
        LocationText = locationText;
    }

    public String getActionTypeDisplay() {
        return ActionTypeDisplay;
    }

    public void setActionTypeDisplay(String actionTypeDisplay) {
        ActionTypeDisplay = actionTypeDisplay;
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String processDate) {
        ProcessDate = processDate;
    }

}
