/*
 * Identifies one load detail within a load to delete, along with the user login.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class DeleteLoadDetailRequest {
    public String UserName;
    public String Password;
    public String LoadId;
    public String LoadDetailId;
}
