/*
 * Pairs an id with a barcode, read from JSON with the same rule as the other models: a missing
 * key, JSON null or the text "null" becomes an empty string.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDomLoadDetailBarcodeItem {

	private String Id;
	private String Barcode;

	public MobileDomLoadDetailBarcodeItem(JSONObject jo) throws JSONException {
		Id = !jo.isNull("Id") && !jo.getString("Id").equals("null") ? jo.optString("Id") : "";
		Barcode = !jo.isNull("Barcode") && !jo.getString("Barcode").equals("null") ? jo.optString("Barcode") : "";
	}

	/**
	 * Leaves both fields null until setId and setBarcode are called.
	 */
	public MobileDomLoadDetailBarcodeItem() {

	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getBarcode() {
		return Barcode;
	}

	public void setBarcode(String barcode) {
		Barcode = barcode;
	}





}
