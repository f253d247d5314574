/*
 * Holds the parsed reply of the position-list and ended-position calls: a status and message, the
 * list of positions, and the logged-in user and driver.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class DomPositionListPojoClassResponse {

    /**
     * Status and Message are plain strings that this class never checks, so callers decide success
     * by comparing the text.
     */
    private String Status;
    private ArrayList<PositionList> PositionList;
    private LoginUserInfo LoginUserInfo;
    private LoginDriverInfo LoginDriverInfo;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public ArrayList<PositionList> getPositionList() {
        return PositionList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPositionList.
     */
    public void setPositionList(ArrayList<PositionList> positionList) {
        this.PositionList = positionList;
    }

    public LoginUserInfo getLoginUserInfo() {
        return LoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        this.LoginUserInfo = loginUserInfo;
    }

    public LoginDriverInfo getLoginDriverInfo() {
        return LoginDriverInfo;
    }

    public void setLoginDriverInfo(LoginDriverInfo loginDriverInfo) {
        this.LoginDriverInfo = loginDriverInfo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
