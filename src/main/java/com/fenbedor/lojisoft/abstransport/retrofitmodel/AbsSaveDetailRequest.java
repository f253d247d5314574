/*
 * Holds credentials, a load id and one AbsDomLoadDetail, all set through public fields.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class AbsSaveDetailRequest {
    public String UserName;
    public String Password;
    public String LoadId;
    public AbsDomLoadDetail Detail;
}
