package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

/**
 * Response holder with a status, a message and a list of design strings. It only stores values, so
 * Designs stays null until it is set, and the getter returns the stored list itself rather than a
 * copy.
 */
public class AbsBarcodeDesignResponse {
    private String Status;
    private String Message;
    private ArrayList<String> Designs;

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

    public ArrayList<String> getDesigns() {
        return Designs;
    }

    public void setDesigns(ArrayList<String> designs) {
        Designs = designs;
    }
}
