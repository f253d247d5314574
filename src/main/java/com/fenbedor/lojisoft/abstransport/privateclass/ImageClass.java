/*
 * Holds an image record built from a JSONObject as three strings: a description, the image text
 * and a file name.
 */
package com.fenbedor.lojisoft.abstransport.privateclass;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageClass {

    private String Description;
    private String Image;
    private String FileName;

    /**
     * For each key, a missing key, JSON null or the text "null" becomes an empty string; isNull is
     * tested before getString so a missing key never makes getString throw.
     */
    public ImageClass(JSONObject imageClass) throws JSONException {
        this.Description = imageClass.isNull("Description") || imageClass.getString("Description").equals("null") ? "" : imageClass.optString("Description");
        this.Image = imageClass.isNull("Image") || imageClass.getString("Image").equals("null") ? "" : imageClass.optString("Image");
        this.FileName = imageClass.isNull("FileName") || imageClass.getString("FileName").equals("null") ? "" : imageClass.optString("FileName");
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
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
}
