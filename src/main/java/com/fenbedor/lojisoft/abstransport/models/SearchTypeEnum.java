/*
 * Maps three search kinds to the codes "0", "1" and "2". toString returns the code in place of the
 * constant name.
 */
package com.fenbedor.lojisoft.abstransport.models;

public enum SearchTypeEnum {
    Barcode("0"),
    PlateNumber("1"),
    IdentityNumber("2");

    private String SearchTypeEnum;

    private SearchTypeEnum(String value) {
        this.SearchTypeEnum = value;
    }

    @Override
    public String toString() {
        return this.SearchTypeEnum;
    }

    /**
     * Compares value with each code, ignoring case, so "1" gives PlateNumber. Null or unknown text
     * throws IllegalArgumentException.
     */
    public static SearchTypeEnum getSearchTypeEnum(String value) {
        if (value == null) throw new IllegalArgumentException();
        for (SearchTypeEnum v : values())
            if (value.equalsIgnoreCase(v.toString())) return v;
        throw new IllegalArgumentException();
    }
}
