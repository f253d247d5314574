/*
 * Lists the menu kinds, each carrying a string code that toString returns.
 */
package com.fenbedor.lojisoft.abstransport.models.account;

public enum MenuTypeEnum {
	Empty("0"),
	Whistle("1"),
    Driver("2"),
    Tanker("3"),
	Loading("4"),
	Unloading("5"),
	Reports("6");


	private String MenuTypeEnum;
	MenuTypeEnum(String MenuTypeEnum) {
		this.MenuTypeEnum = MenuTypeEnum;
	}
	@Override
	public String toString(){
		return MenuTypeEnum;
	}

	/**
	 * Scans the constants for a code equal to the argument, ignoring case, so "3" gives Tanker. A
	 * null or unknown code throws IllegalArgumentException rather than returning Empty.
	 */
	public static MenuTypeEnum getMenuTypeEnum(String MenuTypeEnum){
		if(MenuTypeEnum==null){throw new IllegalArgumentException();}
		for(MenuTypeEnum mo : values()){
			if(MenuTypeEnum.equalsIgnoreCase(mo.toString())) return mo;
		}
		throw new IllegalArgumentException();
	}


}
