/*
 * Holds one gallery entry read from a JSON object. File name, file content text and upload status
 * are kept as strings, and the content text is turned into a Bitmap on request.
 */
package com.fenbedor.lojisoft.abstransport.models;

import android.graphics.Bitmap;

import com.fenbedor.lojisoft.abstransport.helpers.BitmapHelper;
import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageGalleryItem {
    private String FileName;
    private String FileContent;
    private String UploadStatus;

    /**
     * optString gives an empty string for a missing key, so a missing key leaves a field non-null
     * rather than absent.
     */
    public ImageGalleryItem(JSONObject object) throws JSONException {
        this.FileName = object.optString("FileName");
        this.FileContent = object.optString("FileContent");
        this.UploadStatus = object.optString("UploadStatus");
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public String getFileContent() {
        return FileContent;
    }

    public void setFileContent(String fileContent) {
        this.FileContent = fileContent;
    }

    public String getUploadStatus() {
        return UploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.UploadStatus = uploadStatus;
    }

    /**
     * The bitmap is decoded again on each call by passing FileContent to
     * BitmapHelper.getBitmapFromByteString. When ValidationHelper.isStringHasValue rejects the
     * content, no decoding is tried and null is returned, so callers must handle null.
     */
    public Bitmap getBitmap() {
        if (ValidationHelper.isStringHasValue(FileContent)) {
            return BitmapHelper.getBitmapFromByteString(FileContent);
        } else return null;

    }

}
