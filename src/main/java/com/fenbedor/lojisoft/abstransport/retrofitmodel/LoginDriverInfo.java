/*
 * Holds the logged-in driver's id, first name and surname as strings, nested in the position-list
 * and load-detail replies; unlike LoginUserInfo it has no username.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class LoginDriverInfo {

    private String Name;
    private String Id;
    private String Surname;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        this.Surname = surname;
    }
}
