/*
 * Holds one search result row: a code, a value and ten detail strings, plus the JSON object it was
 * read from. One constructor fills only code and value. The other reads all twelve strings from
 * JSON and keeps the object. getDetail selects a detail by its number from 1 to 10.
 */
package com.fenbedor.lojisoft.abstransport.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Search {
    private String Code;
    private String Value;
    private String Detail1;
    private String Detail2;
    private String Detail3;
    private String Detail4;
    private String Detail5;
    private String Detail6;
    private String Detail7;
    private String Detail8;
    private String Detail9;
    private String Detail10;
    private JSONObject jObj;

    /**
     * Leaves all ten details and the stored JSON object null, so getDetail(1) returns null rather
     * than "", and getJSONObject returns null.
     */
    public Search(String code, String value) {
        this.Code = code;
        this.Value = value;
    }

    /**
     * Each value becomes "" when its key is missing or JSON null; otherwise getString reads it.
     * The Detail10 line writes its condition inverted but gives the same result.
     */
    public Search(JSONObject jObj) throws JSONException {
        this.Code = jObj.isNull("Code") ? "" : jObj.getString("Code");
        this.Value = jObj.isNull("Value") ? "" : jObj.getString("Value");
        this.Detail1 = jObj.isNull("Detail1") ? "" : jObj.getString("Detail1");
        this.Detail2 = jObj.isNull("Detail2") ? "" : jObj.getString("Detail2");
        this.Detail3 = jObj.isNull("Detail3") ? "" : jObj.getString("Detail3");
        this.Detail4 = jObj.isNull("Detail4") ? "" : jObj.getString("Detail4");
        this.Detail5 = jObj.isNull("Detail5") ? "" : jObj.getString("Detail5");
        this.Detail6 = jObj.isNull("Detail6") ? "" : jObj.getString("Detail6");
        this.Detail7 = jObj.isNull("Detail7") ? "" : jObj.getString("Detail7");
        this.Detail8 = jObj.isNull("Detail8") ? "" : jObj.getString("Detail8");
        this.Detail9 = jObj.isNull("Detail9") ? "" : jObj.getString("Detail9");
        this.Detail10 = !jObj.isNull("Detail10") ? jObj.getString("Detail10") : "";
        // The object itself is kept, not a copy, so later changes to it show through
        // getJSONObject. The twelve string fields keep the values read here.
        this.jObj = jObj;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getDetail1() {
        return Detail1;
    }

    public void setDetail1(String detail1) {
        this.Detail1 = detail1;
    }

    public String getDetail2() {
        return Detail2;
    }

    public void setDetail2(String detail2) {
        this.Detail2 = detail2;
    }

    public String getDetail3() {
        return Detail3;
    }

    public void setDetail3(String detail3) {
        this.Detail3 = detail3;
    }

    public String getDetail4() {
        return Detail4;
    }

    public void setDetail4(String detail4) {
        this.Detail4 = detail4;
    }

    public String getDetail5() {
        return Detail5;
    }

    public void setDetail5(String detail5) {
        this.Detail5 = detail5;
    }

    public String getDetail6() {
        return Detail6;
    }

    public void setDetail6(String detail6) {
        this.Detail6 = detail6;
    }

    public String getDetail7() {
        return Detail7;
    }

    public void setDetail7(String detail7) {
        this.Detail7 = detail7;
    }

    public String getDetail8() {
        return Detail8;
    }

    public void setDetail8(String detail8) {
        this.Detail8 = detail8;
    }

    public String getDetail9() {
        return Detail9;
    }

    public void setDetail9(String detail9) {
        this.Detail9 = detail9;
    }

    public String getDetail10() {
        return Detail10;
    }

    public void setDetail10(String detail10) {
        this.Detail10 = detail10;
    }

    /**
     * Numbers outside 1 to 10, such as 0 or 11, return "" instead of throwing. Within range, the
     * result is whatever the matching field holds, which may be null after the two-argument
     * constructor.
     */
    public String getDetail(int number) {
        switch (number) {
            case 1:
                return getDetail1();
            case 2:
                return getDetail2();
            case 3:
                return getDetail3();
            case 4:
                return getDetail4();
            case 5:
                return getDetail5();
            case 6:
                return getDetail6();
            case 7:
                return getDetail7();
            case 8:
                return getDetail8();
            case 9:
                return getDetail9();
            case 10:
                return getDetail10();
            default:
                return "";
        }
    }

    public JSONObject getJSONObject() {
        return this.jObj;
    }

}
