/*
 * Shows an untitled dialog with the given text as soon as it is built, offering yes and no. Only
 * yes reaches the subclass, through OnApplyConfirmation; no just closes the dialog.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;

/**
 * A yes/no question. The constructor shows it; yes closes it and calls OnApplyConfirmation, no only
 * closes it.
 */
public abstract class PositionQuastionPopUp extends Dialog {
    /**
     * Assigned in the constructor before initPopup runs, because initPopup reads it to fill the
     * text view.
     */
    private String description;

    public PositionQuastionPopUp(Context context, String description) {
        super(context);
        this.description = description;
        initPopup();
    }

    private void initPopup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.position_question_popup);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        TextView txt_description = findViewById(R.id.txt_description);
        txt_description.setText(description);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when OnApplyConfirmation runs, so whatever the
                // callback opens does not sit beneath this one.
                dismiss();
                OnApplyConfirmation();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        show();
    }

    /**
     * Runs on the main thread from the yes button's click, once per tap.
     */
    protected abstract void OnApplyConfirmation();
}
