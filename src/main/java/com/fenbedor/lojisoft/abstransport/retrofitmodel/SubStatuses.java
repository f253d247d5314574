/*
 * Describes one sub-status with its own id, name, parent status id and an image flag. All values
 * are plain Strings with no checks.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class SubStatuses {
    private String Name;

    private String StatusId;

    /**
     * This flag is kept as text, not a boolean, so callers compare the string themselves.
     */
    private String IsImageRequired;

    private String Id;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String StatusId) {
        this.StatusId = StatusId;
    }


    public String getIsImageRequired() {
        return IsImageRequired;
    }

    public void setIsImageRequired(String IsImageRequired) {
        this.IsImageRequired = IsImageRequired;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

}
