/*
 * Holds one image entry with a description, image text, file name and bitmap. After the
 * no-argument constructor, every value is filled only through setters.
 */
package com.fenbedor.lojisoft.abstransport.models;

import android.graphics.Bitmap;

public class OnlyCompleteMultiplyImageItem {
    private String Description;
    private String Image;
    private String FileName;
    private Bitmap bitmap;

    public OnlyCompleteMultiplyImageItem() {}

    /**
     * getIdDescription and setIdDescription read and write the Description field. The bitmap and
     * the Image text are set separately, and neither is derived from the other here.
     */
    public String getIdDescription() {
        return Description;
    }

    public void setIdDescription(String description) {
        Description = description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
