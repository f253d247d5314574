/*
 * Lists the barcodes of a load's detail lines, each row showing product, case type, barcode and a
 * check box for its model's isChecked flag. The three barcode methods set or clear that flag on
 * every item whose barcode equals the given value, so duplicate barcodes change together. They
 * then call notifyDataSetChanged, and getView repaints the boxes from the models. The checked
 * state therefore lives in the models of the caller's list, not in the views.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DomMobileLoadListDetailAdapter extends BaseAdapter {

    Activity activity;
    private ArrayList<MixedDetailsAndBarcode> items;
    private LayoutInflater inflater = null;

    public DomMobileLoadListDetailAdapter(Activity activity, ArrayList<MixedDetailsAndBarcode> items){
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
        // Gives back the position, as an Integer, in place of the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public MixedDetailsAndBarcode getLast(){
        // Needs at least one item; with none, get(-1) throws IndexOutOfBoundsException.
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
        // Removes the first element equal to the given model; any later equal elements stay.
        items.remove(mixedDetailsAndBarcode);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MixedDetailsAndBarcode model = items.get(position);
        // Every bind inflates a new load_detail_list_custom_listview row with no parent;
        // convertView is not reused.
        View newView = inflater.inflate(R.layout.load_detail_list_custom_listview, null);

        TextView txt_goodinfo=newView.findViewById(R.id.txt_goodinfo);
        TextView txt_casetype=newView.findViewById(R.id.txt_casetype);
        TextView txt_barcode=newView.findViewById(R.id.txt_barcode);
        CheckBox cb_barcode=newView.findViewById(R.id.cb_barcode);

        txt_goodinfo.setText(model.getProductName());
        txt_casetype.setText(model.getCaseTypeName());
        txt_barcode.setText(model.getBarcode());
        // The box reflects the model, which is how the barcode methods below make their changes
        // visible.
        cb_barcode.setChecked(model.getIsChecked());

        return newView;
    }



    /**
     * Takes the barcode from the message's "Barcode" key and ticks every matching item. getString
     * is only reached when the list has items. A missing key then throws JSONException on the
     * first comparison, before any flag changes. For example, with items A, B, A and a Barcode of
     * A, rows 0 and 2 are ticked.
     */
    public void barcodecontrol(JSONObject msg) throws JSONException {
        for (int i=0;i<getCount();i++){
            if(items.get(i).getBarcode().equals(msg.getString("Barcode"))){
                items.get(i).setIsChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same matching as barcodecontrol, but with a plain barcode string; items that are already
     * ticked stay ticked.
     */
    public void setCheckBoxBarcodeList(String msg){
        Log.e("getcount()",String.valueOf(items.size()));
        for (int i=0;i<getCount();i++){
            if(items.get(i).getBarcode().equals(msg)){
                items.get(i).setIsChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reverse of setCheckBoxBarcodeList: every item with this barcode is unticked. The list then
     * redraws so the boxes clear.
     */
    public void UnsetCheckBoxBarcodeList(String msg){
        Log.e("getcount()",String.valueOf(items.size()));
        for (int i=0;i<getCount();i++){
            if(items.get(i).getBarcode().equals(msg)){
                items.get(i).setIsChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
