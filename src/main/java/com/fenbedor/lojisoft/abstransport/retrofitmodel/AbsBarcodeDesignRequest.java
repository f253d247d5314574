/*
 * Plain holder for credentials, a load id, a design setting code and a list of barcode ids, all
 * set through public fields.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class AbsBarcodeDesignRequest {
    public String UserName;
    public String Password;
    public String LoadId;
    public String BarcodeDesignSettingCode;
    public ArrayList<String> BarcodeIds;
}
