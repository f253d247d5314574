/*
 * Converts photos to and from the Base64 JPEG text used elsewhere, and reads image files at
 * reduced size. getByteStringFromBitmap and getBitmapFromByteString reverse each other, apart from
 * JPEG loss. getBase64StringFromImage passes an ImageView's bitmap into the former.
 */
package com.fenbedor.lojisoft.abstransport.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * Photos as the grids show them and as the web service takes them: JPEG (quality 80) in Base64.
 */
public class BitmapHelper {

    // The longest side of a thumbnail read from a file.
    private static final int THUMBNAIL_SIZE = 512;

    public static Bitmap getBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the power-of-two sample size while the halved longest side is still at least
        // THUMBNAIL_SIZE. For example, 3000x2000 goes to 2, then 4, and stops before 8 (3000/8 =
        // 375 < 512), so the image decodes at about 750x500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String getByteStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap getBitmapFromByteString(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getBase64StringFromImage(ImageView imageView) {
        // The ImageView must hold a BitmapDrawable, or this cast throws.
        return getByteStringFromBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }
}
