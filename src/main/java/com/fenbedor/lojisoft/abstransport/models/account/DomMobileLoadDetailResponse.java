/*
 * Turns one JSON load-detail response into a Java object in a single constructor pass, with plain
 * getters and setters afterwards. Text fields are normalised so that a missing key, a JSON null
 * and the literal text "null" all read as an empty string. Flags default to false and the weight
 * defaults to zero. Nested arrays are flattened: the barcodes of every detail go into one list,
 * and the sub-statuses of every status go into another, each in input order. A one-line receiver
 * address is also assembled from the destination address parts.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomMobileLoadDetailResponse {
    private String Id;
    private String OrderDate;
    private String RefNo;
    private String LoadingDate;
    private String StatusName;
    private String BranchName;
    private String ArrivalBranchName;
    private String DepartureCityName;
    private String DepartureCountyName;
    private String ArrivalCityName;
    private String ArrivalCountyName;
    private String ReceiverCustomerName;
    private Boolean Status;
    private String Message;
    private String UnloadingCustomerAddressType;
    private Boolean BarcodeReaded;
    private Boolean BarcodeMustRead;
    private Boolean IsComeStatusSet;
    private String CustomerName;
    private String ReceiverCustomerTel1;
    private String LoadingCustomerTel1;

    /**
     * Has a getter but no setter, so the value set by the JSON constructor cannot be changed
     * afterwards; the no-argument constructor leaves it at 0.0.
     */
    private double TotalGrossWeight;
    /**
     * Details gets one entry per element of the "Details" array, and MobileDomLoadDetailItem gets
     * the barcodes of all those details in one flat list. Both stay null, not empty, when the
     * response has no "Details".
     */
    private ArrayList<MobileDomLoadDetailItem> Details;
    private ArrayList<MobileDomLoadDetailBarcodeItem> MobileDomLoadDetailItem;
    /**
     * These are filled from "UseableStatuses" in the same way, one status list and one flattened
     * sub-status list, and stay null when that key is missing or null.
     */
    private ArrayList<MobileDomLoadStatus> MobileDomLoadStatus;
    private ArrayList<MobileDomLoadSubStatus> MobileDomLoadSubStatus;

    /**
     * Built by the JSON constructor from the destination address parts. The constructor never
     * fills destinationAddress below, which stays null until its setter is called.
     */
    private String ReceiverCustomerAddress;
    private String destinationAddress;

    /**
     * Leaves every String, Boolean and list field null and the weight at 0.0. Unboxing getStatus
     * or another Boolean getter on such an object throws a NullPointerException unless the
     * matching setter was called first.
     */
    public DomMobileLoadDetailResponse() {
    }

    /**
     * Throws JSONException when a nested value has the wrong shape, for example a "Details" entry
     * without a "Barcodes" array, so a partly built object never reaches the caller.
     */
    public DomMobileLoadDetailResponse(JSONObject jsonObject) throws JSONException {
        // isNull is true both for an absent key and for JSON null, so getString is reached only
        // when a value is present. The equals test then catches the word "null" sent as text.
        // Example: {"Id":null}, {} and {"Id":"null"} all give Id = "".
        Id = (jsonObject.isNull("Id") || jsonObject.getString("Id").equals("null")) ? "" : jsonObject.optString("Id");
        OrderDate = (jsonObject.isNull("OrderDate") || jsonObject.getString("OrderDate").equals("null")) ? "" : jsonObject.optString("OrderDate");
        RefNo = (jsonObject.isNull("RefNo") || jsonObject.getString("RefNo").equals("null")) ? "" : jsonObject.optString("RefNo");
        LoadingDate = (jsonObject.isNull("LoadingDate") || jsonObject.getString("LoadingDate").equals("null")) ? "" : jsonObject.optString("LoadingDate");
        StatusName = (jsonObject.isNull("StatusName") || jsonObject.getString("StatusName").equals("null")) ? "" : jsonObject.optString("StatusName");
        BranchName = (jsonObject.isNull("BranchName") || jsonObject.getString("BranchName").equals("null")) ? "" : jsonObject.optString("BranchName");
        ArrivalBranchName = (jsonObject.isNull("ArrivalBranchName") || jsonObject.getString("ArrivalBranchName").equals("null")) ? "" : jsonObject.optString("ArrivalBranchName");
        DepartureCityName = (jsonObject.isNull("DepartureCityName") || jsonObject.getString("DepartureCityName").equals("null")) ? "" : jsonObject.optString("DepartureCityName");
        DepartureCountyName = (jsonObject.isNull("DepartureCountyName") || jsonObject.getString("DepartureCountyName").equals("null")) ? "" : jsonObject.optString("DepartureCountyName");
        ArrivalCityName = (jsonObject.isNull("ArrivalCityName") || jsonObject.getString("ArrivalCityName").equals("null")) ? "" : jsonObject.optString("ArrivalCityName");
        ArrivalCountyName = (jsonObject.isNull("ArrivalCountyName") || jsonObject.getString("ArrivalCountyName").equals("null")) ? "" : jsonObject.optString("ArrivalCountyName");
        ReceiverCustomerName = (jsonObject.isNull("ReceiverCustomerName") || jsonObject.getString("ReceiverCustomerName").equals("null")) ? "" : jsonObject.optString("ReceiverCustomerName");
        CustomerName = (jsonObject.isNull("CustomerName") || jsonObject.getString("CustomerName").equals("null")) ? "" : jsonObject.optString("CustomerName");
        Message = (jsonObject.isNull("Message") || jsonObject.getString("Message").equals("null")) ? "" : jsonObject.optString("Message");
        // optBoolean returns false when the key is missing or holds no boolean, so a Boolean set
        // by this constructor is never null.
        Status = jsonObject.optBoolean("Status");
        UnloadingCustomerAddressType = (jsonObject.isNull("UnloadingCustomerAddressType") || jsonObject.getString("UnloadingCustomerAddressType").equals("null")) ? "" : jsonObject.optString("UnloadingCustomerAddressType");
        // The three flags below follow the same rule and default to false.
        BarcodeReaded = jsonObject.optBoolean("BarcodeReaded");
        BarcodeMustRead = jsonObject.optBoolean("BarcodeMustRead");
        IsComeStatusSet = jsonObject.optBoolean("IsComeStatusSet");
        ReceiverCustomerTel1 = (jsonObject.isNull("ReceiverCustomerTel1") || jsonObject.getString("ReceiverCustomerTel1").equals("null")) ? "" : jsonObject.optString("ReceiverCustomerTel1");
        LoadingCustomerTel1 = (jsonObject.isNull("LoadingCustomerTel1") || jsonObject.getString("LoadingCustomerTel1").equals("null")) ? "" : jsonObject.optString("LoadingCustomerTel1");
        // A missing or null weight gives 0. A value that is present but not a number makes
        // optDouble return NaN rather than throw.
        TotalGrossWeight = jsonObject.isNull("TotalGrossWeight") ? 0 : jsonObject.optDouble("TotalGrossWeight");
        if (!jsonObject.isNull("Details")) {
            JSONArray detailsArray = jsonObject.getJSONArray("Details");
            Details = new ArrayList<>();
            // Both lists are created together, so either both exist or neither does.
            MobileDomLoadDetailItem = new ArrayList<>();
            for (int detail = 0; detail < detailsArray.length(); detail++) {
                Details.add(new MobileDomLoadDetailItem(detailsArray.getJSONObject(detail)));
                // getJSONArray throws if a detail has no "Barcodes" array, and that aborts the
                // whole constructor. The detail itself is added just before, but the exception
                // leaves the object unusable anyway.
                JSONArray barcodesArray = detailsArray.getJSONObject(detail).getJSONArray("Barcodes");
                // Barcodes are appended with no link back to their detail, so only their position
                // ties them to it. Example: two details with 2 and 3 barcodes give a Details list
                // of size 2 and a barcode list of size 5, whose first 2 entries belong to detail
                // 0.
                for (int barcodeIndex = 0; barcodeIndex < barcodesArray.length(); barcodeIndex++) {
                    MobileDomLoadDetailItem.add(new MobileDomLoadDetailBarcodeItem(barcodesArray.getJSONObject(barcodeIndex)));
                }
            }
        }
        if (!jsonObject.isNull("UseableStatuses")) {
            JSONArray array = jsonObject.getJSONArray("UseableStatuses");
            MobileDomLoadStatus = new ArrayList<>();
            MobileDomLoadSubStatus = new ArrayList<>();
            // Each status is added whether or not it has sub-statuses.
            for (int i = 0; i < array.length(); i++) {
                MobileDomLoadStatus.add(new MobileDomLoadStatus(array.getJSONObject(i)));
                JSONObject object = array.getJSONObject(i);
                // The key is read exactly as spelled here, "SubStatues". A status without it adds
                // nothing, so the two list sizes need not match. Example: statuses with 0, 2 and 1
                // sub-statuses give 3 statuses and 3 sub-statuses, the first two of which belong
                // to the second status.
                if (!array.getJSONObject(i).isNull("SubStatues")) {
                    JSONArray jsonArray = object.getJSONArray("SubStatues");
                    // Writes the raw sub-status array to the log at error level for every status
                    // that has one.
                    Log.e("jsonarraysubstatus", jsonArray.toString());
                    if (jsonArray != null) {
                        for (int s = 0; s < jsonArray.length(); s++) {
                            MobileDomLoadSubStatus.add(new MobileDomLoadSubStatus(jsonArray.getJSONObject(s)));
                        }
                    }
                }

            }
        }

        // Starts empty so that each part below can be appended to it; it stays "" when there is no
        // destination address.
        ReceiverCustomerAddress = "";

        // getJSONObject throws JSONException if "DestinationAddress" is present but is not an
        // object.
        if (jsonObject.has("DestinationAddress") && !jsonObject.isNull("DestinationAddress") && !jsonObject.getJSONObject("DestinationAddress").equals("null")) {
            JSONObject addressObject = jsonObject.getJSONObject("DestinationAddress");
            // Parts are appended in a fixed order: AddressLine1, AddressLine2, AddressLine3,
            // CityName, CountyName, DistrictName. Each part is followed by one space, and a part
            // that is missing, empty or "null" is skipped. Example: AddressLine1 "Main St 5" and
            // CityName "Centre", with the others empty, give "Main St 5 Centre ".
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("AddressLine1") && !addressObject.getString("AddressLine1").equals("null") && !addressObject.getString("AddressLine1").equals("") ? addressObject.getString("AddressLine1") + " " : "");
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("AddressLine2") && !addressObject.getString("AddressLine2").equals("null") && !addressObject.getString("AddressLine2").equals("") ? addressObject.getString("AddressLine2") + " " : "");
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("AddressLine3") && !addressObject.getString("AddressLine3").equals("null") && !addressObject.getString("AddressLine3").equals("") ? addressObject.getString("AddressLine3") + " " : "");
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("CityName") && !addressObject.getString("CityName").equals("null") && !addressObject.getString("CityName").equals("") ? addressObject.getString("CityName") + " " : "");
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("CountyName") && !addressObject.getString("CountyName").equals("null") && !addressObject.getString("CountyName").equals("") ? addressObject.getString("CountyName") + " " : "");
            ReceiverCustomerAddress = ReceiverCustomerAddress + (addressObject.has("DistrictName") && !addressObject.getString("DistrictName").equals("null") && !addressObject.getString("DistrictName").equals("") ? addressObject.getString("DistrictName") + " " : "");
        } else {
            ReceiverCustomerAddress = "";
        }


    }

    /**
     * A non-empty value always ends with a trailing space, so callers that display or compare it
     * may need to trim it.
     */
    public String getReceiverCustomerAddress() {
        return ReceiverCustomerAddress;
    }

    public void setReceiverCustomerAddress(String receiverCustomerAddress) {
        ReceiverCustomerAddress = receiverCustomerAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getLoadingCustomerTel1() {
        return LoadingCustomerTel1;
    }

    public void setLoadingCustomerTel1(String loadingCustomerTel1) {
        LoadingCustomerTel1 = loadingCustomerTel1;
    }

    public String getReceiverCustomerTel1() {
        return ReceiverCustomerTel1;
    }

    public void setReceiverCustomerTel1(String receiverCustomerTel1) {
        ReceiverCustomerTel1 = receiverCustomerTel1;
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

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        LoadingDate = loadingDate;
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

    public double getTotalGrossWeight() {
        return TotalGrossWeight;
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

    public String getReceiverCustomerName() {
        return ReceiverCustomerName;
    }

    public void setReceiverCustomerName(String receiverCustomerName) {
        ReceiverCustomerName = receiverCustomerName;
    }

    /**
     * Returns null only for an object made with the no-argument constructor whose status has not
     * been set.
     */
    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * This and the other list getters return the list held by this object, not a copy, so changes
     * made by the caller show up here. They return null when the JSON key was absent.
     */
    public ArrayList<MobileDomLoadDetailItem> getDetails() {
        return Details;
    }

    public void setDetails(ArrayList<MobileDomLoadDetailItem> details) {
        Details = details;
    }

    /**
     * Returns the flattened barcode items of every detail, in detail order.
     */
    public ArrayList<MobileDomLoadDetailBarcodeItem> getMobileDomLoadDetailItem() {
        return MobileDomLoadDetailItem;
    }

    public void setMobileDomLoadDetailItem(ArrayList<MobileDomLoadDetailBarcodeItem> mobileDomLoadDetailItem) {
        MobileDomLoadDetailItem = mobileDomLoadDetailItem;
    }

    public ArrayList<MobileDomLoadStatus> getMobileDomLoadStatus() {
        return MobileDomLoadStatus;
    }

    public void setMobileDomLoadStatus(ArrayList<MobileDomLoadStatus> mobileDomLoadStatus) {
        MobileDomLoadStatus = mobileDomLoadStatus;
    }

    public ArrayList<MobileDomLoadSubStatus> getMobileDomLoadSubStatus() {
        return MobileDomLoadSubStatus;
    }

    public void setMobileDomLoadSubStatus(ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus) {
        MobileDomLoadSubStatus = mobileDomLoadSubStatus;
    }

    public String getUnloadingCustomerAddressType() {
        return UnloadingCustomerAddressType;
    }

    public void setUnloadingCustomerAddressType(String unloadingCustomerAddressType) {
        UnloadingCustomerAddressType = unloadingCustomerAddressType;
    }

    public Boolean getBarcodeReaded() {
        return BarcodeReaded;
    }

    public void setBarcodeReaded(Boolean barcodeReaded) {
        BarcodeReaded = barcodeReaded;
    }

    public Boolean getBarcodeMustRead() {
        return BarcodeMustRead;
    }

    public void setBarcodeMustRead(Boolean barcodeMustRead) {
        BarcodeMustRead = barcodeMustRead;
    }

    public Boolean getIsComeStatusSet() {
        return IsComeStatusSet;
    }

    public void setIsComeStatusSet(Boolean isComeStatusSet) {
        IsComeStatusSet = isComeStatusSet;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }
}
