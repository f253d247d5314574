/*
 * Lists load sub-statuses by name, one deliver_problem_popup_customlist row each, from a list
 * shared with the caller. Two constructors let it be built from either an Activity or any Context;
 * each sets only its own field and leaves the other null, and both use the context only to get the
 * layout inflater. The add, insert and remove helpers change the shared list without notifying the
 * list view.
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
import com.fenbedor.lojisoft.abstransport.models.account.MobileDomLoadSubStatus;

import java.util.ArrayList;

public class SubStatuesAdapter extends BaseAdapter {
    //context variable
    Activity activity;
    /**
     * Set only by the Context constructor; stays null when the Activity constructor is used.
     */
    Context context;

    //sub status item Collection
    private ArrayList<MobileDomLoadSubStatus> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Sub Status Collection
    public SubStatuesAdapter(Activity activity, ArrayList<MobileDomLoadSubStatus> data) {
        this.activity = activity;
        items = data;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Lets the adapter be built where no Activity is at hand; activity stays null in that case.
     */
    public SubStatuesAdapter(Context context,ArrayList<MobileDomLoadSubStatus> data){
        this.context = context;
        items = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public void insertItem(int index, MobileDomLoadSubStatus item) {
        items.add(index, item);
    }

    public void addItem(MobileDomLoadSubStatus item) {
        items.add(item);
    }

    public ArrayList<MobileDomLoadSubStatus> getItems() {
        return items;
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void removeItem(MobileDomLoadSubStatus item) {
        items.remove(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MobileDomLoadSubStatus item = items.get(position);

        // Inflates the problem row only when nothing is recycled; the name is rewritten every
        // time.
        if (convertView == null) convertView = inflater.inflate(R.layout.deliver_problem_popup_customlist, null);

        TextView txtDeliverProblem = convertView.findViewById(R.id.txt_deliverproblem);
        txtDeliverProblem.setText(item.getName());

        return convertView;
    }
}
