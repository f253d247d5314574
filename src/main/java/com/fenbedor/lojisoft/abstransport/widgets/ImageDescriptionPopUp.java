package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;

/**
 * Asks for the description of the photo just placed in a grid, sets it on that photo and redraws
 * the grid. Without a list name the photo is AppEngine.complatemultiplyImageList at
 * listItemPosNumber, in PopUpSelectImage's grid. With "PopUpChooseBaseProduct" it is
 * popupbaseproductcomplatemultiplyImageList at popupbaseproductlistItemPosNumber, in
 * PopUpChooseBaseProduct's grid, or in PopUpDeliverProblemImage's when "Deliver" follows.
 */
public class ImageDescriptionPopUp extends Dialog {
    private String listName;
    private String gridName;

    public ImageDescriptionPopUp(Context context) {
        this(context, null, null);
    }

    public ImageDescriptionPopUp(Context context, String listName) {
        this(context, listName, null);
    }

    public ImageDescriptionPopUp(Context context, String listName, String gridName) {
        super(context);
        this.listName = listName;
        this.gridName = gridName;
        initPopup();
    }

    private void initPopup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_description_popup);
        final EditText edt_imgdescription = findViewById(R.id.edt_imgdescription);
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDescription(edt_imgdescription.getText().toString());
                dismiss();
            }
        });

        show();
    }

    private void setDescription(String description) {
        if (listName == null) {
            AppEngine.complatemultiplyImageList.get(AppEngine.listItemPosNumber).setIdDescription(description);
            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
        } else {
            AppEngine.popupbaseproductcomplatemultiplyImageList.get(AppEngine.popupbaseproductlistItemPosNumber).setIdDescription(description);
            GridView grid = "Deliver".equals(gridName) ? PopUpDeliverProblemImage.getGridviewItem() : PopUpChooseBaseProduct.getGridviewItem();
            grid.setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
        }
    }
}
