/*
 * Reads a completion flag and a message from the ISCOMPLETED and MESSAGE keys of a JSON reply,
 * using false and "" when they are missing.
 */
package com.fenbedor.lojisoft.abstransport.models;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONResult {
    private boolean IsCompleted;
    private String Message;
    public JSONResult(JSONObject object) throws JSONException {
        // isNull is true for both a missing key and JSON null, so either case takes the default. A
        // value that getBoolean cannot read makes the constructor throw JSONException.
        this.Message = object.isNull("MESSAGE") ? "" : object.getString("MESSAGE");
        this.IsCompleted = object.isNull("ISCOMPLETED") ? false : object.getBoolean("ISCOMPLETED");
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.IsCompleted = isCompleted;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
