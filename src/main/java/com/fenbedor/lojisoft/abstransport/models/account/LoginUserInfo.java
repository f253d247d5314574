/*
 * Holds the id, user name, name and surname of a logged-in user. The JSON constructor reads each
 * one with optString, so a missing key yields an empty string instead of throwing. The no-argument
 * constructor leaves every field null until the setters fill it.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserInfo {
	private String Id;
	private String UserName;
	private String Name;
	private String Surname;

	public LoginUserInfo() {
	}

    public LoginUserInfo(JSONObject jo) throws JSONException {
        Id = jo.optString("Id");
		UserName = jo.optString("UserName");
        Name = jo.optString("Name");
        Surname = jo.optString("Surname");

	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}

	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}

	public String getSurname() {
		return Surname;
	}
	public void setSurname(String surname) {
		Surname = surname;
	}


	
}
