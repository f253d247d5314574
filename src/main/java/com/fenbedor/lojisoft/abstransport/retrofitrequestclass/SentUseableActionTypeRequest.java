/*
 * Submits a chosen action type for a position, with coordinates and location text; Lat and Lon are
 * Strings, so their formatting is up to the caller.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class SentUseableActionTypeRequest {
    public String UserName;
    public String Password;
    public String PositionId;
    public String ActionType;
    public String Lat;
    public String Lon;
    public String LocationText;
}
