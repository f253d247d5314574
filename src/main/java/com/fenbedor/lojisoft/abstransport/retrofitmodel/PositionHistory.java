/*
 * Records one past position event: the order reference, the action type and its display text, the
 * latitude and longitude, a location text, the process date and a barcode count. All of these are
 * kept as strings with unchecked accessors.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class PositionHistory {

    private String OrderRefNumber;
    private String ActionType;
    private String ActionTypeDisplay;
    /**
     * Lat and Lon are strings, so any numeric use must parse them, and null or non-numeric text
     * fails at that point rather than here.
     */
    private String Lat;
    private String LocationText;
    /**
     * ProcessDate and BarcodeCount are also text, so sorting by date or adding up counts needs
     * parsing first.
     */
    private String ProcessDate;
    private String BarcodeCount;
    private String Lon;

    public String getOrderRefNumber() {
        return OrderRefNumber;
    }

    public void setOrderRefNumber(String orderRefNumber) {
        this.OrderRefNumber = orderRefNumber;
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        this.ActionType = actionType;
    }

    public String getActionTypeDisplay() {
        return ActionTypeDisplay;
    }

    public void setActionTypeDisplay(String actionTypeDisplay) {
        this.ActionTypeDisplay = actionTypeDisplay;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLocationText() {
        return LocationText;
    }

    public void setLocationText(String locationText) {
        this.LocationText = locationText;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String processDate) {
        this.ProcessDate = processDate;
    }

    public String getBarcodeCount() {
        return BarcodeCount;
    }

    public void setBarcodeCount(String barcodeCount) {
        BarcodeCount = barcodeCount;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }
}
