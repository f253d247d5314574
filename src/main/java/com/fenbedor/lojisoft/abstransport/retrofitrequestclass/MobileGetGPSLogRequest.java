/*
 * Sends a batch of GPS samples for one position along with the user name and password.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

import java.util.List;

public class MobileGetGPSLogRequest {

    public String UserName;
    public String Password;
    public String PositionId;
    public List<MobileGPSLogRequestItem> mobileGPSLogRequestItems;


}
