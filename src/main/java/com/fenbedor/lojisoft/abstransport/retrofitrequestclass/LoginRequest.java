/*
 * Login payload holding the user name, password, device id and notification token.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

public class LoginRequest {
    public String UserName;
    public String Password;
    public String DeviceId;
    public String DeviceNotificationToken;
}
