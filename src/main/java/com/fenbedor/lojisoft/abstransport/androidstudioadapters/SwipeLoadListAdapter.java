/*
 * Shows loads in a RecyclerView as swipeable rows, each with text details, a status-coloured info
 * block and a map. The constructor first makes sure one load is marked active, reading and writing
 * the shared AppEngine active-load fields. onBindViewHolder fills each holder's text and colour
 * and sends the two click targets to the host activity, which must be a DomLoadListNewVersion. For
 * the map, onMapReady must store a GoogleMap and setMapLocation must store a load before
 * updateMapContents runs. updateMapContents resolves a coordinate through getDestinationAddress,
 * draws it, and switches between the marker label and the not-found label.
 */
package com.fenbedor.lojisoft.abstransport.androidstudioadapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomLoadListNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwipeLoadListAdapter extends RecyclerView.Adapter<SwipeLoadListAdapter.MapLocationViewHolder> {

    private Context mContext;

    private ArrayList<LoadList> loadLists;

    /**
     * Returned as the same instance by getMapViews, so a caller that adds or removes MapViews
     * changes this set.
     */
    private HashSet<MapView> mMapViews = new HashSet<>();

    private LoadList currentLoadList;
    /**
     * Overwritten on every bind with the position just bound, so it holds the most recent bind
     * rather than a given holder's position; updateMapContents only logs it.
     */
    private int currentposition;

    /**
     * Number of loads the constructor found inactive (active flag null or false); it stays 0 when
     * a shared active load already exists.
     */
    int activeLoadCountControl;

    /**
     * Also the map-ready callback for its row's map: mGoogleMap stays null until onMapReady runs,
     * and both map methods below call clear on it.
     */
    public class MapLocationViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        GoogleMap mGoogleMap;

        SwipeLayout swipeLayout;
        TextView txt_orderno;
        RelativeLayout btn_updateloadDetail;
        TextView txt_swipeleft_updateloadDetail;

        LinearLayout swipeleft_updateloadDetail;

        LinearLayout swiperight_goodsinfo;

        RelativeLayout lbl_notfoundaddress;
        RelativeLayout lbl_marker;
        TextView txt_markertitle;

        LinearLayout lnr_loadinfo;

        LinearLayout list_clicked;

        TextView txt_customerName, txt_customerTel, txt_receiverfirm, txt_reiceverfirm_adress, txt_courier_note, txt_order_last_status, txt_voyage_index;

        LoadList loadList;


        public MapLocationViewHolder(View view) {
            super(view);


            swipeLayout = itemView.findViewById(R.id.swipe_loadlist);

            txt_orderno = view.findViewById(R.id.txt_orderno);
            btn_updateloadDetail = view.findViewById(R.id.btn_updateloadDetail);
            txt_swipeleft_updateloadDetail = view.findViewById(R.id.txt_swipeleft_updateloadDetail);
            swipeleft_updateloadDetail = view.findViewById(R.id.swipeleft_updateloadDetail);

            swiperight_goodsinfo = view.findViewById(R.id.swiperight_goodsinfo);

            lbl_notfoundaddress = view.findViewById(R.id.lbl_notfoundaddress);
            lbl_marker = view.findViewById(R.id.lbl_marker);
            txt_markertitle = view.findViewById(R.id.txt_markertitle);
            lnr_loadinfo = view.findViewById(R.id.lnr_loadinfo);

            list_clicked = view.findViewById(R.id.list_clicked);

            txt_customerName = view.findViewById(R.id.txt_customername);
            txt_customerTel = view.findViewById(R.id.txt_customertel);

            txt_receiverfirm = view.findViewById(R.id.txt_receiverfirm);

            txt_reiceverfirm_adress = view.findViewById(R.id.txt_reiceverfirm_adress);

            txt_courier_note = view.findViewById(R.id.txt_courier_note);

            txt_order_last_status = view.findViewById(R.id.txt_order_last_status);

            txt_voyage_index = view.findViewById(R.id.txt_voyage_index);
        }

        /**
         * Stores the load that updateMapContents reads, so it must be called first; pos is not
         * used.
         */
        public void setMapLocation(LoadList load, int pos) {

            loadList = load;
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {

            mGoogleMap = googleMap;
            // Initializes the Maps SDK with the adapter's context before the map's UI settings are
            // changed.
            MapsInitializer.initialize(mContext);

            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }


        /**
         * Turns the load's destination JSON into a coordinate. Stored Lat/Lon wins; otherwise the
         * joined address lines are geocoded. It returns null when the string is empty, no field is
         * usable, the geocoder finds no match, or the geocoder or JSON parsing fails.
         */
        public LatLng getDestinationAddress(LoadList load) {

            // Clears the map before anything else, so an old marker is gone even when no location
            // is found.
            mGoogleMap.clear();


            LatLng loc = null;

            try
            {
                if(load.getDestinationAddress().length() > 0)
                {
                    StringBuilder str = new StringBuilder();

                    JSONObject jsonObj = new JSONObject(load.getDestinationAddress());


                    // Both keys must exist and neither may be empty or the literal text null. For
                    // example, Lat "41.0" and Lon "29.0" return LatLng(41.0, 29.0). Text that is
                    // not a number makes parseDouble throw NumberFormatException, which this
                    // method does not catch.
                    if(jsonObj.has("Lat") && jsonObj.has("Lon") && (!jsonObj.getString("Lat").equals("") && !jsonObj.getString("Lat").equals("null")) && (!jsonObj.getString("Lon").equals("") && !jsonObj.getString("Lon").equals("null") ) )
                    {


                        double tempLat = Double.parseDouble(jsonObj.getString("Lat"));
                        double tempLon = Double.parseDouble(jsonObj.getString("Lon"));

                        // This path leaves AppEngine.DESTINATIONADDRESS unchanged; only the
                        // geocoding path writes it.
                        return new LatLng(tempLat, tempLon);



                    }

                    // Each usable line is appended with a trailing space, so lines A and B give
                    // the query "A B ".
                    if(jsonObj.has("AddressLine1") && (!jsonObj.getString("AddressLine1").equals("") && !jsonObj.getString("AddressLine1").equals("null") )) {
                        str.append(jsonObj.getString("AddressLine1"));
                        str.append(" ");
                    }
                    if(jsonObj.has("AddressLine2") && (!jsonObj.getString("AddressLine2").equals("") && !jsonObj.getString("AddressLine2").equals("null") )) {
                        str.append(jsonObj.getString("AddressLine2"));
                        str.append(" ");
                    }
                    if(jsonObj.has("AddressLine3") && (!jsonObj.getString("AddressLine3").equals("") && !jsonObj.getString("AddressLine3").equals("null") )) {
                        str.append(jsonObj.getString("AddressLine3"));
                        str.append(" ");
                    }

                    // With no usable address line the geocoder is not called and null is returned.
                    if(!str.toString().equals(""))
                    {
                        Geocoder geo = new Geocoder(mContext);



                        try{

                            // Asks for at most one match and uses that first result.
                            List<Address> addre = geo.getFromLocationName(str.toString(), 1);

                            if (addre != null && addre.size() != 0) {

                                Address location = addre.get(0);
                                loc = new LatLng(location.getLatitude(), location.getLongitude() );

                                AppEngine.DESTINATIONADDRESS = new LatLng(location.getLatitude(), location.getLongitude() );

                            }
                            else
                            {
                                // No match also clears the shared destination.
                                loc = null;
                                AppEngine.DESTINATIONADDRESS = null;
                            }
                        }catch (IOException ie)
                        {
                            // A geocoder IOException leaves loc null and the shared destination as
                            // it was.
                            ie.printStackTrace();
                        }
                    }
                    else
                    {
                        loc = null;
                    }
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }

           return loc;



        }

        /**
         * Redraws the row's map for loadList. On a resolved location it shows the marker label, a
         * circle and a scaled marker, then centres the camera; otherwise it shows the not-found
         * label.
         */
        public void updateMapContents() {

            // Update the mapView feature data and camera position.
            mGoogleMap.clear();


            Log.e("currentposition",String.valueOf(currentposition));


           LatLng loc = null;

           try{
               // Any exception from the lookup, such as a null address string or a bad number, is
               // swallowed and treated as no location.
               loc = getDestinationAddress(loadList);
           }
           catch ( Exception e)
           {

           }

            if(loc != null)
            {

                lbl_notfoundaddress.setVisibility(View.GONE);
                lbl_marker.setVisibility(View.VISIBLE);


                Drawable markerdraw = mContext.getResources().getDrawable(R.drawable.fullcircle);

                // The cast needs the drawable to be a BitmapDrawable; its bitmap is scaled to 50
                // by 50 pixels for the marker icon.
                Bitmap image =((BitmapDrawable)markerdraw).getBitmap();

                Bitmap smallMarker = Bitmap.createScaledBitmap(image, 50, 50, false);


                // Only the centre is set, so the circle keeps the library's default radius and
                // styling.
                CircleOptions circleOptions = new CircleOptions().center(loc);

                mGoogleMap.addCircle(circleOptions);


                mGoogleMap.addMarker(new MarkerOptions()
                        .position(loc)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                );


                // Zoom level 15 centred on the location, applied at once without animation.
                CameraUpdate cam = CameraUpdateFactory.newLatLngZoom(loc,15);
                mGoogleMap.moveCamera(cam);

                try{
                    // The title is the caption when one is present; otherwise it is cleared, so a
                    // recycled holder shows no caption of the load it showed before.
                    if( !loadList.getDestinationAddress().equals("") && !loadList.getDestinationAddress().equals("null")) {


                        // The JSON is parsed again here because getDestinationAddress returns only
                        // the coordinate.
                        JSONObject jsonObj = new JSONObject(loadList.getDestinationAddress());

                        if(jsonObj.has("AddressCaption") && !jsonObj.getString("AddressCaption").equals("") && !jsonObj.getString("AddressCaption").equals("null") ) {
                            txt_markertitle.setText(jsonObj.getString("AddressCaption"));
                        }
                        else {
                            txt_markertitle.setText("");
                        }


                    }
                }
                catch (JSONException je)
                {
                    je.printStackTrace();
                }

            }
            else
            {
                // The marker title is not reset on this path.
                lbl_marker.setVisibility(View.GONE);
                lbl_notfoundaddress.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Marks an active load. With no shared active load, the first load becomes active only if
     * every load is inactive; otherwise, loads whose id matches the shared one are marked active.
     */
    public SwipeLoadListAdapter(Context context, ArrayList<LoadList> list) {
        loadLists = list;
        mContext = context;

        activeLoadCountControl = 0;

        if(AppEngine.AcTIVEPositionLoadOBJECT == null)
        {
            activeLoadCountControl = 0;

            for (int i = 0; i < loadLists.size(); i++)
            {
                // A null active flag counts as inactive, the same as false.
                if(loadLists.get(i).getActiveLoad() == null) {
                    activeLoadCountControl++;
                }
                else
                {
                    if(loadLists.get(i).getActiveLoad() == false)
                    {
                        activeLoadCountControl++;
                    }
                }
            }

            // No load is active yet: make the first one active.
            if(!loadLists.isEmpty() && activeLoadCountControl == loadLists.size()) {
                // Example: flags null, false and null give a count of 3, which equals the size, so
                // index 0 is activated. If one flag is true the count is 2 and nothing changes.
                loadLists.get(0).setActiveLoad(true);
                // Index 0 of AppEngine.ACTIVEPOSTIONLOADLIST is also activated and becomes the
                // shared active object, so that list must hold at least one element here.
                AppEngine.ACTIVEPOSTIONLOADLIST.get(0).setActiveLoad(true);
                AppEngine.AcTIVEPositionLoadOBJECT = AppEngine.ACTIVEPOSTIONLOADLIST.get(0);
            }
        }
        else {

            for (int i = 0; i < loadLists.size(); i++)
            {
                // Each match is set active and replaces the shared object with this adapter's
                // instance, so with duplicate ids the last match becomes the shared one.
                if(loadLists.get(i).getId().equals(AppEngine.AcTIVEPositionLoadOBJECT.getId())) {
                    loadLists.get(i).setActiveLoad(true);
                    AppEngine.AcTIVEPositionLoadOBJECT = loadLists.get(i);
                }
            }
        }
    }

    @Override
    public MapLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.as_custom_loadlist_adapter, parent, false);

        return new MapLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MapLocationViewHolder holder, final int position) {

        final LoadList currentLoad = loadLists.get(position);

        // Shared adapter field, overwritten on every bind.
        currentposition = position;

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // A left swipe reveals the update panel and a right swipe the goods panel; both are found
        // by id inside this row's swipe layout.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.swipeLayout.findViewById(R.id.swipeleft_updateloadDetail));
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewById(R.id.swiperight_goodsinfo));

        // Tags the row view with its load, so code holding the view can get the load back.
        holder.itemView.setTag(currentLoad);

        holder.txt_orderno.setText(currentLoad.getRefNo() + " " +mContext.getString(R.string.nolusiparis));
        holder.txt_customerName.setText(currentLoad.getCustomerName());
        holder.txt_customerTel.setText(currentLoad.getReceiverCustomerTel1());

        holder.txt_receiverfirm.setText(currentLoad.getReceiverCustomerName());
        holder.txt_reiceverfirm_adress.setText(currentLoad.getReceiverCustomerAddress());
        holder.txt_courier_note.setText(currentLoad.getCourierNote());

        holder.txt_order_last_status.setText(currentLoad.getLastLoadStatus());

        holder.txt_voyage_index.setText(String.valueOf(currentLoad.getVoyageIndex()));


        final String lastStatus = currentLoad.getLastLoadStatus();
        // The row colour follows the last status compared with localised strings: one colour for
        // delivered, one for transfer-warehouse load, and yellow for any other status.
        if(lastStatus.equals(mContext.getString(R.string.DeliveredFromCustomer)))
        {
            holder.lnr_loadinfo.setBackgroundResource(R.color.deliver_bg);
        }
        else if (lastStatus.equals(mContext.getString(R.string.LoadFromTranferWarehose)))
        {
            holder.lnr_loadinfo.setBackgroundResource(R.color.red_light);
        }
        else
        {
            holder.lnr_loadinfo.setBackgroundResource(R.color.yellowcontinue);
        }


        // Both click targets read loadLists at the position captured at bind time and pass that
        // load's id and destination JSON to the host. mContext must be a DomLoadListNewVersion or
        // the cast throws ClassCastException.
        holder.btn_updateloadDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DomLoadListNewVersion)mContext).callAbsDetailListActivity(loadLists.get(position).getId(),loadLists.get(position).getDestinationAddress());
            }
        });


        holder.list_clicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((DomLoadListNewVersion)mContext).callDomLoadListDetailActivity(loadLists.get(position).getId(),loadLists.get(position).getDestinationAddress());

            }
        });





    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return loadLists == null ? 0 : loadLists.size();
    }


    /**
     * Returns the set itself, not a copy.
     */
    public HashSet<MapView> getMapViews() {
        return mMapViews;
    }

}
