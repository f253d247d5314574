/*
 * Holds one barcode record built from a JSONObject, with each of its six text values stored as a
 * String that is never null after construction. The constructor does all the parsing. The getters
 * and setters afterwards only read or replace the stored values, with no checks.
 */
package com.fenbedor.lojisoft.abstransport.privateclass;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeClass {

    /**
     * Each field is either the JSON text or an empty string once the constructor returns; only a
     * later setter call can store null.
     */
    private String BarcodeId;
    private String Barcode;
    private String DetailId;
    private String Description;
    private String BarcodeImage;
    private String SubStatusId;

    /**
     * isNull runs first for each key, so a missing key or JSON null short-circuits to "" before
     * getString, which throws on a missing key, is reached; any JSONException can therefore only
     * come from getString on a present value.
     */
    public BarcodeClass(JSONObject barcodeClass) throws JSONException {
        // Example: {} and {"BarcodeId":"null"} both give "", and {"BarcodeId":"B7"} gives "B7",
        // because the literal text null is treated like JSON null.
        this.BarcodeId = barcodeClass.isNull("BarcodeId") || barcodeClass.getString("BarcodeId").equals("null") ? "" : barcodeClass.optString("BarcodeId");
        this.Barcode = barcodeClass.isNull("Barcode") || barcodeClass.getString("Barcode").equals("null") ? "" : barcodeClass.optString("Barcode");
        this.DetailId = barcodeClass.isNull("DetailId") || barcodeClass.getString("DetailId").equals("null") ? "" : barcodeClass.optString("DetailId");
        this.Description = barcodeClass.isNull("Description") || barcodeClass.getString("Description").equals("null") ? "" : barcodeClass.optString("Description");
        this.BarcodeImage = barcodeClass.isNull("BarcodeImage") || barcodeClass.getString("BarcodeImage").equals("null") ? "" : barcodeClass.optString("BarcodeImage");
        this.SubStatusId = barcodeClass.isNull("SubStatusId") || barcodeClass.getString("SubStatusId").equals("null") ? "" : barcodeClass.optString("SubStatusId");
    }

    public String getBarcodeId() {
        return BarcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        BarcodeId = barcodeId;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String detailId) {
        DetailId = detailId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getBarcodeImage() {
        return BarcodeImage;
    }

    public void setBarcodeImage(String barcodeImage) {
        BarcodeImage = barcodeImage;
    }

    public String getSubStatusId() {
        return SubStatusId;
    }

    public void setSubStatusId(String subStatusId) {
        SubStatusId = subStatusId;
    }
}
