/*
 * Parses the reply to a driver position action into a message, a status flag, one
 * position-information object and the position history. Each part is optional in the JSON: absent
 * text becomes "", an absent flag becomes false, and absent lists stay null.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomMobileSendPositionDriverActionResponse {

    private ArrayList<PositionHistory> PositionHistory;
    private ArrayList<PositionInformation> PositionInformation;
    private String Message;
    private Boolean Status;

    public DomMobileSendPositionDriverActionResponse(JSONObject jsonObject) throws JSONException {
        // A missing key, JSON null and the text "null" all give "".
        Message = (jsonObject.isNull("Message") || jsonObject.getString("Message").equals("null"))
                ? ""
                : jsonObject.optString("Message");
        Status = jsonObject.optBoolean("Status");
        // The single object is stored in a list of exactly one element, and the list stays null
        // when the key is absent.
        if (!jsonObject.isNull("PositionInformation")) {
            JSONObject jsonObjects = jsonObject.getJSONObject("PositionInformation");
            PositionInformation = new ArrayList<>();
            PositionInformation.add(new PositionInformation(jsonObjects));
        }
        // History is kept in array order. getJSONArray throws JSONException if the key holds
        // something other than an array.
        if (!jsonObject.isNull("PositionHistory")) {
            JSONArray array = jsonObject.getJSONArray("PositionHistory");
            PositionHistory = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                PositionHistory.add(new PositionHistory(array.getJSONObject(i)));
            }
        }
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
     * Returns null when the response had no position information, otherwise a list of size one.
     */
    public ArrayList<PositionInformation> getPositionInformation() {
        return PositionInformation;
    }

    public void setPositionInformation(ArrayList<PositionInformation> positionInformation) {
        PositionInformation = positionInformation;
    }

    public ArrayList<PositionHistory> getPositionHistory() {
        return PositionHistory;
    }

    public void setPositionHistory(ArrayList<PositionHistory> positionHistory) {
        PositionHistory = positionHistory;
    }
}
