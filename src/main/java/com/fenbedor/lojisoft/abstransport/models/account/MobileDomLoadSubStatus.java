/*
 * Holds one sub-status record read from JSON. It has text Id, StatusId and Name, where a missing
 * key, JSON null or the string "null" becomes "", and a Boolean flag for whether an image is
 * required. StatusId is stored as text only, and nothing here looks up or checks a matching
 * status.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDomLoadSubStatus {
    private String Id;
    private String StatusId;
    private String Name;
    private Boolean IsImageRequired;

    public MobileDomLoadSubStatus(){}

    public MobileDomLoadSubStatus(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("Id") && !jsonObject.getString("Id").equals("null")){setId(jsonObject.optString("Id"));}else{setId("");}
        if (!jsonObject.isNull("StatusId") && !jsonObject.getString("StatusId").equals("null")){setStatusId(jsonObject.optString("StatusId"));}else{setStatusId("");}
        if (!jsonObject.isNull("Name") && !jsonObject.getString("Name").equals("null")){setName(jsonObject.optString("Name"));}else{setName("");}
        // optBoolean yields false when the key is missing or holds something it cannot read as a
        // boolean, so after this constructor the flag is never null; true or the string "true"
        // sets it.
        setIsImageRequired(jsonObject.optBoolean("IsImageRequired"));
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the boxed Boolean, which is null on an instance built with the empty constructor, so
     * unboxing it there throws NullPointerException.
     */
    public Boolean getIsImageRequired() {
        return IsImageRequired;
    }

    public void setIsImageRequired(Boolean isImageRequired) {
        IsImageRequired = isImageRequired;
    }

}
