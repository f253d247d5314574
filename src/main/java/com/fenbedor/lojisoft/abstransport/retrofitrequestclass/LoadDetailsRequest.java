/*
 * Asks for one load's details, sent with the user name and password.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class LoadDetailsRequest {
    public String UserName;
    public String Password;
    public String LoadId;
}
