/*
 * Adds a product group code and a product group name to the id, code, name and volume it inherits.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.io.Serializable;

/**
 * Repeating implements Serializable changes nothing, because AbsEntityModel already implements it.
 */
public class AbsProductModel extends AbsEntityModel implements Serializable{
    private String ProductGrupCode;
    private String ProductGrupName;

    public String getProductGrupCode() {
        return ProductGrupCode;
    }

    public void setProductGrupCode(String productGrupCode) {
        ProductGrupCode = productGrupCode;
    }

    public String getProductGrupName() {
        return ProductGrupName;
    }

    public void setProductGrupName(String productGrupName) {
        ProductGrupName = productGrupName;
    }
}
