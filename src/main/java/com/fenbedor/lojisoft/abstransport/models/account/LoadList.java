/*
 * Holds one load record received as JSON and flattens it into string fields for display. The JSON
 * constructor reads most text keys, turning a missing key, a JSON null or the literal text "null"
 * into an empty string. It also joins the parts of a nested DestinationAddress object into one
 * receiver address line and builds the goods list from the GoodsItems array. compareTo orders
 * loads by customer name, so sorting a list of loads groups them by customer. Plain getters and
 * setters expose the fields without further checks.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadList implements Comparable<LoadList>{
	/**
	 * After the JSON constructor, each String field it reads holds either the value's text or an
	 * empty string, never null.
	 */
	private String Id;
	private String OrderDate;
	private String RefNo;
	private String StatusName;
	private String BranchName;
	private String ArrivalBranchName;
	private String DepartureCityName;
	private String DepartureCountyName;
	private String ArrivalCityName;
	private String ArrivalCountyName;
	private String OrderContent;
	private String UnloadingCustomerAddressType;
	/**
	 * Filled by optString from the DestinationAddress key, so an object there is kept as its JSON
	 * text; the object's parts are flattened separately into ReceiverCustomerAddress.
	 */
	private String destinationAddress;
	private String CustomerName;
	private String ReceiverCustomerName;
	private String ReceiverCustomerTel1;
	private String CourierNote;
	private String LastLoadStatus;
	/**
	 * Zero when the key is missing or null.
	 */
	private int VoyageIndex;
	private String ReceiverCustomerAddress;
	/**
	 * PositionRefNo and activeLoad are not read by the JSON constructor; they stay null until
	 * their setters are called.
	 */
	private String PositionRefNo;
	private Boolean activeLoad;
	/**
	 * Stays null, not empty, when the JSON has no GoodsItems or it is null, so callers must check
	 * before iterating.
	 */
	private ArrayList<GoodItemsForPositionList> GoodsItems;

	/**
	 * Orders by CustomerName with String.compareTo, which is case-sensitive and goes by character
	 * code, so "Zeta" sorts before "alpha". Both loads need a non-null CustomerName, which the
	 * JSON constructor guarantees but the no-argument constructor does not.
	 */
	@Override
	public int compareTo(LoadList entity) {
		return this.CustomerName.compareTo(entity.CustomerName);
	}
	
	/**
	 * Reads every field from jo in order; a JSONException from any get call propagates to the
	 * caller, and no object is returned.
	 */
	public LoadList(JSONObject jo) throws JSONException{
		JSONObject customerObj;

		// Pattern used for each text field: isNull is true for a missing key or JSON null, and the
		// equals check also drops the literal text "null". So {"Id":null}, {"Id":"null"} and no Id
		// key each give "", while {"Id":"42"} gives "42".
		Id = !jo.isNull("Id") && !jo.getString("Id").equals("null") ? jo.optString("Id") : "";
		OrderDate = !jo.isNull("OrderDate") && !jo.getString("OrderDate").equals("null") ? jo.optString("OrderDate") : "";
		RefNo = !jo.isNull("RefNo") && !jo.getString("RefNo").equals("null") ? jo.optString("RefNo") : "";
		StatusName = !jo.isNull("StatusName") && !jo.getString("StatusName").equals("null") ? jo.optString("StatusName") : "";
		BranchName = !jo.isNull("BranchName") && !jo.getString("BranchName").equals("null") ? jo.optString("BranchName") : "";
		ArrivalBranchName = !jo.isNull("ArrivalBranchName") && !jo.getString("ArrivalBranchName").equals("null") ? jo.optString("ArrivalBranchName") : "";
		DepartureCityName = !jo.isNull("DepartureCityName") && !jo.getString("DepartureCityName").equals("null") ? jo.optString("DepartureCityName") : "";
		DepartureCountyName = !jo.isNull("DepartureCountyName") && !jo.getString("DepartureCountyName").equals("null") ? jo.optString("DepartureCountyName") : "";
		ArrivalCityName = !jo.isNull("ArrivalCityName") && !jo.getString("ArrivalCityName").equals("null") ? jo.optString("ArrivalCityName") : "";
		ArrivalCountyName = !jo.isNull("ArrivalCountyName") && !jo.getString("ArrivalCountyName").equals("null") ? jo.optString("ArrivalCountyName") : "";
		OrderContent = !jo.isNull("OrderContent") && !jo.getString("OrderContent").equals("null") ? jo.optString("OrderContent") : "";
		UnloadingCustomerAddressType = !jo.isNull("UnloadingCustomerAddressType") && !jo.getString("UnloadingCustomerAddressType").equals("null") ? jo.optString("UnloadingCustomerAddressType") : "";
		// The JSON key is DestinationAddress, while the field name starts in lower case.
		destinationAddress = !jo.isNull("DestinationAddress") && !jo.getString("DestinationAddress").equals("null") ? jo.optString("DestinationAddress") : "";
		CustomerName = !jo.isNull("CustomerName") && !jo.getString("CustomerName").equals("null") ? jo.optString("CustomerName") : "";
		ReceiverCustomerName = !jo.isNull("ReceiverCustomerName") && !jo.getString("ReceiverCustomerName").equals("null") ? jo.optString("ReceiverCustomerName") : "";
		// Same result as the other fields, written as an if with an extra has check: a missing,
		// null or "null" value gives "".
		if(jo.has("ReceiverCustomerTel1") && !jo.isNull("ReceiverCustomerTel1") && !jo.getString("ReceiverCustomerTel1").equals("null")){
			ReceiverCustomerTel1 = jo.optString("ReceiverCustomerTel1");
		}
		else{
			ReceiverCustomerTel1 = "";
		}
		CourierNote = !jo.isNull("CourierNote") && !jo.getString("CourierNote").equals("null") ? jo.optString("CourierNote") : "";
		LastLoadStatus = !jo.isNull("LastLoadStatus") && !jo.getString("LastLoadStatus").equals("null") ? jo.optString("LastLoadStatus") : "";
		// A missing or null key gives 0. Otherwise getInt must read a number, and a value it
		// cannot convert raises JSONException out of the constructor.
		VoyageIndex = jo.isNull("VoyageIndex") ? 0 : jo.getInt("VoyageIndex");

		// Build the receiver address from the non-empty parts of the destination address
		ReceiverCustomerAddress = "";
		// optJSONObject gives the nested object, or null when the key is absent or holds something
		// other than an object.
		customerObj = jo.optJSONObject("DestinationAddress");
		if(jo.has("DestinationAddress") && !jo.isNull("DestinationAddress") && !(jo.getJSONObject("DestinationAddress").equals("null"))){
			// Each address part is appended only if it is present, not "null" and not empty,
			// followed by one space. The order is fixed: AddressLine1, AddressLine2, AddressLine3,
			// CityName, CountyName, DistrictName. For example, AddressLine1 "Main St 5" and
			// CityName "Izmir" with the rest empty give "Main St 5 Izmir ", with a trailing space.
			ReceiverCustomerAddress += customerObj.has("AddressLine1") && !customerObj.getString("AddressLine1").equals("null") && !customerObj.getString("AddressLine1").equals("") ? customerObj.getString("AddressLine1") + " " : "";
			ReceiverCustomerAddress += customerObj.has("AddressLine2") && !customerObj.getString("AddressLine2").equals("null") && !customerObj.getString("AddressLine2").equals("") ? customerObj.getString("AddressLine2") + " " : "";
			ReceiverCustomerAddress += customerObj.has("AddressLine3") && !customerObj.getString("AddressLine3").equals("null") && !customerObj.getString("AddressLine3").equals("") ? customerObj.getString("AddressLine3") + " " : "";
			ReceiverCustomerAddress += customerObj.has("CityName") && !customerObj.getString("CityName").equals("null") && !customerObj.getString("CityName").equals("") ? customerObj.getString("CityName") + " " : "";
			ReceiverCustomerAddress += customerObj.has("CountyName") && !customerObj.getString("CountyName").equals("null") && !customerObj.getString("CountyName").equals("") ? customerObj.getString("CountyName") + " " : "";
			ReceiverCustomerAddress += customerObj.has("DistrictName") && !customerObj.getString("DistrictName").equals("null") && !customerObj.getString("DistrictName").equals("") ? customerObj.getString("DistrictName") + " " : "";
		}else{
			// Without an address object the receiver address is empty rather than null.
			ReceiverCustomerAddress = "";
		}
		// Only a present, non-null GoodsItems array creates the list, and an empty array gives an
		// empty list. Each element must be a JSON object and is passed to GoodItemsForPositionList
		// in array order.
		if(!jo.isNull("GoodsItems")) {
			JSONArray goods = jo.getJSONArray("GoodsItems");
			GoodsItems = new ArrayList<>();
			for (int i = 0; i < goods.length(); i++) {
				GoodsItems.add(new GoodItemsForPositionList(goods.getJSONObject(i)));
			}
		}
	}
	/**
	 * Leaves every object field null and VoyageIndex 0, for filling through the setters.
	 */
	public LoadList(){}

	/**
	 * Empty string when the JSON held no usable DestinationAddress object; each part in it keeps
	 * its trailing space.
	 */
	public String getReceiverCustomerAddress() {
		return ReceiverCustomerAddress;
	}
	public void setReceiverCustomerAddress(String receiverCustomerAddress) {
		ReceiverCustomerAddress = receiverCustomerAddress;
	}

	public String getReceiverCustomerTel1() {
		return ReceiverCustomerTel1;
	}
	public void setReceiverCustomerTel1(String receiverCustomerTel1) {
		ReceiverCustomerTel1 = receiverCustomerTel1;
	}

	public String getReceiverCustomerName() {
		return ReceiverCustomerName;
	}
	public void setReceiverCustomerName(String receiverCustomerName) {
		ReceiverCustomerName = receiverCustomerName;
	}

	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getDestinationAddress() {
		return destinationAddress;
	}
	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show in this load; null when the JSON
	 * had no goods.
	 */
	public ArrayList<GoodItemsForPositionList> getGoodsItems() {
		return GoodsItems;
	}

	public void setGoodsItems(ArrayList<GoodItemsForPositionList> goodsItems) {
		GoodsItems = goodsItems;
	}

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}

	public String getOrderDate() {
		return OrderDate;
	}
	public void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}

	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	public String getBranchName() {
		return BranchName;
	}
	public void setBranchName(String branchName) {
		BranchName = branchName;
	}

	public String getArrivalBranchName() {
		return ArrivalBranchName;
	}
	public void setArrivalBranchName(String arrivalBranchName) {
		ArrivalBranchName = arrivalBranchName;
	}

	public String getDepartureCityName() {
		return DepartureCityName;
	}
	public void setDepartureCityName(String departureCityName) {
		DepartureCityName = departureCityName;
	}


	public String getDepartureCountyName() {
		return DepartureCountyName;
	}
	public void setDepartureCountyName(String departureCountyName) {
		DepartureCountyName = departureCountyName;
	}


	public String getArrivalCityName() {
		return ArrivalCityName;
	}
	public void setArrivalCityName(String arrivalCityName) {
		ArrivalCityName = arrivalCityName;
	}


	public String getArrivalCountyName() {
		return ArrivalCountyName;
	}
	public void setArrivalCountyName(String arrivalCountyName) {
		ArrivalCountyName = arrivalCountyName;
	}


	public String getOrderContent() {
		return OrderContent;
	}
	public void setOrderContent(String orderContent) {
		OrderContent = orderContent;
	}

	public String getRefNo() {
		return RefNo;
	}
	public void setRefNo(String refNo) {
		RefNo = refNo;
	}

	public String getPositionRefNo() {
		return PositionRefNo;
	}

	public void setPositionRefNo(String positionRefNo) {
		PositionRefNo = positionRefNo;
	}

	public String getUnloadingCustomerAddressType() {
		return UnloadingCustomerAddressType;
	}

	public void setUnloadingCustomerAddressType(String unloadingCustomerAddressType) {
		UnloadingCustomerAddressType = unloadingCustomerAddressType;
	}

	/**
	 * A Boolean object that is null until setActiveLoad is called; unboxing it while unset throws
	 * NullPointerException.
	 */
	public Boolean getActiveLoad() {
		return activeLoad;
	}

	public void setActiveLoad(Boolean activeLoad) {
		this.activeLoad = activeLoad;
	}

	public String getCourierNote() {
		return CourierNote;
	}

	public void setCourierNote(String courierNote) {
		CourierNote = courierNote;
	}

	public String getLastLoadStatus() {
		return LastLoadStatus;
	}

	public void setLastLoadStatus(String lastLoadStatus) {
		LastLoadStatus = lastLoadStatus;
	}

	public int getVoyageIndex() {
		return VoyageIndex;
	}

	public void setVoyageIndex(int voyageIndex) {
		VoyageIndex = voyageIndex;
	}
}
