/*
 * Maps one JSON entry of a position listing to text fields: plate, reference, dates, departure and
 * arrival places, load count, last action and fullness rate, plus a list of goods items. Id,
 * PlateNumber and PositionRefNo are taken straight from optString. Every other text field goes
 * through the null check that turns a missing key, JSON null or the string "null" into "". The
 * GoodsItems array, when present, becomes GoodItemsForPositionList objects in array order. One int
 * field is never read from JSON and is only set through its setter.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionList {

    private String Id;
    private String PlateNumber;
    private String PositionRefNo;
    private String LoadingDate;
    private String DepartureCityName;
    private String DepartureCountyName;
    private String ArrivalCityName;
    private String ArrivalCountyName;
    private String LoadCount;
    private String PositionTime;
    private String LastActionTypeItem;
    private String LastActionTime;
    private String PlaningDate;
    private String VehicleFullnessRate;
    /**
     * Not filled by the constructor, so it is 0 until setCheckGpsImageBackGroundResources is
     * called; any caller that needs a real value must set it after parsing.
     */
    private int checkGpsImageBackGroundResources;

    /**
     * Null when GoodsItems is missing or JSON null; an empty array gives an empty list, so callers
     * must tell these two cases apart.
     */
    private ArrayList<GoodItemsForPositionList> goodItemsForPositionLists;

    /**
     * There is no empty constructor, so every instance comes from JSON, and any JSONException from
     * a read escapes to the caller.
     */
    public PositionList(JSONObject jsonObject) throws JSONException {
        // These three fields skip the "null"-text test, so a missing key gives "" from optString,
        // but a value holding the text "null" is kept as it is.
        setId(jsonObject.optString("Id"));
        setPlateNumber(jsonObject.optString("PlateNumber"));
        setPositionRefNo(jsonObject.optString("PositionRefNo"));
        // isNull covers a missing key or JSON null, and equals("null") covers the literal text;
        // for example {"LoadingDate":"null"} gives "".
        if (!jsonObject.isNull("LoadingDate") && !jsonObject.getString("LoadingDate").equals("null")){setLoadingDate(jsonObject.optString("LoadingDate"));}else{setLoadingDate("");}
        if (!jsonObject.isNull("DepartureCityName") && !jsonObject.getString("DepartureCityName").equals("null")){setDepartureCityName(jsonObject.optString("DepartureCityName"));}else{setDepartureCityName("");}
        if (!jsonObject.isNull("DepartureCountyName") && !jsonObject.getString("DepartureCountyName").equals("null")){setDepartureCountyName(jsonObject.optString("DepartureCountyName"));}else{setDepartureCountyName("");}
        if (!jsonObject.isNull("ArrivalCityName") && !jsonObject.getString("ArrivalCityName").equals("null")){setArrivalCityName(jsonObject.optString("ArrivalCityName"));}else{setArrivalCityName("");}
        if (!jsonObject.isNull("ArrivalCountyName") && !jsonObject.getString("ArrivalCountyName").equals("null")){setArrivalCountyName(jsonObject.optString("ArrivalCountyName"));}else{setArrivalCountyName("");}
        if (!jsonObject.isNull("LoadCount") && !jsonObject.getString("LoadCount").equals("null")){setLoadCount(jsonObject.optString("LoadCount"));}else{setLoadCount("");}
        if (!jsonObject.isNull("PositionTime") && !jsonObject.getString("PositionTime").equals("null")){setPositionTime(jsonObject.optString("PositionTime"));}else{setPositionTime("");}
        if (!jsonObject.isNull("LastActionTypeItem") && !jsonObject.getString("LastActionTypeItem").equals("null")){setLastActionTypeItem(jsonObject.optString("LastActionTypeItem"));}else{setLastActionTypeItem("");}
        if (!jsonObject.isNull("LastActionTime") && !jsonObject.getString("LastActionTime").equals("null")){setLastActionTime(jsonObject.optString("LastActionTime"));}else{setLastActionTime("");}
        if (!jsonObject.isNull("PlaningDate") && !jsonObject.getString("PlaningDate").equals("null")){setPlaningDate(jsonObject.optString("PlaningDate"));}else{setPlaningDate("");}
        // The fullness rate stays text as sent; it is not parsed or range-checked here, so ""
        // means the server gave none.
        if (!jsonObject.isNull("VehicleFullnessRate") && !jsonObject.getString("VehicleFullnessRate").equals("null")){setVehicleFullnessRate(jsonObject.optString("VehicleFullnessRate"));}else{setVehicleFullnessRate("");}
        // getJSONArray throws if GoodsItems is not an array, and getJSONObject throws if an
        // element is not an object, so one malformed item fails the whole entry.
        if (!jsonObject.isNull("GoodsItems")) {
            JSONArray tempJSONArray = jsonObject.getJSONArray("GoodsItems");
            goodItemsForPositionLists= new ArrayList<>();
            for (int i=0;i<tempJSONArray.length();i++){
                goodItemsForPositionLists.add(new GoodItemsForPositionList(tempJSONArray.getJSONObject(i)));
            }
        }
    }

    public String getVehicleFullnessRate() {
        return VehicleFullnessRate;
    }

    public void setVehicleFullnessRate(String vehicleFullnessRate) {
        VehicleFullnessRate = vehicleFullnessRate;
    }

    /**
     * Returns 0 unless the setter was called, because nothing else assigns this field.
     */
    public int getCheckGpsImageBackGroundResources() {
        return checkGpsImageBackGroundResources;
    }

    public void setCheckGpsImageBackGroundResources(int checkGpsImageBackGroundResources) {
        this.checkGpsImageBackGroundResources = checkGpsImageBackGroundResources;
    }

    public String getPlaningDate() {
        return PlaningDate;
    }

    public void setPlaningDate(String planingDate) {
        PlaningDate = planingDate;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        PlateNumber = plateNumber;
    }

    public String getPositionRefNo() {
        return PositionRefNo;
    }

    public void setPositionRefNo(String positionRefNo) {
        PositionRefNo = positionRefNo;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        LoadingDate = loadingDate;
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

    public String getLoadCount() {
        return LoadCount;
    }

    public void setLoadCount(String loadCount) {
        LoadCount = loadCount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPositionTime() {
        return PositionTime;
    }

    public void setPositionTime(String positionTime) {
        PositionTime = positionTime;
    }

    /**
     * Returns the field itself, which may be null as noted on the field; it is not copied.
     */
    public ArrayList<GoodItemsForPositionList> getGoodItemsForPositionLists() {
        return goodItemsForPositionLists;
    }

    public void setGoodItemsForPositionLists(ArrayList<GoodItemsForPositionList> goodItemsForPositionLists) {
        this.goodItemsForPositionLists = goodItemsForPositionLists;
    }

    public String getLastActionTypeItem() {
        return LastActionTypeItem;
    }

    public void setLastActionTypeItem(String lastActionTypeItem) {
        LastActionTypeItem = lastActionTypeItem;
    }

    public String getLastActionTime() {
        return LastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        LastActionTime = lastActionTime;
    }

}
