/*
 * Fills the choice popup list, one row per ChoosePopUpBarcodeModels, showing its same status and
 * product status texts. Unlike the other adapters here, it reuses the row the ListView passes
 * back. It inflates the custom_choose_popup layout only when there is no row to reuse. The list is
 * the caller's own, and insertItem and addItem change it in place.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.models.account.ChoosePopUpBarcodeModels;

import java.util.ArrayList;

public class ChoosePopUpBarcodeAdapter extends BaseAdapter {

    /**
     * The constructor takes the DomMobileLoadListDetailActivity itself rather than any Activity,
     * and uses it to get the layout inflater.
     */
    private DomMobileLoadListDetailActivity mainActivity;
    private ArrayList<ChoosePopUpBarcodeModels> items;
    private LayoutInflater inflater = null;

    public ChoosePopUpBarcodeAdapter(DomMobileLoadListDetailActivity mainActivity, ArrayList<ChoosePopUpBarcodeModels> items){
        this.mainActivity=mainActivity;
        this.items = items;
        this.inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is returned in place of the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void insertItem(int i, ChoosePopUpBarcodeModels item){
        // Adds at index i and shifts later rows down; i must lie from 0 to getCount().
        items.add(i,item);
    }
    public void addItem(ChoosePopUpBarcodeModels item){
        items.add(item);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoosePopUpBarcodeModels model = items.get(position);

        if(convertView == null){
            // A recycled row already has the same layout, so only its two text views are rewritten
            // below.
            convertView = inflater.inflate(R.layout.custom_choose_popup, null);
        }

        //Listede gözükcek Değerler
        TextView txt_same = convertView.findViewById(R.id.txt_same);
        TextView txt_product = convertView.findViewById(R.id.txt_product);
        txt_same.setText(model.getSameStatus());
        txt_product.setText(model.getProductStatus());

        return convertView;
    }

}
