/*
 * Describes a status with its id, code and name, plus a list of SubStatuses entries grouped under
 * it. It is a plain holder: the list is stored by reference and is null until set.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class UseableStatuses {

    private String Name;

    private ArrayList<SubStatuses> SubStatuses;

    private String Id;

    private String Code;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public ArrayList<SubStatuses> getSubStatuses() {
        return SubStatuses;
    }

    public void setSubStatuses(ArrayList<SubStatuses> SubStatuses) {
        this.SubStatuses = SubStatuses;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
