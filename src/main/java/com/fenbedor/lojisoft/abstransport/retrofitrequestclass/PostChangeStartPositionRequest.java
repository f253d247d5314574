/*
 * Names an old and a new start position id, sent with the user login.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class PostChangeStartPositionRequest {
    public String UserName;
    public String Password;
    public String OldPositionId;
    public String NewPositionId;
}
