/*
 * Holds the reply of GetDomLoadDetailsForAddOrUpdate: a status and message, a list of product
 * groups and a list of load-detail rows.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class MobileDomLoadDetailAddOrUpdateResponse {
    private String Status;
    private String Message;
    /**
     * These two lists are public as well as having getters and setters, so code can replace them
     * directly without going through a setter; either one stays null when it was never set.
     */
    public ArrayList<MobileDomLoadDetailProductGroup> ProductGroups;
    public ArrayList<MobileDomLoadDetailAddOrUpdateModel> LoadDetailsAddOrUpdateModels;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<MobileDomLoadDetailProductGroup> getProductGroups() {
        return ProductGroups;
    }

    public void setProductGroups(ArrayList<MobileDomLoadDetailProductGroup> productGroups) {
        ProductGroups = productGroups;
    }

    public ArrayList<MobileDomLoadDetailAddOrUpdateModel> getLoadDetailsAddOrUpdateModels() {
        return LoadDetailsAddOrUpdateModels;
    }

    public void setLoadDetailsAddOrUpdateModels(ArrayList<MobileDomLoadDetailAddOrUpdateModel> loadDetailsAddOrUpdateModels) {
        LoadDetailsAddOrUpdateModels = loadDetailsAddOrUpdateModels;
    }
}
