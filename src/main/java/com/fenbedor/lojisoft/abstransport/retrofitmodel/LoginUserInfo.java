/*
 * Holds the logged-in user's id, username, first name and surname as plain strings with unchecked
 * accessors. DomPositionListPojoClassResponse and LoadDetailsResponse each nest one of these
 * beside a LoginDriverInfo, which has the same fields except UserName.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class LoginUserInfo {

    private String Name;
    private String UserName;
    private String Id;
    private String Surname;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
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
