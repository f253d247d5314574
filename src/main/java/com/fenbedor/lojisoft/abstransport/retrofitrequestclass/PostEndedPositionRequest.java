/*
 * Carries a planning date with the user name and password.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class PostEndedPositionRequest {

    public String UserName;
    public String Password;
    public String PlaningDate;
}
