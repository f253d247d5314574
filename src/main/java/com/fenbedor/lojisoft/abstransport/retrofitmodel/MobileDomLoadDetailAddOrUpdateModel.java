/*
 * Describes one row of the add-or-update reply: a load detail id, its product group given by id,
 * name and code, a product count and a case type name.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class MobileDomLoadDetailAddOrUpdateModel {
    private String LoadDetailId;
    /**
     * Product group id, name and code are held as flat fields rather than as a
     * MobileDomLoadDetailProductGroup, so nothing in this class ties them to an entry of the
     * reply's ProductGroups list.
     */
    private String ProductGroupId;
    private String ProductGroupName;
    private String ProductGroupCode;
    /**
     * ProductCount is a primitive int, so an unset count reads 0, while the other five fields stay
     * null until they are set.
     */
    private int ProductCount;
    private String CaseTypeName;

    public String getLoadDetailId() {
        return LoadDetailId;
    }

    public void setLoadDetailId(String loadDetailId) {
        LoadDetailId = loadDetailId;
    }

    public String getProductGroupId() {
        return ProductGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        ProductGroupId = productGroupId;
    }

    public String getProductGroupName() {
        return ProductGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }

    public String getProductGroupCode() {
        return ProductGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        ProductGroupCode = productGroupCode;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }
}
