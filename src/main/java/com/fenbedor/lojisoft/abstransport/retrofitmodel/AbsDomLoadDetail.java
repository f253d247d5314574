/*
 * Holds one detail entry: the product and case type it refers to, a count, dimensions, weights,
 * volumes, a loading-length value and two flags. Every member is a private field with a plain
 * getter and setter. None of them validates or derives anything, so a volume is stored as given
 * rather than computed from the dimensions.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.io.Serializable;

/**
 * This class implements Serializable with no declared serialVersionUID, so the runtime computes
 * one from the class shape; adding, removing or retyping a field changes it, and instances
 * serialized before the change no longer deserialize.
 */
public class AbsDomLoadDetail implements Serializable {
    /**
     * String fields are null and numeric fields are zero until set; nothing here fills in
     * defaults.
     */
    private String EntityId;
    /**
     * No range check is made, so negative or duplicate row indexes are accepted as given.
     */
    private int RowIndex;
    private String DetailId;
    private String ProductId;
    private String ProductName;
    private String ProductGroup;
    private String CaseTypeId;
    private String CaseTypeName;
    private double CaseTypeVolume;
    private String GoodsDescription;
    /**
     * No setter checks sign or the relation between values, so Weight may exceed HighestWeight
     * without any error.
     */
    private int Count;
    private double Width;
    private double Length;
    private double Height;
    private double Weight;
    private double HighestWeight;
    /**
     * Changing Width, Length or Height does not update this value, so a caller that edits a
     * dimension has to set it again.
     */
    private double VolumeMeterCube;
    private double HighestVolumeMeterCube;
    /**
     * These are primitive booleans that default to false, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean NotStackable;
    private boolean CustomPackage;
    /**
     * Like the volumes, this value is stored as given and is not derived from the other fields.
     */
    private double Lademetre;

    public int getRowIndex() {
        return RowIndex;
    }

    public void setRowIndex(int rowIndex) {
        RowIndex = rowIndex;
    }

    public double getLademetre() {
        return Lademetre;
    }

    public void setLademetre(double lademetre) {
        Lademetre = lademetre;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String detailId) {
        DetailId = detailId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductGroup() {
        return ProductGroup;
    }

    public void setProductGroup(String productGroup) {
        ProductGroup = productGroup;
    }

    public String getCaseTypeId() {
        return CaseTypeId;
    }

    public void setCaseTypeId(String caseTypeId) {
        CaseTypeId = caseTypeId;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public double getCaseTypeVolume() {
        return CaseTypeVolume;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }

    public void setCaseTypeVolume(double caseTypeVolume) {
        CaseTypeVolume = caseTypeVolume;
    }

    public String getGoodsDescription() {
        return GoodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        GoodsDescription = goodsDescription;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getLength() {
        return Length;
    }

    public void setLength(double length) {
        Length = length;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getHighestWeight() {
        return HighestWeight;
    }

    public void setHighestWeight(double highestWeight) {
        HighestWeight = highestWeight;
    }

    public double getVolumeMeterCube() {
        return VolumeMeterCube;
    }

    public void setVolumeMeterCube(double volumeMeterCube) {
        VolumeMeterCube = volumeMeterCube;
    }

    public double getHighestVolumeMeterCube() {
        return HighestVolumeMeterCube;
    }

    public void setHighestVolumeMeterCube(double highestVolumeMeterCube) {
        HighestVolumeMeterCube = highestVolumeMeterCube;
    }

    public boolean isNotStackable() {
        return NotStackable;
    }

    public void setNotStackable(boolean notStackable) {
        NotStackable = notStackable;
    }

    public boolean isCustomPackage() {
        return CustomPackage;
    }

    public void setCustomPackage(boolean customPackage) {
        CustomPackage = customPackage;
    }
}
