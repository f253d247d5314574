/*
 * Feeds a ListView with one row per route from a list of PrivateClassForRoute objects that the
 * adapter shares with its caller rather than copying. getView inflates or recycles the
 * as_custom_router_adapter row and fills in the duration and distance of the route's first leg
 * plus the summary. It highlights the row when the route's polyline-color flag is true, and picks
 * a label and badge background from the route's info status. The insert, add and remove methods
 * change the shared list directly and do not notify the list view, so the caller calls
 * notifyDataSetChanged afterwards.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.directionroutegooglemaps.PrivateClassForRoute;

import java.util.ArrayList;

//Dynamic Route Controller
public class PopUpRouteAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //route items Collection
    private ArrayList<PrivateClassForRoute> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Route Collection
    public PopUpRouteAdapter(Activity activity, ArrayList<PrivateClassForRoute> data) {
        this.activity = activity;
        items = data;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the route; callers that need the route read
        // getItems() at that index.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public void insertItem(int index, PrivateClassForRoute item) {
        // Shifts later routes up by one; an index below zero or above the current size throws
        // IndexOutOfBoundsException.
        items.add(index, item);
    }

    public void addItem(PrivateClassForRoute item) {
        items.add(item);
    }

    public ArrayList<PrivateClassForRoute> getItems() {
        return items;
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void removeItem(PrivateClassForRoute item) {
        items.remove(item);
    }

    // operations on create list view -> dynamic
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PrivateClassForRoute item = items.get(position);

        // Inflates only when the list offers no recycled row, so every field below must be set on
        // each call to overwrite values left by an earlier route.
        if(convertView == null) convertView = inflater.inflate(R.layout.as_custom_router_adapter, null);

        TextView txtDuration = convertView.findViewById(R.id.txt_route_duration);
        TextView txtDistance = convertView.findViewById(R.id.txt_route_distance);
        TextView txtSummary = convertView.findViewById(R.id.txt_route_summary);

        // Only the first leg is shown; an empty leg list makes get(0) throw.
        txtDuration.setText(item.getLegList().get(0).getDuration().getText());
        txtDistance.setText(item.getLegList().get(0).getDistance().getText());

        txtSummary.setText(item.getSummary());

        RelativeLayout btnRouteDescription_ = convertView.findViewById(R.id.btn_route_description);
        TextView txtRouteDescription_ = convertView.findViewById(R.id.txt_route_description);

        //for active route
        if (item.getCurrentPolyLineColor() == true) {
            convertView.setBackgroundResource(R.color.active_positioncolor);
        }

        //for passive route: no background, as inflated, so a recycled row loses the highlight
        else {
            convertView.setBackgroundResource(0);
        }

        //for alternative route
        if (item.getInfoStatus().equals("alternative")) {
            // Status strings are matched exactly and case-sensitively, and a null status throws
            // NullPointerException from equals.
            btnRouteDescription_.setBackgroundResource(R.drawable.alternative_route_bg);
            txtRouteDescription_.setText(activity.getResources().getString(R.string.alternative_route));
        }

        //for shorter route
        else if (item.getInfoStatus().equals("shorter")) {
            btnRouteDescription_.setBackgroundResource(R.drawable.shorter_route_bg);
            txtRouteDescription_.setText(activity.getResources().getString(R.string.shorter_route));
        }

        //for faster route
        else if (item.getInfoStatus().equals("faster")) {
            btnRouteDescription_.setBackgroundResource(R.drawable.faster_route_bg);
            txtRouteDescription_.setText(activity.getResources().getString(R.string.faster_route));
        }

        //for only route
        else if (item.getInfoStatus().equals("only")) {
            // Reuses the faster-route background but shows the only-route label.
            btnRouteDescription_.setBackgroundResource(R.drawable.faster_route_bg);
            txtRouteDescription_.setText(activity.getResources().getString(R.string.only_route));
        }

        return convertView;
    }
}
