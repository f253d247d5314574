/*
 * Reads a status reply from JSON into a code, a message and error and login flags. Missing or null
 * values become 0, "", false and false.
 */
package com.fenbedor.lojisoft.abstransport.models;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONStatus {
    private int Code;
    private String Message;
    private Boolean IsError;
    private Boolean IsLoggedIn;
    private String LogOnUrl;

    public JSONStatus(JSONObject object) throws JSONException {
        // A Code that getInt cannot read as a number, or a flag that getBoolean cannot read,
        // throws JSONException out of the constructor. IsError and IsLoggedIn are boxed but are
        // never null after construction.
        this.Code = object.isNull("Code") ? 0 : object.getInt("Code");
        this.Message = object.isNull("Message") ? "" : object.getString("Message");
        this.IsError = object.isNull("IsError") ? false : object.getBoolean("IsError");
        this.IsLoggedIn = object.isNull("IsLoggedIn") ? false : object.getBoolean("IsLoggedIn");
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public Boolean getIsError() {
        return IsError;
    }

    public Boolean getIsLoggedIn() {
        return IsLoggedIn;
    }

    public String getLogOnUrl() {
        return LogOnUrl;
    }
}
