/*
 * Shows a bitmap in an untitled, full-width dialog with a transparent background and two buttons.
 * The constructor builds the window, sets the image, stores a Base64 form of it in the static img
 * field and then shows the dialog at once. Each button first calls its hook, OnSave or OnDelete,
 * which are empty here and can be overridden by subclasses, and then closes the dialog through
 * onBackPressed.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.helpers.BitmapHelper;

import org.json.JSONException;

public class ImageGalleryBigPopup extends Dialog {
    /**
     * Static, so every popup shares it; each new popup replaces the value left by the previous
     * one.
     */
    public static String img;
    Button btndelete, btnsave;
    ImageView imageView;


    public ImageGalleryBigPopup(Context context, Bitmap bitmap) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_photo_big_popup);
        WindowManager.LayoutParams WMLP=getWindow().getAttributes();
        WMLP.width=ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(WMLP);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;



        btndelete=findViewById(R.id.btndelete);
        // The button kept as btnsave is the one with id btnclose, and its click runs OnSave.
        btnsave=findViewById(R.id.btnclose);
        ImageView imageview = findViewById(R.id.imageView1);

        imageview.setImageBitmap(bitmap);
        // Runs after setImageBitmap, so the helper is given the view that already holds this
        // bitmap.
        img= BitmapHelper.getBase64StringFromImage(imageview);




        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A JSONException thrown by OnSave is only printed, and the dialog still closes on
                // the next line.
                try {
                    OnSave();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onBackPressed();
            }
        });

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("HELLO","jdoe");
                Log.e("HELLO","jdoe");
                OnDelete();
                onBackPressed();
            }
        });

        show();
    }
    protected void OnSave() throws JSONException {
    }
    protected void OnDelete(){

    }




}
