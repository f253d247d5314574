/*
 * Describes one position entry: route endpoints by city and county, vehicle plate and fullness, a
 * reference number, timing fields, load count, the goods carried and the last action taken. Every
 * scalar value, including the id, count, rate and dates, is kept as a String. Callers must parse
 * these themselves and will get null for anything never set. The class only stores and returns
 * values; it does no validation or copying.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class PositionList {
    private String ArrivalCityName;

    private String DepartureCityName;

    private String ArrivalCountyName;

    private String DepartureCountyName;

    /**
     * Kept as text rather than a number, and no range or unit is enforced here. A caller that
     * needs arithmetic must parse it and handle null or malformed values.
     */
    private String VehicleFullnessRate;

    private String PositionRefNo;

    private String PositionTime;

    private String LastActionTime;

    private LastActionTypeItem LastActionTypeItem;

    private String PlateNumber;

    private String Id;

    /**
     * Holds the list reference passed to setGoodsItems, which stays null until set, so callers
     * iterating it must check for null first.
     */
    private ArrayList<GoodsItems> GoodsItems;

    /**
     * A count held as a String; parsing, and any empty or zero case, is left to the caller.
     */
    private String LoadCount;

    private String LoadingDate;

    private String PlaningDate;

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String ArrivalCityName) {
        this.ArrivalCityName = ArrivalCityName;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String DepartureCityName) {
        this.DepartureCityName = DepartureCityName;
    }

    public String getArrivalCountyName() {
        return ArrivalCountyName;
    }

    public void setArrivalCountyName(String ArrivalCountyName) {
        this.ArrivalCountyName = ArrivalCountyName;
    }

    public String getDepartureCountyName() {
        return DepartureCountyName;
    }

    public void setDepartureCountyName(String DepartureCountyName) {
        this.DepartureCountyName = DepartureCountyName;
    }

    public String getVehicleFullnessRate() {
        return VehicleFullnessRate;
    }

    public void setVehicleFullnessRate(String VehicleFullnessRate) {
        this.VehicleFullnessRate = VehicleFullnessRate;
    }

    public String getPositionRefNo() {
        return PositionRefNo;
    }

    public void setPositionRefNo(String PositionRefNo) {
        this.PositionRefNo = PositionRefNo;
    }

    public String getPositionTime() {
        return PositionTime;
    }

    public void setPositionTime(String PositionTime) {
        this.PositionTime = PositionTime;
    }

    public String getLastActionTime() {
        return LastActionTime;
    }

    public void setLastActionTime(String LastActionTime) {
        this.LastActionTime = LastActionTime;
    }

    public LastActionTypeItem getLastActionTypeItem() {
        return LastActionTypeItem;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without needing this.
     */
    public void setLastActionTypeItem(LastActionTypeItem lastActionTypeItem) {
        LastActionTypeItem = lastActionTypeItem;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public ArrayList<GoodsItems> getGoodsItems() {
        return GoodsItems;
    }

    public void setGoodsItems(ArrayList<GoodsItems> goodsItems) {
        GoodsItems = goodsItems;
    }

    public String getLoadCount() {
        return LoadCount;
    }

    public void setLoadCount(String loadCount) {
        LoadCount = loadCount;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        LoadingDate = loadingDate;
    }

    public String getPlaningDate() {
        return PlaningDate;
    }

    public void setPlaningDate(String PlaningDate) {
        this.PlaningDate = PlaningDate;
    }
}
