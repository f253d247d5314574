/*
 * Holds one address as eleven strings: a caption, three address lines, country, city, district,
 * county, an address type, and latitude and longitude. Nothing is parsed or checked, so the
 * coordinates stay as text, and a caller that needs numbers has to convert them.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class DestinationAddress {

    private String AddressCaption;

    private String AddressLine1;

    private String AddressLine2;

    private String AddressLine3;

    private String CountryName;

    private String CityName;

    /**
     * Lat and Lon are separate strings, and nothing checks that both are set or that they are
     * numeric.
     */
    private String Lat;

    private String DistrictName;

    private String CountyName;

    private String AddressType;

    private String Lon;

    public String getAddressCaption() {
        return AddressCaption;
    }

    public void setAddressCaption(String addressCaption) {
        AddressCaption = addressCaption;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }

    public String getAddressType() {
        return AddressType;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        AddressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return AddressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        AddressLine3 = addressLine3;
    }

    /**
     * Builds one line from all eleven fields by concatenation, so a null field prints as null. The
     * order differs from the declaration order, with the three address lines last, and the prefix
     * is fixed text rather than the class name. Example: with only CityName set to X, the output
     * starts "ClassPojo [AddressCaption = null, CountryName = null, CityName = X".
     */
    @Override
    public String toString() {
        return "ClassPojo [AddressCaption = " + AddressCaption + ", CountryName = " + CountryName + ", CityName = " + CityName + ", Lat = " + Lat + ", DistrictName = " + DistrictName + ", CountyName = " + CountyName + ", AddressType = " + AddressType + ", Lon = " + Lon + ", AddressLine1 = " + AddressLine1 + ", AddressLine2 = " + AddressLine2 + ", AddressLine3 = " + AddressLine3 + "]";
    }
}
