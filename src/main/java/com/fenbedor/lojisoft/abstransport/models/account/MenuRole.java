/*
 * Holds a menu role's numeric id and name, read from the ID and MENUROLENAME keys with opt calls
 * so that missing keys give 0 and an empty string; it can only be built from JSON.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuRole {
	private int Id;
	private String MenuRoleName;


	public MenuRole(JSONObject jo) throws JSONException {
		Id = jo.optInt("ID");
		MenuRoleName = jo.optString("MENUROLENAME");

	}


	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getMenuRoleName() {
		return MenuRoleName;
	}

	public void setMenuRoleName(String menuRoleName) {
		MenuRoleName = menuRoleName;
	}
}
