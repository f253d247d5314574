/*
 * Shows a full-screen list of routes. Tapping a route highlights its polyline, dims every other
 * one, tells the hosting tracking activity to refresh its route header and closes the dialog. show
 * binds AppEngine.PRIVATECLASSFORROUTE rather than the constructor's list, and the click handler
 * reads and changes that same shared list. The context must be a
 * DomVehicleTrackingActivityNewVersion, because it is cast to that class when a route is tapped
 * and to Activity for the adapter.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.PopUpRouteAdapter;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomVehicleTrackingActivityNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.directionroutegooglemaps.PrivateClassForRoute;

import java.util.ArrayList;

public class PopUpRouteList {

    Dialog dialog;
    private Context context;
    private ArrayList<PrivateClassForRoute> privateClassForRoute;


    public PopUpRouteList(Context context, ArrayList<PrivateClassForRoute> list) {
        privateClassForRoute = list;
        this.context = context;
        show();
    }

    public void bindata(final ArrayList<PrivateClassForRoute> list) {

        // An empty list gets an EmptyAdapter and no click listener, so there is nothing to select.
        if (list.size() == 0) {
            EmptyAdapter adapter = new EmptyAdapter(context);
            ((ListView) dialog.findViewById(R.id.list_routes)).setAdapter(adapter);
        } else {
            PopUpRouteAdapter popUpRouteAdapter = new PopUpRouteAdapter((Activity) context, list);
            ((ListView) dialog.findViewById(R.id.list_routes)).setAdapter(popUpRouteAdapter);
            ((ListView) dialog.findViewById(R.id.list_routes)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The loop visits every route. The one whose polyline id equals that of the
                    // tapped row becomes active: it gets the active colour and the flag set to
                    // true. All others get the passive colour and false. Routes that share the
                    // tapped polyline's id all become active. position indexes
                    // AppEngine.PRIVATECLASSFORROUTE, so rows match routes only while that list is
                    // the one bound, as show arranges.
                    for (int i = 0; i < AppEngine.PRIVATECLASSFORROUTE.size(); i++) {
                        if (AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().getId().equals(AppEngine.PRIVATECLASSFORROUTE.get(position).getPolyline().getId())) {
                            AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setColor(context.getResources().getColor(R.color.active_polyline));
                            // Both branches set the width to 7 dp, so only the colour and the flag
                            // tell the selected route apart.
                            AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setWidth(dpToPx(context, 7));
                            AppEngine.PRIVATECLASSFORROUTE.get(i).setCurrentPolyLineColor(true);
                        } else {
                            AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setColor(context.getResources().getColor(R.color.passive_polyline));
                            AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setWidth(dpToPx(context, 7));
                            AppEngine.PRIVATECLASSFORROUTE.get(i).setCurrentPolyLineColor(false);
                        }
                    }
                    ((DomVehicleTrackingActivityNewVersion) context).updateRouteInformationHeader(AppEngine.PRIVATECLASSFORROUTE);
                    dialog.dismiss();
                }
            });
        }
    }

    private void show() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.as_route_list_popup);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpRoute;
        dialog.findViewById(R.id.btnexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bindata(AppEngine.PRIVATECLASSFORROUTE);

        dialog.show();
    }

    /**
     * Multiplies dp by xdpi divided by DENSITY_DEFAULT (160). With xdpi 320, 7 dp gives round(7 ×
     * 2.0) = 14 px. With xdpi 240, it gives round(10.5) = 11 px.
     */
    private static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
