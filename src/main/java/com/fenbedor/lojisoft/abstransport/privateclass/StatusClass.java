/*
 * Holds a status entry built from a JSONObject: a status id, latitude and longitude kept as text,
 * a location text and a barcode-read flag. The four strings fall back to "" when their key is
 * missing or null, but the flag has no fallback.
 */
package com.fenbedor.lojisoft.abstransport.privateclass;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusClass {

    private String StatusId;
    private String Lat;
    private String Lon;
    private String LocationText;
    /**
     * This is a boxed Boolean, but the constructor always sets it from getBoolean, so it is
     * non-null after construction unless the setter stores null.
     */
    private Boolean BarcodeReaded;

    public StatusClass(JSONObject statusClass) throws JSONException {
        this.StatusId = statusClass.isNull("StatusId") || statusClass.getString("StatusId").equals("null") ? "" : statusClass.optString("StatusId");
        this.Lat = statusClass.isNull("Lat") || statusClass.getString("Lat").equals("null") ? "" : statusClass.optString("Lat");
        this.Lon = statusClass.isNull("Lon") || statusClass.getString("Lon").equals("null") ? "" : statusClass.optString("Lon");
        this.LocationText = statusClass.isNull("LocationText") || statusClass.getString("LocationText").equals("null") ? "" : statusClass.optString("LocationText");
        // Unlike the strings, a missing or JSON-null BarcodeReaded key makes getBoolean throw
        // JSONException, so the whole object fails to build.
        this.BarcodeReaded = statusClass.getBoolean("BarcodeReaded");
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getLocationText() {
        return LocationText;
    }

    public void setLocationText(String locationText) {
        LocationText = locationText;
    }

    public Boolean getBarcodeReaded() {
        return BarcodeReaded;
    }

    public void setBarcodeReaded(Boolean barcodeReaded) {
        BarcodeReaded = barcodeReaded;
    }
}
