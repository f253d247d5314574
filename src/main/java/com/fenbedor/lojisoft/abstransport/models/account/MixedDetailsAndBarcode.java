/*
 * Holds one barcode line of a load detail: product, case and pallet type names, plus the ids that
 * tie it to its detail and load. The JSON constructor normalizes each text key so that a missing
 * key, a JSON null or the text "null" becomes an empty string. It starts IsChecked at false; that
 * flag is not read from JSON and changes only through setIsChecked. The class is Serializable, so
 * its whole state can travel through Java serialization.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MixedDetailsAndBarcode implements Serializable{
	private String DetailId;
	private String CaseTypeName;
	private String ParcelPalletTypeName;
	private String Barcode;
	private String ProductGroupName;
	private String ProductName;
	private String Id;
	/**
	 * Boolean object: false after the JSON constructor, null after the no-argument one.
	 */
	private Boolean IsChecked;
	private String LoadId;
	private String UseableStatusesId;
	private String Code;



	/**
	 * Every text field follows the same rule: {"Barcode":"ABC1"} gives "ABC1", while
	 * {"Barcode":null}, {"Barcode":"null"} or no Barcode key gives "". A JSONException from
	 * getString propagates to the caller.
	 */
	public MixedDetailsAndBarcode(JSONObject jo) throws JSONException {
		DetailId = !jo.isNull("DetailId") && !jo.getString("DetailId").equals("null") ? jo.optString("DetailId") : "";
		ProductGroupName = !jo.isNull("ProductGroupName") && !jo.getString("ProductGroupName").equals("null") ? jo.optString("ProductGroupName") : "";
		ProductName = !jo.isNull("ProductName") && !jo.getString("ProductName").equals("null") ? jo.optString("ProductName") : "";
		CaseTypeName = !jo.isNull("CaseTypeName") && !jo.getString("CaseTypeName").equals("null") ? jo.optString("CaseTypeName") : "";
		ParcelPalletTypeName = !jo.isNull("ParcelPalletTypeName") && !jo.getString("ParcelPalletTypeName").equals("null") ? jo.optString("ParcelPalletTypeName") : "";
		Id = !jo.isNull("Id") && !jo.getString("Id").equals("null") ? jo.optString("Id") : "";
		Barcode = !jo.isNull("Barcode") && !jo.getString("Barcode").equals("null") ? jo.optString("Barcode") : "";
		// Each parsed item starts unchecked, whatever the JSON holds.
		IsChecked = false;
		LoadId = !jo.isNull("LoadId") && !jo.getString("LoadId").equals("null") ? jo.optString("LoadId") : "";
        UseableStatusesId = !jo.isNull("UseableStatusesId") && !jo.getString("UseableStatusesId").equals("null") ? jo.optString("UseableStatusesId") : "";
        Code = !jo.isNull("Code") && !jo.getString("Code").equals("null") ? jo.optString("Code") : "";
	}

	/**
	 * Leaves every field null, IsChecked included, for filling through the setters.
	 */
	public MixedDetailsAndBarcode() {

	}

	public String getDetailId() {
		return DetailId;
	}

	public void setDetailId(String detailId) {
		DetailId = detailId;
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

	public String getBarcode() {
		return Barcode;
	}

	public void setBarcode(String barcode) {
		Barcode = barcode;
	}

	public String getProductGroupName() {
		return ProductGroupName;
	}

	public void setProductGroupName(String productGroupName) {
		ProductGroupName = productGroupName;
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

	/**
	 * Returns the Boolean object, which is null for an object built with the no-argument
	 * constructor until setIsChecked is called.
	 */
	public Boolean getIsChecked() {
		return IsChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		IsChecked = isChecked;
	}

	public String getLoadId() {
		return LoadId;
	}

	public void setLoadId(String loadId) {
		LoadId = loadId;
	}

	public String getUseableStatusesId() {
		return UseableStatusesId;
	}

	/**
	 * Stores the value as given; unlike the JSON constructor, it does not turn null or "null" into
	 * an empty string.
	 */
	public void setUseableStatusesId(String usableStatusesId) {
		UseableStatusesId = usableStatusesId;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}
}
