/*
 * Holds one status record (Id, Code, Name) read from a JSON object, with every field stored as
 * text. The JSON constructor turns a missing key, JSON null or the literal string "null" into "",
 * so none of its fields is null afterwards. The empty constructor leaves them null until the
 * setters run.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDomLoadStatus {
    private String Id;
    private String Code;
    private String Name;

    public MobileDomLoadStatus(){}

    public MobileDomLoadStatus(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("Id") && !jsonObject.getString("Id").equals("null")){setId(jsonObject.optString("Id"));}else{setId("");}
        if (!jsonObject.isNull("Code") && !jsonObject.getString("Code").equals("null")){setCode(jsonObject.optString("Code"));}else{setCode("");}
        if (!jsonObject.isNull("Name") && !jsonObject.getString("Name").equals("null")){setName(jsonObject.optString("Name"));}else{setName("");}
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
