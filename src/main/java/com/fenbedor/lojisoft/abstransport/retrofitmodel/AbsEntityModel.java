/*
 * Holds an id, a code, a name and a volume with plain accessors. It is Serializable and is
 * extended by AbsProductModel, so products carry the same four fields.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.io.Serializable;

public class AbsEntityModel implements Serializable{
    private String Id;
    private String Code;
    private String Name;
    /**
     * Volume is a primitive double, so an unset value reads as 0.0 rather than null.
     */
    private double Volume;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }
}
