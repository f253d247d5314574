/*
 * Reports a load's come status together with the current coordinates and a location description.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class LoadSetComeStatusRequest {
    public String UserName;
    public String Password;
    public String LoadId;
    public String Lat;
    public String Lon;
    public String LocationText;
}
