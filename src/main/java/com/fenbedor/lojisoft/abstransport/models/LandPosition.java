/*
 * Holds one land position read from a JSON record. It keeps identifiers, plate numbers, dates,
 * driver, supplier and document references as strings, plus an active flag. The constructor treats
 * its keys in three ways: four fields use plain optString, CREATEDDATE is required, and the rest
 * fall back to "" for a missing key, JSON null or the text "null". Setters store values as given.
 */
package com.fenbedor.lojisoft.abstransport.models;

import org.json.JSONException;
import org.json.JSONObject;

public class LandPosition {
    private String Id;
    private String PositionNo;
    private String TrailerPlateNumber;
    private String VehiclePlateNumber;
    private String CreateDate;
    private boolean IsActive;
    private String LoadingDate;
    private String DriverName;
    private String DriverSurname;
    private String Supplier;
    private String TrCmr;
    private String IraqCmr;
    private String DocumentNo;

    public LandPosition(JSONObject object) throws JSONException {
        // optString yields "" for a missing key. Unlike DriverName and the fields after it, these
        // four fields are not screened for the text "null".
        this.Id = object.optString("ID");
        this.PositionNo = object.optString("POSITIONNO");
        this.TrailerPlateNumber = object.optString("TRAILERPLATENUMBER");
        this.VehiclePlateNumber = object.optString("VEHICLEPLATENUMBER");
        // getString throws JSONException when CREATEDDATE is absent, so a record without it fails
        // the whole constructor instead of giving an empty date.
        this.CreateDate = object.getString("CREATEDDATE");
        // optBoolean falls back to false for a missing key or for a value it cannot read as a
        // boolean, so IsActive never makes the constructor throw.
        this.IsActive = object.optBoolean("ISACTIVE", false);
        this.LoadingDate = !object.isNull("LOADINGDATE") && !object.getString("LOADINGDATE").equals("null") ? object.optString("LOADINGDATE") : "";
        this.DriverName = !object.isNull("DRIVERNAME") && !object.getString("DRIVERNAME").equals("null") ? object.optString("DRIVERNAME") : "";
        this.DriverSurname = !object.isNull("DRIVERSURNAME") && !object.getString("DRIVERSURNAME").equals("null") ? object.optString("DRIVERSURNAME") : "";
        this.Supplier = !object.isNull("SUPPLIERNAME") && !object.getString("SUPPLIERNAME").equals("null") ? object.optString("SUPPLIERNAME") : "";
        this.TrCmr = !object.isNull("TRCMR") && !object.getString("TRCMR").equals("null") ? object.optString("TRCMR") : "";
        this.IraqCmr = !object.isNull("IRAKCMR") && !object.getString("IRAKCMR").equals("null") ? object.optString("IRAKCMR") : "";
        // DocumentNo is read from the TANKERSAFETYCHECKID key, and only this key links the two.
        this.DocumentNo = !object.isNull("TANKERSAFETYCHECKID") && !object.getString("TANKERSAFETYCHECKID").equals("null") ? object.optString("TANKERSAFETYCHECKID") : "";
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPositionNo() {
        return PositionNo;
    }

    public void setPositionNo(String positionNo) {
        PositionNo = positionNo;
    }

    public String getTrailerPlateNumber() {
        return TrailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        TrailerPlateNumber = trailerPlateNumber;
    }

    public String getVehiclePlateNumber() {
        return VehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        VehiclePlateNumber = vehiclePlateNumber;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        this.IsActive = isActive;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        LoadingDate = loadingDate;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverSurname() {
        return DriverSurname;
    }

    public void setDriverSurname(String driverSurname) {
        DriverSurname = driverSurname;
    }

    /**
     * Joins name and surname with a single space. With both parts empty the result is " ", so
     * checking this string for emptiness does not detect a missing driver.
     */
    public String getDriverFullName() {
        return getDriverName() + " " + getDriverSurname();
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public String getTrCmr() {
        return TrCmr;
    }

    public void setTrCmr(String trCmr) {
        TrCmr = trCmr;
    }

    public String getIraqCmr() {
        return IraqCmr;
    }

    public void setIraqCmr(String iraqCmr) {
        IraqCmr = iraqCmr;
    }

    public String getDocumentNo() {
        return DocumentNo;
    }

    public void setDocumentNo(String documentNo) {
        DocumentNo = documentNo;
    }
}
