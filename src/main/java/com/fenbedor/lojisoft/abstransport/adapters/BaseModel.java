package com.fenbedor.lojisoft.abstransport.adapters;

/**
 * Holds a string Id; BaseListAdapter parses it into row ids.
 */
public class BaseModel {
    protected String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
