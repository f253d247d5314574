/*
 * Holds only a status and a message string; the other response classes here declare the same two
 * fields themselves instead of extending this one.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class BaseResponse {
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
