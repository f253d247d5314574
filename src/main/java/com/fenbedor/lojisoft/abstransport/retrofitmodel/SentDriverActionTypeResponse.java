/*
 * Carries the reply to a driver action submission: status and message text, the logged-in user and
 * driver details, and the position state. It adds no logic beyond getters and setters, so any
 * field the reply left out reads as null.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class SentDriverActionTypeResponse {
    private String Status;

    private LoginUserInfo LoginUserInfo;

    private LoginDriverInfo LoginDriverInfo;

    private String Message;

    /**
     * Nested position state, including usable action types and history; callers must null-check it
     * before reading those lists.
     */
    private PositionInformation PositionInformation;

    public PositionInformation getPositionInformation() {
        return PositionInformation;
    }

    public void setPositionInformation(PositionInformation PositionInformation) {
        this.PositionInformation = PositionInformation;
    }


    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public LoginUserInfo getLoginUserInfo() {
        return LoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo LoginUserInfo) {
        this.LoginUserInfo = LoginUserInfo;
    }

    public LoginDriverInfo getLoginDriverInfo() {
        return LoginDriverInfo;
    }

    public void setLoginDriverInfo(LoginDriverInfo LoginDriverInfo) {
        this.LoginDriverInfo = LoginDriverInfo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
