/*
 * Lists barcode lines for printing, one row per MixedDetailsAndBarcode, with product name, case
 * type, barcode and a check box. The adapter works on the caller's own list, and every add, insert
 * or remove changes that list directly. The check box only shows the model's isChecked flag and is
 * set again each time a row is bound. A tap on the box does not write back to the model here.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;

import java.util.ArrayList;

public class AbsPrintBarcodeAdapter extends BaseAdapter {
    Activity activity;
    private ArrayList<MixedDetailsAndBarcode> items;
    private LayoutInflater inflater = null;

    public AbsPrintBarcodeAdapter(Activity activity, ArrayList<MixedDetailsAndBarcode> items){
        this.activity=activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // The item returned is the position, as an Integer, not the MixedDetailsAndBarcode at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public MixedDetailsAndBarcode getLast(){
        // On an empty list getCount()-1 is -1, so this throws IndexOutOfBoundsException; check
        // getCount() first.
        return items.get(getCount()-1);
    }

    public void insertItem(int i, MixedDetailsAndBarcode item){
        items.add(i,item);
    }
    public void addItem(MixedDetailsAndBarcode item){
        items.add(item);
    }
    public ArrayList<MixedDetailsAndBarcode> getItems(){
        return items;
    }

    public void removeItem(int i){
        items.remove(i);
    }
    public void removeItem(MixedDetailsAndBarcode mixedDetailsAndBarcode){
        // Uses equals on the model and removes only the first match.
        items.remove(mixedDetailsAndBarcode);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MixedDetailsAndBarcode model = items.get(position);
        // A new view is inflated on every call, and convertView is ignored.
        View view = inflater.inflate(R.layout.abs_print_barcode_adapter, null);

        TextView txt_goodinfo=view.findViewById(R.id.txt_goodinfo);
        TextView txt_casetype=view.findViewById(R.id.txt_casetype);
        TextView txt_barcode=view.findViewById(R.id.txt_barcode);
        CheckBox cb_barcode=view.findViewById(R.id.cb_barcode);

        txt_goodinfo.setText(model.getProductName());
        txt_casetype.setText(model.getCaseTypeName());
        txt_barcode.setText(model.getBarcode());
        // The box state comes from the model each time, so a rebuilt row never keeps a stale tick.
        cb_barcode.setChecked(model.getIsChecked());

        return view;
    }
}
