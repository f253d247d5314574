package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

/**
 * Response holder that bundles case types, products and detail entries with a status and a
 * message. Nothing here links a detail's CaseTypeId or ProductId to an entry in the CaseTypes or
 * Products lists.
 */
public class AbsDomLoadDetailResponse {
    /**
     * Each list is null until set, and each getter returns the stored list itself, so edits made
     * through it change this response.
     */
    private ArrayList<AbsEntityModel> CaseTypes;
    private ArrayList<AbsProductModel> Products;
    private ArrayList<AbsDomLoadDetail> Details;
    private String Status;
    private String Message;

    public ArrayList<AbsEntityModel> getCaseTypes() {
        return CaseTypes;
    }

    public void setCaseTypes(ArrayList<AbsEntityModel> caseTypes) {
        CaseTypes = caseTypes;
    }

    public ArrayList<AbsProductModel> getProducts() {
        return Products;
    }

    public void setProducts(ArrayList<AbsProductModel> products) {
        Products = products;
    }

    public ArrayList<AbsDomLoadDetail> getDetails() {
        return Details;
    }

    public void setDetails(ArrayList<AbsDomLoadDetail> details) {
        Details = details;
    }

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
