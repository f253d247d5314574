/*
 * Pairs an id with a barcode text; Details keeps a list of these. Both values are null until set.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class Barcodes {
    private String Id;
    private String Barcode;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

}
