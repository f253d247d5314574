/*
 * Builds and shows a dialog holding a list of ItemClass rows as soon as it is constructed. The
 * constructor stores the context and two status strings, then calls showDialog. That method
 * inflates the list layout, fills it through CustomListAdapterDialog and shows the result.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;

import java.util.ArrayList;

public class TutorialPopUp {

    private String samestatus;
    private String productstatus;
    private Context context;

    public TutorialPopUp(Context context, String sameStatus, String productstatus) {
        this.samestatus = sameStatus;
        this.productstatus = productstatus;
        this.context = context;
        showDialog();

    }

    private void showDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog);
        // The layout is inflated into its own view so its ListView can be found and given an
        // adapter before that view becomes the dialog's content.
        View mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zmain, null);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zmain);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;

        ArrayList<ItemClass> productStatusArray = new ArrayList<>();
        productStatusArray.add(new ItemClass("abc", "cde"));
        productStatusArray.add(new ItemClass("134", "789"));

        ListView listView = mView.findViewById(R.id.custom_list);

        listView.setAdapter(new CustomListAdapterDialog(context, productStatusArray));

        // This replaces the content view set earlier, so the dialog displays the inflated mView
        // with its adapter already attached.
        dialog.setContentView(mView);
        dialog.show();
    }
}
