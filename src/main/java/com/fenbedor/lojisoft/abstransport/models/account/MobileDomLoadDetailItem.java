/*
 * Turns one load-detail JSON object into product fields and a list of barcode items, which callers
 * then read through getters. The JSON constructor stores each text field as a string. A missing
 * key, JSON null or the literal text "null" becomes "". It then walks the Barcodes array in order
 * and wraps each element in a MobileDomLoadDetailBarcodeItem. Setters overwrite fields directly
 * after construction, and the no-argument constructor leaves every field null.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileDomLoadDetailItem {
    private String Id;
    private String ProductGroupName;
    private String ProductName;
    private String CaseTypeName;
    private String ParcelPalletTypeName;
    /**
     * Count is kept as text, exactly as optString renders it, so callers must parse it themselves
     * and must handle "" when the key was missing.
     */
    private String Count;
    /**
     * Stays null when Barcodes is missing or JSON null, so callers must null-check it; an empty
     * Barcodes array yields an empty list instead.
     */
    private ArrayList<MobileDomLoadDetailBarcodeItem> mobileDomLoadDetailBarcodeItems;

    public MobileDomLoadDetailItem(){}

    /**
     * Any JSONException from the reads below escapes the constructor, so no partly built item is
     * returned to the caller.
     */
    public MobileDomLoadDetailItem(JSONObject jsonObject) throws JSONException {
        // Both tests are needed. isNull catches a missing key or JSON null, while the equals check
        // catches a value that is the string "null". For example, {"Id":"null"} and {} both give
        // Id "", and {"Id":"42"} gives "42".
        if (!jsonObject.isNull("Id") && !jsonObject.getString("Id").equals("null")){setId(jsonObject.optString("Id"));}else{setId("");}
        if (!jsonObject.isNull("ProductGroupName") && !jsonObject.getString("ProductGroupName").equals("null")){setProductGroupName(jsonObject.optString("ProductGroupName"));}else{setProductGroupName("");}
        if (!jsonObject.isNull("ProductName") && !jsonObject.getString("ProductName").equals("null")){setProductName(jsonObject.optString("ProductName"));}else{setProductName("");}
        if (!jsonObject.isNull("CaseTypeName") && !jsonObject.getString("CaseTypeName").equals("null")){setCaseTypeName(jsonObject.optString("CaseTypeName"));}else{setCaseTypeName("");}
        if (!jsonObject.isNull("ParcelPalletTypeName") && !jsonObject.getString("ParcelPalletTypeName").equals("null")){setParcelPalletTypeName(jsonObject.optString("ParcelPalletTypeName"));}else{setParcelPalletTypeName("");}
        if (!jsonObject.isNull("Count") && !jsonObject.getString("Count").equals("null")){setCount(jsonObject.optString("Count"));}else{setCount("");}
        // getJSONArray throws JSONException when Barcodes holds something other than an array,
        // which aborts the whole constructor.
        if (!jsonObject.isNull("Barcodes")) {
            JSONArray tempJSONArray = jsonObject.getJSONArray("Barcodes");
            mobileDomLoadDetailBarcodeItems = new ArrayList<>();
            ArrayList<MixedDetailsAndBarcode> mixedDetailsAndBarcodes = new ArrayList<>();
            for (int i=0;i<tempJSONArray.length();i++){
                // Every element must be a JSON object, because getJSONObject throws otherwise;
                // list position i matches array index i, so barcode order follows the server's
                // order.
                mobileDomLoadDetailBarcodeItems.add(new MobileDomLoadDetailBarcodeItem(tempJSONArray.getJSONObject(i)));

                JSONObject tempJSONObject = tempJSONArray.getJSONObject(i);

                JSONObject jsonNew = new JSONObject();
                jsonNew.put("ProductGroupName",getProductGroupName());
                jsonNew.put("ProductName",getProductName());
                jsonNew.put("CaseTypeName",getCaseTypeName());
                jsonNew.put("ParcelPalletTypeName",getParcelPalletTypeName());
                jsonNew.put("Count",getCount());
                jsonNew.put("DetailId",getId());
                jsonNew.put("Barcode",tempJSONObject.optString("Barcode"));
                jsonNew.put("BarcodeId",tempJSONObject.optString("Id"));
                mixedDetailsAndBarcodes.add(new MixedDetailsAndBarcode(jsonNew));
            }
        }
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getProductGroupName() {
        return ProductGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }

    public String getParcelPalletTypeName() {
        return ParcelPalletTypeName;
    }

    public void setParcelPalletTypeName(String parcelPalletTypeName) {
        ParcelPalletTypeName = parcelPalletTypeName;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    /**
     * Returns the field itself rather than a copy, so changes a caller makes to the list are seen
     * by this item.
     */
    public ArrayList<MobileDomLoadDetailBarcodeItem> getMobileDomLoadDetailBarcodeItems() {
        return mobileDomLoadDetailBarcodeItems;
    }

    public void setMobileDomLoadDetailBarcodeItems(ArrayList<MobileDomLoadDetailBarcodeItem> mobileDomLoadDetailBarcodeItems) {
        this.mobileDomLoadDetailBarcodeItems = mobileDomLoadDetailBarcodeItems;
    }

}
