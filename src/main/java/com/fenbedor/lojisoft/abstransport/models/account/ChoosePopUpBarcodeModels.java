/*
 * Holds two status strings for a barcode choice pop-up. The constructor and the setters store
 * whatever they are given, null included, with no checks or conversion.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

public class ChoosePopUpBarcodeModels {
    private String SameStatus;
    private String ProductStatus;

    public ChoosePopUpBarcodeModels(String sameStatus, String productStatus) {
        SameStatus = sameStatus;
        ProductStatus = productStatus;
    }

    public String getSameStatus() {
        return SameStatus;
    }

    public void setSameStatus(String sameStatus) {
        SameStatus = sameStatus;
    }

    public String getProductStatus() {
        return ProductStatus;
    }

    public void setProductStatus(String productStatus) {
        ProductStatus = productStatus;
    }
}
