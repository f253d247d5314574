/*
 * Shows each UseableActionModel as a row from the badgecustoms layout, with its action-type
 * display text above a fixed description that is the same for every row.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;

import java.util.ArrayList;

public class UseableActionModelListAdapter extends BaseListAdapter<UseableActionModel> {


    public UseableActionModelListAdapter(Activity context,ArrayList<UseableActionModel> useableActionModels) {
        super(context,useableActionModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseableActionModel useableActionModel = getItem(position);

        // A new row is inflated only when the list view has none to reuse, and both texts are set
        // on every call, so a reused row shows nothing of its old item.
        if (convertView == null)
            convertView = inflate(R.layout.badgecustoms, parent, false);

        TextView txt_actiondisplay = convertView.findViewById(R.id.txt_actiondisplay);
        TextView txt_actiondescription = convertView.findViewById(R.id.txt_actiondescription);

        txt_actiondisplay.setText(useableActionModel.getActionTypeDisplay());
        txt_actiondescription.setText("Pozisyon seferlerini sonlandýrdýðýmýzý belirtmek için bu seçeneði kullanýn");
        return convertView;
    }
}
