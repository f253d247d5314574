/*
 * Asks for the loads under one position, sent with the user name and password.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class LoadListRequest {
    public String UserName;
    public String Password;
    public String PositionId;
}
