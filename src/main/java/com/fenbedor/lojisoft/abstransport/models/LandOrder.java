/*
 * Holds one land transport order read from a JSON record, with every value kept as a string,
 * including dates and weights. The constructor maps upper-case server keys to fields. It replaces
 * a missing key, a JSON null or the literal text "null" with an empty string. The three numeric
 * fields become floats only on request: their Float getters parse the stored text on each call.
 * Setters store values as given with no screening, so text set after construction can still be
 * "null" or non-numeric.
 */
package com.fenbedor.lojisoft.abstransport.models;

import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LandOrder {

    private String TrCmr;
    private String IraqCmr;
    private String CreateDate;
    private String ArrangeDate;
    private String RefNo;
    private String PositionId;
    private String PositionNo;
    private String Id;
    private String LoadingDate;
    private String TrailerPlateNumber;
    private String VehiclePlateNumber;
    private String DriverName;
    private String DriverSurname;
    private String Supplier;
    private String GoodType;
    private String SenderFactory;
    private String SenderRegion;
    private String ArrivalFactory;
    private String ArrivalRegion;
    private String IraqNet;
    private String TurkiyeNet;
    private String Leakage;

    /**
     * Every line follows the same pattern. isNull is checked first, so getString is reached only
     * when the key holds a non-null value and cannot throw for a missing key. optString then reads
     * that same value again. Each line spells its key three times, and all three must match for
     * the field to be read from one key.
     */
    public LandOrder(JSONObject object) throws JSONException {
        // Example: {"TRCMR":"A1"} gives "A1", while {}, {"TRCMR":null} and {"TRCMR":"null"} all
        // give "".
        this.TrCmr = !object.isNull("TRCMR") && !object.getString("TRCMR").equals("null") ? object.optString("TRCMR") : "";
        this.IraqCmr = !object.isNull("IRAKCMR") && !object.getString("IRAKCMR").equals("null") ? object.optString("IRAKCMR") : "";
        this.CreateDate = !object.isNull("CREATEDDATE") && !object.getString("CREATEDDATE").equals("null") ? object.optString("CREATEDDATE") : "";
        this.ArrangeDate = !object.isNull("ARRANGEDATE") && !object.getString("ARRANGEDATE").equals("null") ? object.optString("ARRANGEDATE") : "";
        this.RefNo = !object.isNull("REFNO") && !object.getString("REFNO").equals("null") ? object.optString("REFNO") : "";
        this.PositionId = !object.isNull("POSITIONID") && !object.getString("POSITIONID").equals("null") ? object.optString("POSITIONID") : "";
        // Several keys differ from the field names: PositionNo comes from POSITIONPOSITIONNO,
        // Supplier from POSITIONSUPPLIERNAME and GoodType from GOODTYPEGOODNAME.
        this.PositionNo = !object.isNull("POSITIONPOSITIONNO") && !object.getString("POSITIONPOSITIONNO").equals("null") ? object.optString("POSITIONPOSITIONNO") : "";
        this.Id = !object.isNull("ID") && !object.getString("ID").equals("null") ? object.optString("ID") : "";
        this.LoadingDate = !object.isNull("LOADINGDATE") && !object.getString("LOADINGDATE").equals("null") ? object.optString("LOADINGDATE") : "";
        this.TrailerPlateNumber = !object.isNull("POSITIONTRAILERPLATENUMBER") && !object.getString("POSITIONTRAILERPLATENUMBER").equals("null") ? object.optString("POSITIONTRAILERPLATENUMBER") : "";
        this.VehiclePlateNumber = !object.isNull("POSITIONVEHICLEPLATENUMBER") && !object.getString("POSITIONVEHICLEPLATENUMBER").equals("null") ? object.optString("POSITIONVEHICLEPLATENUMBER") : "";
        this.DriverName = !object.isNull("POSITIONDRIVERNAME") && !object.getString("POSITIONDRIVERNAME").equals("null") ? object.optString("POSITIONDRIVERNAME") : "";
        this.DriverSurname = !object.isNull("POSITIONDRIVERSURNAME") && !object.getString("POSITIONDRIVERSURNAME").equals("null") ? object.optString("POSITIONDRIVERSURNAME") : "";
        this.Supplier = !object.isNull("POSITIONSUPPLIERNAME") && !object.getString("POSITIONSUPPLIERNAME").equals("null") ? object.optString("POSITIONSUPPLIERNAME") : "";
        this.GoodType = !object.isNull("GOODTYPEGOODNAME") && !object.getString("GOODTYPEGOODNAME").equals("null") ? object.optString("GOODTYPEGOODNAME") : "";
        this.SenderFactory = !object.isNull("SENDERFACTORYNAME") && !object.getString("SENDERFACTORYNAME").equals("null") ? object.optString("SENDERFACTORYNAME") : "";
        this.SenderRegion = !object.isNull("SENDERREGIONNAME") && !object.getString("SENDERREGIONNAME").equals("null") ? object.optString("SENDERREGIONNAME") : "";
        this.ArrivalFactory = !object.isNull("ARRIVALFACTORYNAME") && !object.getString("ARRIVALFACTORYNAME").equals("null") ? object.optString("ARRIVALFACTORYNAME") : "";
        this.ArrivalRegion = !object.isNull("ARRIVALREGIONNAME") && !object.getString("ARRIVALREGIONNAME").equals("null") ? object.optString("ARRIVALREGIONNAME") : "";
        // IraqNet and TurkiyeNet are stored as raw text. The constructor does not check that they
        // are numeric, so a bad value shows up only later, in getIraqNetFloat or
        // getTurkiyeNetFloat.
        this.IraqNet = !object.isNull("IRAKNET") && !object.getString("IRAKNET").equals("null") ? object.optString("IRAKNET") : "";
        this.TurkiyeNet = !object.isNull("TURKIYENET") && !object.getString("TURKIYENET").equals("null") ? object.optString("TURKIYENET") : "";
        // Leakage is read from the OUTAGE key, not from a key named after the field.
        this.Leakage = !object.isNull("OUTAGE") && !object.getString("OUTAGE").equals("null") ? object.optString("OUTAGE") : "";

    }

    public String getTrCmr() {
        return TrCmr;
    }

    public void setTrCmr(String trCmr) {
        this.TrCmr = trCmr;
    }

    public String getIraqCmr() {
        return IraqCmr;
    }

    public void setIraqCmr(String iraqCmr) {
        this.IraqCmr = iraqCmr;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        this.CreateDate = createDate;
    }

    public String getArrangeDate() {
        return ArrangeDate;
    }

    public void setArrangeDate(String arrangeDate) {
        this.ArrangeDate = arrangeDate;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        this.RefNo = refNo;
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String positionId) {
        PositionId = positionId;
    }

    public String getPositionNo() {
        return PositionNo;
    }

    public void setPositionNo(String positionNo) {
        this.PositionNo = positionNo;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getLoadingDate() {
        return LoadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.LoadingDate = loadingDate;
    }

    public String getTrailerPlateNumber() {
        return TrailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        this.TrailerPlateNumber = trailerPlateNumber;
    }

    public String getVehiclePlateNumber() {
        return VehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.VehiclePlateNumber = vehiclePlateNumber;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        this.DriverName = driverName;
    }

    public String getDriverSurname() {
        return DriverSurname;
    }

    /**
     * Joins name and surname with one space and no trimming. An empty surname leaves a trailing
     * space ("X" and "" give "X "), and two empty parts give " ". After setDriverName(null) the
     * result contains "null", because string concatenation renders null that way.
     */
    public String getDriverFullName() {
        return getDriverName() + " " + getDriverSurname();
    }

    public void setDriverSurname(String driverSurname) {
        this.DriverSurname = driverSurname;
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String supplier) {
        this.Supplier = supplier;
    }

    public String getGoodType() {
        return GoodType;
    }

    public void setGoodType(String goodType) {
        this.GoodType = goodType;
    }

    public String getSenderRegion() {
        return SenderRegion;
    }

    public void setSenderRegion(String senderRegion) {
        this.SenderRegion = senderRegion;
    }

    public String getArrivalRegion() {
        return ArrivalRegion;
    }

    public void setArrivalRegion(String arrivalRegion) {
        this.ArrivalRegion = arrivalRegion;
    }

    public String getSenderFactory() {
        return SenderFactory;
    }

    public void setSenderFactory(String senderFactory) {
        this.SenderFactory = senderFactory;
    }

    public String getArrivalFactory() {
        return ArrivalFactory;
    }

    public void setArrivalFactory(String arrivalFactory) {
        this.ArrivalFactory = arrivalFactory;
    }

    public String getIraqNet() {
        return IraqNet;
    }

    /**
     * Returns 0 for empty or "null" text. The "null" check matters because setIraqNet stores
     * values unfiltered. Any other non-numeric text, such as "12,5", makes Float.parseFloat throw
     * NumberFormatException.
     */
    public float getIraqNetFloat() {
        if (!ValidationHelper.isStringOrEmpty(IraqNet) && !IraqNet.equals("null")) {
            return Float.parseFloat(IraqNet);
        }
        return 0;
    }

    public void setIraqNet(String iraqNet) {
        this.IraqNet = iraqNet;
    }

    public String getTurkiyeNet() {
        return TurkiyeNet;
    }

    /**
     * Uses the same rule as getIraqNetFloat: empty or "null" text gives 0, and anything else is
     * parsed on every call. So "40.5" gives 40.5f, and a non-numeric value throws
     * NumberFormatException.
     */
    public float getTurkiyeNetFloat() {
        if (!ValidationHelper.isStringOrEmpty(TurkiyeNet) && !TurkiyeNet.equals("null")) {
            return Float.parseFloat(TurkiyeNet);
        }
        return 0;
    }

    public void setTurkiyeNet(String turkiyeNet) {
        TurkiyeNet = turkiyeNet;
    }

    public String getLeakage() {
        return Leakage;
    }

    /**
     * Uses the same parsing rule for Leakage. Because 0 is also returned for a blank value, this
     * result alone cannot tell an absent leakage from a recorded zero.
     */
    public float getLeakageFloat() {
        if (!ValidationHelper.isStringOrEmpty(Leakage) && !Leakage.equals("null")) {
            return Float.parseFloat(Leakage);
        }
        return 0;
    }

    public void setLeakage(String leakage) {
        Leakage = leakage;
    }

}
