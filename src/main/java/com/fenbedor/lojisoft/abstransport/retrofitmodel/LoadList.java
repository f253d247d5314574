/*
 * Describes one load as a flat record: id and reference number, the customer and the receiver with
 * two receiver phones, the departure and arrival county, city and branch, the order date, two
 * status texts, order content, a courier note, a destination address, its goods lines and a voyage
 * index. Every accessor reads or writes its field directly with no validation or copying, so a
 * value never set stays null, or 0 for VoyageIndex. Field names start with capitals, so a
 * converter that maps JSON keys by field name needs them to match the keys exactly.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class LoadList {

    private String ReceiverCustomerName;
    private String Id;
    private String ReceiverCustomerTel1;
    private String CustomerName;
    private String ReceiverCustomerTel2;
    private String RefNo;
    private String OrderDate;
    /**
     * StatusName and LastLoadStatus are separate strings, and nothing here keeps them consistent,
     * so each holds whatever was last set.
     */
    private String StatusName;
    /**
     * The destination is a nested object, not text; getDestinationAddress returns null when none
     * was set, so callers check for null before reading its members.
     */
    private DestinationAddress DestinationAddress;
    /**
     * Holds GoodsItems, whose JSON constructor already turns null descriptions and counts into
     * empty strings, but the list itself is null until it is set.
     */
    private ArrayList<GoodsItems> GoodsItems;
    /**
     * A free string; the class does not restrict it to any set of values.
     */
    private String UnloadingCustomerAddressType;
    private String ArrivalCountyName;
    private String ArrivalCityName;
    private String ArrivalBranchName;
    private String LastLoadStatus;
    private String DepartureCityName;
    private String BranchName;
    private String DepartureCountyName;
    /**
     * OrderContent and CourierNote are free text, stored exactly as given to their setters.
     */
    private String OrderContent;
    private String CourierNote;
    /**
     * A primitive int, so an unset index reads 0 and cannot be told apart from an explicit 0.
     */
    private int VoyageIndex;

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

    public String getCourierNote() {
        return CourierNote;
    }

    public void setCourierNote(String courierNote) {
        CourierNote = courierNote;
    }

    public String getReceiverCustomerTel1() {
        return ReceiverCustomerTel1;
    }

    public void setReceiverCustomerTel1(String receiverCustomerTel1) {
        this.ReceiverCustomerTel1 = receiverCustomerTel1;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.OrderDate = orderDate;
    }

    public DestinationAddress getDestinationAddress() {
        return DestinationAddress;
    }

    public void setDestinationAddress(DestinationAddress destinationAddress) {
        this.DestinationAddress = destinationAddress;
    }

    public String getReceiverCustomerTel2() {
        return ReceiverCustomerTel2;
    }

    public void setReceiverCustomerTel2(String receiverCustomerTel2) {
        this.ReceiverCustomerTel2 = receiverCustomerTel2;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.ArrivalCityName = arrivalCityName;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        this.DepartureCityName = departureCityName;
    }

    public String getReceiverCustomerName() {
        return ReceiverCustomerName;
    }

    public void setReceiverCustomerName(String receiverCustomerName) {
        this.ReceiverCustomerName = receiverCustomerName;
    }

    public String getArrivalCountyName() {
        return ArrivalCountyName;
    }

    public void setArrivalCountyName(String arrivalCountyName) {
        this.ArrivalCountyName = arrivalCountyName;
    }

    public String getDepartureCountyName() {
        return DepartureCountyName;
    }

    public void setDepartureCountyName(String departureCountyName) {
        this.DepartureCountyName = departureCountyName;
    }

    public String getUnloadingCustomerAddressType() {
        return UnloadingCustomerAddressType;
    }

    public void setUnloadingCustomerAddressType(String unloadingCustomerAddressType) {
        this.UnloadingCustomerAddressType = unloadingCustomerAddressType;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        this.BranchName = branchName;
    }

    public String getArrivalBranchName() {
        return ArrivalBranchName;
    }

    public void setArrivalBranchName(String arrivalBranchName) {
        this.ArrivalBranchName = arrivalBranchName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

    public ArrayList<GoodsItems> getGoodsItems() {
        return GoodsItems;
    }

    /**
     * Stores the caller's list itself, so adding to that list afterwards changes what
     * getGoodsItems returns.
     */
    public void setGoodsItems(ArrayList<GoodsItems> goodsItems) {
        this.GoodsItems = goodsItems;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        this.RefNo = refNo;
    }

    public String getOrderContent() {
        return OrderContent;
    }

    public void setOrderContent(String orderContent) {
        OrderContent = orderContent;
    }
}
