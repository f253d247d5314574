/*
 * One product group, with id, name and code as strings, as an entry of the ProductGroups list in
 * the add-or-update reply; the add-or-update rows hold the same three kinds of value as
 * ProductGroupId, ProductGroupName and ProductGroupCode.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class MobileDomLoadDetailProductGroup {
    private String Id;
    private String Name;
    private String Code;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
