/*
 * Shows an untitled dialog with a transparent background and a popup animation, with the given
 * header and description in two text views; the constructor stores both strings and shows the
 * dialog at once.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;

public class InfoPopup extends Dialog {
    private String header;
    private  String  description;

    public InfoPopup(Context context,String header, String description) {
        super(context);
        this.header = header;
         this.description = description;
        // Must run after both fields are assigned, because initPopup copies them into the text
        // views.
        initPopup();

    }

    private void initPopup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_popup);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        TextView txt_header = findViewById(R.id.txt_header);
        txt_header.setText(header);
        TextView txt_description = findViewById(R.id.txt_description);
        txt_description.setText(description);

        show();
    }
}
