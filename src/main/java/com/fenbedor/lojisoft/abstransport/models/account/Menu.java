/*
 * Describes one menu entry and the rights a role has on it, read from a JSON object with
 * upper-case keys. The constructor copies the ids, name and six Auth flags with opt calls, so
 * missing keys give 0, "" or false. It then derives Type from MenuId through getTypeFromMenuId.
 * Type is computed only once: changing MenuId later through setMenuId leaves Type as it was unless
 * setType is also called.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class Menu{
	private int Id;
	private String MenuName;
	private int MenuRoleId;
	private String MenuId;
	private boolean AuthBrowse;
	private boolean AuthInsert;
	private boolean AuthUpdate;
	private boolean AuthDelete;
	private boolean AuthPrint;
	private boolean AuthSpecial;
	/**
	 * Derived from MenuId in the JSON constructor; null after the no-argument constructor.
	 */
	private MenuTypeEnum Type;



	public Menu() {
	}

	public Menu(JSONObject jo) throws JSONException {
		Id = jo.optInt("ID");
		MenuName = jo.optString("MENUMENUNAME");
		MenuRoleId = jo.optInt("MENUROLEID");
		MenuId = jo.optString("MENUID");
		AuthBrowse = jo.optBoolean("AUTHBROWSE");
		AuthInsert = jo.optBoolean("AUTHINSERT");
		AuthUpdate = jo.optBoolean("AUTHUPDATE");
		AuthDelete = jo.optBoolean("AUTHDELETE");
		AuthPrint = jo.optBoolean("AUTHPRINT");
		AuthSpecial = jo.optBoolean("AUTHSPECIAL");
		// Must run after MenuId is assigned, since getTypeFromMenuId reads it through getMenuId.
		// optString gives "" for a missing MENUID, so equals is not called on null here.
		Type = getTypeFromMenuId();
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getMenuName() {
		return MenuName;
	}

	public void setMenuName(String menuName) {
		MenuName = menuName;
	}

	public int getMenuRoleId() {
		return MenuRoleId;
	}

	public void setMenuRoleId(int menuRoleId) {
		MenuRoleId = menuRoleId;
	}

	public String getMenuId() {
		return MenuId;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public boolean isAuthBrowse() {
		return AuthBrowse;
	}

	public void setAuthBrowse(boolean authBrowse) {
		AuthBrowse = authBrowse;
	}

	public boolean isAuthInsert() {
		return AuthInsert;
	}

	public void setAuthInsert(boolean authInsert) {
		AuthInsert = authInsert;
	}

	public boolean isAuthUpdate() {
		return AuthUpdate;
	}

	public void setAuthUpdate(boolean authUpdate) {
		AuthUpdate = authUpdate;
	}

	public boolean isAuthDelete() {
		return AuthDelete;
	}

	public void setAuthDelete(boolean authDelete) {
		AuthDelete = authDelete;
	}

	public boolean isAuthPrint() {
		return AuthPrint;
	}

	public void setAuthPrint(boolean authPrint) {
		AuthPrint = authPrint;
	}

	public boolean isAuthSpecial() {
		return AuthSpecial;
	}

	public void setAuthSpecial(boolean authSpecial) {
		AuthSpecial = authSpecial;
	}

	/**
	 * Compares MenuId against six fixed ids as an exact, case-sensitive string match; anything
	 * else, including "", gives Empty. The mapping goes by constant name, not by enum code, so
	 * "10.01.003" yields Loading, whose own code is "4".
	 */
	private MenuTypeEnum getTypeFromMenuId(){
	    if(getMenuId().equals("10.01.001"))
            return MenuTypeEnum.Whistle;
        else if(getMenuId().equals("10.01.002"))
            return MenuTypeEnum.Driver;
        else if(getMenuId().equals("10.01.003"))
            return MenuTypeEnum.Loading;
        else if(getMenuId().equals("10.01.004"))
            return MenuTypeEnum.Tanker;
        else if(getMenuId().equals("10.01.005"))
            return MenuTypeEnum.Unloading;
        else if(getMenuId().equals("10.01.006"))
            return MenuTypeEnum.Reports;
        else
            return MenuTypeEnum.Empty;
	}

    public MenuTypeEnum getType() {
        return Type;
    }

    public void setType(MenuTypeEnum type) {
        Type = type;
    }
}
