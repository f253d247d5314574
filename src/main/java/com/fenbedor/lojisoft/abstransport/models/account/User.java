/*
 * Reads a login response: a Boolean status, a message, and the driver and user login info objects.
 * Each info object is wrapped in a one-element list. A list stays null when its key is missing or
 * JSON null, so callers must null-check both lists before reading element 0. Status and Message
 * use the opt readers, so a response missing them still builds.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    private Boolean Status;
    private String Message;
    /**
     * Each list holds at most one element, because the constructor adds only the single object it
     * reads.
     */
    private ArrayList<LoginDriverInfo> LoginDriverInfos;
    private ArrayList<LoginUserInfo> LoginUserInfos;

    public User(JSONObject json) throws JSONException {
        // optBoolean yields false for a missing or unreadable Status, so the field is never null
        // after this constructor; Message falls back to "" through optString.
        setStatus(json.optBoolean("Status"));
        setMessage(json.optString("Message"));
        // getJSONObject throws JSONException if LoginDriverInfo is present but not an object,
        // which aborts the whole constructor before LoginUserInfo is read.
        if (!json.isNull("LoginDriverInfo")) {
            JSONObject tempJSONObject = json.getJSONObject("LoginDriverInfo");
            LoginDriverInfos = new ArrayList<>();
            LoginDriverInfos.add(new LoginDriverInfo(tempJSONObject));
        }
        // Checked independently of the driver info, so a response may fill both lists, one list or
        // neither.
        if (!json.isNull("LoginUserInfo")) {
            JSONObject tempJSONObject = json.getJSONObject("LoginUserInfo");
            LoginUserInfos = new ArrayList<>();
            LoginUserInfos.add(new LoginUserInfo(tempJSONObject));
        }
    }

    public ArrayList<LoginDriverInfo> getLoginDriverInfos() {
        return LoginDriverInfos;
    }

    public void setLoginDriverInfos(ArrayList<LoginDriverInfo> loginDriverInfos) {
        LoginDriverInfos = loginDriverInfos;
    }

    public ArrayList<LoginUserInfo> getLoginUserInfos() {
        return LoginUserInfos;
    }

    public void setLoginUserInfos(ArrayList<LoginUserInfo> loginUserInfos) {
        LoginUserInfos = loginUserInfos;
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

}
