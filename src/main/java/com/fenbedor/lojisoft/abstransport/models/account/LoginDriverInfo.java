/*
 * Holds the id, name and surname of a logged-in driver, read from JSON with optString so that a
 * missing key gives an empty string rather than an exception; the no-argument constructor leaves
 * all three null for the setters.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDriverInfo {
	private String Id;
	private String Surname;
	private String Name;

	public LoginDriverInfo() {
	}

    public LoginDriverInfo(JSONObject jo) throws JSONException {
        Id = jo.optString("Id");
        Name = jo.optString("Name");
        Surname = jo.optString("Surname");

	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getSurname() {
		return Surname;
	}
	public void setSurname(String surname) {
		Surname = surname;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	
}
