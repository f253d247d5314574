/*
 * Holds two mutable strings, add and cdf, set by the constructor and read or replaced through
 * plain getters and setters.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

public class  ItemClass {
    private String add;
    private String cdf;


    public ItemClass(String add, String cdf) {
        this.add = add;
        this.cdf = cdf;
    }
    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getCdf() {
        return cdf;
    }

    public void setCdf(String cdf) {
        this.cdf = cdf;
    }
}
