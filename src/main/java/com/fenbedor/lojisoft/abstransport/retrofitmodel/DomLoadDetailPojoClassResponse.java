/*
 * Top-level response holder that combines a status and a message with position data: an id, a
 * reference number, a PositionInformation object, user and driver login info, and a list of
 * LoadList entries. It only stores what it is given and builds or checks none of the nested
 * values.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class DomLoadDetailPojoClassResponse {
    /**
     * Four fields share their names with their types. By Java's obscuring rule, a bare name in an
     * expression means the field, so a static member of one of these types can be reached here
     * only through its qualified name.
     */
    private PositionInformation PositionInformation;
    private String PositionRefNo;
    private String Status;
    private LoginUserInfo LoginUserInfo;
    private LoginDriverInfo LoginDriverInfo;
    private String Message;
    private String PositionId;
    /**
     * The list is null until set, and the getter returns the stored list, so edits made through it
     * change this response.
     */
    private ArrayList<LoadList> LoadList;

    public PositionInformation getPositionInformation() {
        return PositionInformation;
    }

    public void setPositionInformation(PositionInformation positionInformation) {
        PositionInformation = positionInformation;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public LoginUserInfo getLoginUserInfo() {
        return LoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        LoginUserInfo = loginUserInfo;
    }

    public LoginDriverInfo getLoginDriverInfo() {
        return LoginDriverInfo;
    }

    public void setLoginDriverInfo(LoginDriverInfo loginDriverInfo) {
        LoginDriverInfo = loginDriverInfo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String positionId) {
        PositionId = positionId;
    }

    public ArrayList<LoadList> getLoadList() {
        return LoadList;
    }

    public void setLoadList(ArrayList<LoadList> loadList) {
        LoadList = loadList;
    }

    public String getPositionRefNo() {
        return PositionRefNo;
    }

    public void setPositionRefNo(String positionRefNo) {
        PositionRefNo = positionRefNo;
    }
}
