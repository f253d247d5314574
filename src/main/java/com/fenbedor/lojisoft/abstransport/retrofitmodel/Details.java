/*
 * Holds one detail with an id, a list of Barcodes, a case type name, a product group name, a
 * product name, a parcel/pallet type name and a count. Here the count is a String, unlike the int
 * Count in AbsDomLoadDetail.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class Details {
    private String Id;
    /**
     * The list is null until setBarcodes is called, and getBarcodes returns the stored list
     * itself. Because the field shares its type's name, a bare Barcodes in an expression means
     * this field.
     */
    private ArrayList<Barcodes> Barcodes;
    private String CaseTypeName;
    private String ProductGroupName;
    private String Count;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * This field and ParcelPalletTypeName are declared between methods, but they behave like the
     * other private fields.
     */
    private String ProductName;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getParcelPalletTypeName() {
        return ParcelPalletTypeName;
    }

    public void setParcelPalletTypeName(String parcelPalletTypeName) {
        ParcelPalletTypeName = parcelPalletTypeName;
    }

    private String ParcelPalletTypeName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public ArrayList<Barcodes> getBarcodes() {
        return Barcodes;
    }

    public void setBarcodes(ArrayList<Barcodes> barcodes) {
        Barcodes = barcodes;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }

    public String getProductGroupName() {
        return ProductGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }
}
