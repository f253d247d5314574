/*
 * Shows load detail lines in a ListView, one row per AbsDomLoadDetail, with product name, case
 * type, count and row index. The adapter keeps the list passed to its constructor and does not
 * copy it. The add, insert and remove methods, and any change made through getItems(), therefore
 * change the caller's list. The list view redraws only after notifyDataSetChanged is called.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsDomLoadDetail;

import java.util.ArrayList;

public class AbsLoadDetailAdapter extends BaseAdapter {
    Activity activity;
    private ArrayList<AbsDomLoadDetail> items;
    private LayoutInflater inflater = null;

    public AbsLoadDetailAdapter(Activity activity, ArrayList<AbsDomLoadDetail> items){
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
        // Returns the position as a boxed Integer rather than the model; to get the model, use
        // getItems().get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public AbsDomLoadDetail getLast(){
        // Needs a non-empty list: with no items the index is -1 and ArrayList.get throws
        // IndexOutOfBoundsException.
        return items.get(getCount()-1);
    }

    public void insertItem(int i, AbsDomLoadDetail item){
        items.add(i,item);
    }
    public void addItem(AbsDomLoadDetail item){
        items.add(item);
    }
    public ArrayList<AbsDomLoadDetail> getItems(){
        return items;
    }

    public void removeItem(int i){
        // This overload removes by index through ArrayList.remove(int); the overload below removes
        // the first element that equals the given model.
        items.remove(i);
    }
    public void removeItem(AbsDomLoadDetail absDomLoadDetail){
        items.remove(absDomLoadDetail);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsDomLoadDetail model = items.get(position);
        // Each call inflates a new row with no parent, so convertView is never reused.
        View newView = inflater.inflate(R.layout.add_or_update_load_detail_listview, null);

        TextView txt_goodinfo=newView.findViewById(R.id.txt_goodinfo);
        TextView txt_casetype=newView.findViewById(R.id.txt_caseType);
        TextView txt_quantity=newView.findViewById(R.id.txt_quantity);
        TextView txt_rowIndex=newView.findViewById(R.id.txt_rowIndex);

        txt_goodinfo.setText(model.getProductName());
        txt_casetype.setText(model.getCaseTypeName());
        // Both numbers pass through Integer.valueOf and toString, so setText receives text;
        // TextView would read a plain int as a string resource id.
        txt_quantity.setText(Integer.valueOf(model.getCount()).toString());
        txt_rowIndex.setText(Integer.valueOf(model.getRowIndex()).toString());

        return newView;
    }
}
