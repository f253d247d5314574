/*
 * Holds the parsed reply of the GetDomLoadDetails call for one load. It carries the load's id and
 * reference number, the sender and receiver names and phones, the departure and arrival places,
 * the dates and gross weight, and its status and barcode progress. It also nests lists of details
 * and usable statuses, plus the logged-in user and driver. Every member is a plain field behind a
 * getter and setter with no checks, so a value that is never set stays null, or 0.0 for the
 * weight. Field names start with a capital letter, and a converter that maps JSON keys by field
 * name fills a field only when its key matches exactly.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class LoadDetailsResponse {

    /**
     * Status and Message come back together, and the class does not interpret Status, so its
     * meaning is left to the caller.
     */
    private String Status;
    private String ReceiverCustomerName;
    private String Id;
    private String ReceiverCustomerTel1;
    private String CustomerName;
    private String ReceiverCustomerTel2;
    private String RefNo;
    private String LoadingDate;
    private String OrderDate;
    /**
     * The only numeric field; as a primitive double it can never be null, so a reply without a
     * weight cannot be told apart from a weight of 0.0.
     */
    private double TotalGrossWeight;
    /**
     * A string rather than a boolean, so callers test it by string comparison and must also handle
     * null.
     */
    private String IsComeStatusSet;
    private String StatusName;

    /**
     * BarcodeMustRead and BarcodeReaded are strings too, so treating them as numbers needs
     * parsing, which fails on null or non-numeric text.
     */
    private String BarcodeMustRead;
    private String BarcodeReaded;

    /**
     * Arrival and departure places are each split into county, city and branch names, but the
     * departure branch is held in BranchName rather than a field named for departure.
     */
    private String UnloadingCustomerAddressType;
    private String ArrivalCountyName;
    private String ArrivalCityName;
    private String ArrivalBranchName;

    private String DepartureCityName;
    private String BranchName;
    private String DepartureCountyName;
    /**
     * Each setter replaces a nested list or object as a whole, and each getter returns the stored
     * reference itself, so edits made through a getter change this response.
     */
    private ArrayList<UseableStatuses> UseableStatuses;
    private LoginUserInfo LoginUserInfo;
    private DestinationAddress DestinationAddress;
    private LoginDriverInfo LoginDriverInfo;
    private ArrayList<Details> Details;

    private String Message;

    /**
     * The loading customer has a single phone slot, unlike the receiver's two.
     */
    private String LoadingCustomerTel1;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getReceiverCustomerName() {
        return ReceiverCustomerName;
    }

    public void setReceiverCustomerName(String receiverCustomerName) {
        this.ReceiverCustomerName = receiverCustomerName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getReceiverCustomerTel1() {
        return ReceiverCustomerTel1;
    }

    public void setReceiverCustomerTel1(String receiverCustomerTel1) {
        this.ReceiverCustomerTel1 = receiverCustomerTel1;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getReceiverCustomerTel2() {
        return ReceiverCustomerTel2;
    }

    public void setReceiverCustomerTel2(String receiverCustomerTel2) {
        this.ReceiverCustomerTel2 = receiverCustomerTel2;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        this.RefNo = refNo;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.LoadingDate = loadingDate;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.OrderDate = orderDate;
    }

    public double getTotalGrossWeight() {
        return TotalGrossWeight;
    }

    public void setTotalGrossWeight(double totalGrossWeight) {
        this.TotalGrossWeight = totalGrossWeight;
    }

    public String getIsComeStatusSet() {
        return IsComeStatusSet;
    }

    public void setIsComeStatusSet(String isComeStatusSet) {
        this.IsComeStatusSet = isComeStatusSet;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

    public String getUnloadingCustomerAddressType() {
        return UnloadingCustomerAddressType;
    }

    public void setUnloadingCustomerAddressType(String unloadingCustomerAddressType) {
        this.UnloadingCustomerAddressType = unloadingCustomerAddressType;
    }

    public String getArrivalCountyName() {
        return ArrivalCountyName;
    }

    public void setArrivalCountyName(String arrivalCountyName) {
        this.ArrivalCountyName = arrivalCountyName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.ArrivalCityName = arrivalCityName;
    }

    public String getArrivalBranchName() {
        return ArrivalBranchName;
    }

    public void setArrivalBranchName(String arrivalBranchName) {
        this.ArrivalBranchName = arrivalBranchName;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        this.DepartureCityName = departureCityName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        this.BranchName = branchName;
    }

    public String getDepartureCountyName() {
        return DepartureCountyName;
    }

    public void setDepartureCountyName(String departureCountyName) {
        this.DepartureCountyName = departureCountyName;
    }

    public ArrayList<UseableStatuses> getUseableStatuses() {
        return UseableStatuses;
    }

    public void setUseableStatuses(ArrayList<UseableStatuses> useableStatuses) {
        this.UseableStatuses = useableStatuses;
    }

    public LoginUserInfo getLoginUserInfo() {
        return LoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        this.LoginUserInfo = loginUserInfo;
    }

    public DestinationAddress getDestinationAddress() {
        return DestinationAddress;
    }

    public void setDestinationAddress(DestinationAddress destinationAddress) {
        this.DestinationAddress = destinationAddress;
    }

    public LoginDriverInfo getLoginDriverInfo() {
        return LoginDriverInfo;
    }

    public void setLoginDriverInfo(LoginDriverInfo loginDriverInfo) {
        this.LoginDriverInfo = loginDriverInfo;
    }

    public ArrayList<Details> getDetails() {
        return Details;
    }

    public void setDetails(ArrayList<Details> details) {
        this.Details = details;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getBarcodeMustRead() {
        return BarcodeMustRead;
    }

    /**
     * The last three setters assign without this., which still targets the field because Java
     * names are case-sensitive and each parameter starts in lowercase.
     */
    public void setBarcodeMustRead(String barcodeMustRead) {
        BarcodeMustRead = barcodeMustRead;
    }

    public String getBarcodeReaded() {
        return BarcodeReaded;
    }

    public void setBarcodeReaded(String barcodeReaded) {
        BarcodeReaded = barcodeReaded;
    }

    public String getLoadingCustomerTel1() {
        return LoadingCustomerTel1;
    }

    public void setLoadingCustomerTel1(String loadingCustomerTel1) {
        LoadingCustomerTel1 = loadingCustomerTel1;
    }
}
