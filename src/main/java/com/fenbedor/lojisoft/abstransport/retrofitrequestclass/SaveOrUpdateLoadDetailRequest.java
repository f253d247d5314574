/*
 * Sends add-or-update data for a detail of one load with the user login; the model field holds the
 * detail values.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailAddOrUpdateModel;

public class SaveOrUpdateLoadDetailRequest {
    public String UserName;
    public String Password;
    public String LoadId;
    public MobileDomLoadDetailAddOrUpdateModel model;
}
