/*
 * Backs a RecyclerView of loads in which each row is a swipe layout with the order number and a
 * MapView centred on the load's destination. onBindViewHolder sets the text and the active-row
 * colour, then gives the load to the holder. The holder draws the map only once it has both the
 * load and the GoogleMap from getMapAsync, whichever arrives second. The destination comes from
 * the load's JSON address: Lat/Lon when present, otherwise the address lines sent to the geocoder.
 * Tapping a row makes that load the active one in the adapter's list, in
 * AppEngine.ACTIVEPOSTIONLOADLIST and in AppEngine.AcTIVEPositionLoadOBJECT, then closes
 * PopUpLoadList and tells the hosting activity.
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
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomVehicleTrackingActivityNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpLoadList;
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

public class PopUpSwipeLoadListAdapter  extends RecyclerView.Adapter<PopUpSwipeLoadListAdapter.MapLocationViewHolder> {

    /**
     * Rows are read from this list by position, and the click handler also walks it by index
     * alongside AppEngine.ACTIVEPOSTIONLOADLIST.
     */
    private ArrayList<LoadList> loadLists;
    private Context mContext;
    private LoadList currentLoadList;
    /**
     * Shared by all holders and overwritten on every bind, so it holds the last bound position,
     * not the row a given holder draws; it is only logged.
     */
    private int currentposition;
    private HashSet<MapView> mMapViews = new HashSet<>();


    /**
     * The load and the map arrive in either order, so each may be null until set.
     * updateMapContents runs from whichever of setMapLocation or onMapReady comes last, and again
     * on every later rebind once the map exists.
     */
    public class MapLocationViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        public MapView mapView;
        TextView txt_markertitle,txt_orderno,
                txt_arrivalbranch,txt_departurebranch,
                txt_arrivalcounty,txt_departurecounty,
                txt_arrivalcity,txt_departure_city_name;
        RelativeLayout lbl_marker,lbl_notfoundaddress;
        GoogleMap mGoogleMap;
        LoadList loadList;
        /**
         * Field initializers run after super(view) has set itemView, so this lookup sees the
         * inflated row.
         */
        SwipeLayout swipeLayout = itemView.findViewById(R.id.swipe_loadlist);
        LinearLayout swiperight_goodsinfo,lnr_loadinfo;


        public MapLocationViewHolder(View view) {
            super(view);
            mapView = view.findViewById(R.id.map);
            txt_orderno =   view.findViewById(R.id.txt_orderno);
            swiperight_goodsinfo =    view.findViewById(R.id.swiperight_goodsinfo);
            lbl_notfoundaddress = view.findViewById(R.id.lbl_notfoundaddress);
            lnr_loadinfo = view.findViewById(R.id.lnr_loadinfo);
            lbl_marker = view.findViewById(R.id.lbl_marker);
            txt_markertitle = view.findViewById(R.id.txt_markertitle);

            // MapView needs onCreate before getMapAsync; passing null means there is no saved
            // state to restore.
            mapView.onCreate(null);
            mapView.getMapAsync(this);



        }

        /**
         * Stores the load for this row. If the map is already ready it redraws at once, otherwise
         * onMapReady draws it when the map arrives.
         */
        public void setMapLocation(LoadList loadList,int position) {
            this.loadList = loadList;

            if (mGoogleMap != null) {
                updateMapContents();
            }


        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            mGoogleMap = googleMap;
            // Initializing the maps API here lets updateMapContents use BitmapDescriptorFactory
            // for the marker icon.
            MapsInitializer.initialize(mContext);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            if (loadList != null) {
                updateMapContents();
            }

        }

        /**
         * Returns the destination point or null. With {"Lat":"41.0","Lon":"29.0"} it returns
         * LatLng(41.0, 29.0) without geocoding. With only AddressLine1 "X" it geocodes "X ". An
         * empty address string gives null. Only JSONException is caught around the parsing, so a
         * non-numeric Lat or Lon throws NumberFormatException out of this method.
         */
        public LatLng getDestinationAddress(final  LoadList item) {
            mGoogleMap.clear();

            if(item.getDestinationAddress().length()>0)
            {
                LatLng latLng = null;
                JSONObject addressobject = null;
                StringBuilder Fulladdres = new StringBuilder();
                try {
                    addressobject = new JSONObject(item.getDestinationAddress());


                    // getString turns a JSON null into the text "null", so that check also rejects
                    // null values as well as empty strings.
                    if (addressobject.has("Lat") && addressobject.has("Lon")
                            && (!addressobject.getString("Lat").equals("") && !addressobject.getString("Lat").equals("null"))
                            &&     (!addressobject.getString("Lon").equals("") && !addressobject.getString("Lon").equals("null"))
                    )
                    {
                        double mLat = Double.parseDouble(addressobject.getString("Lat"));
                        double mLon = Double.parseDouble(addressobject.getString("Lon"));
                        return new LatLng(mLat,mLon);
                    }
                    if(addressobject.has("AddressLine1") &&
                            (!addressobject.getString("AddressLine1").equals("") && !addressobject.getString("AddressLine1").equals("null")) )
                    {
                        Fulladdres.append(addressobject.getString("AddressLine1"));
                        Fulladdres.append(" ");
                    }
                    if(addressobject.has("AddressLine2")   &&  (!addressobject.getString("AddressLine2").equals("") && !addressobject.getString("AddressLine2").equals("null")))
                    {
                        Fulladdres.append(addressobject.getString("AddressLine2"));
                        Fulladdres.append(" ");
                    }

                    if(addressobject.has("AddressLine3")   &&  (!addressobject.getString("AddressLine3").equals("") && !addressobject.getString("AddressLine3").equals("null")))
                    {
                        Fulladdres.append(addressobject.getString("AddressLine3"));
                        Fulladdres.append(" ");
                    }
                    if(!Fulladdres.toString().equals(""))
                    {
                        // No coordinates given: resolve the address text with the geocoder
                        Geocoder coder = new Geocoder(mContext);
                        List<Address> address;
                        String adreess = Fulladdres.toString();

                        try {
                            // The lookup asks for at most one match. It runs synchronously on the
                            // thread that calls this method, which here is the bind or map-ready
                            // callback.
                            address = coder.getFromLocationName(adreess, 1);

                            // A failed lookup also clears AppEngine.DESTINATIONADDRESS, so a
                            // successful result from an earlier row does not linger there.
                            if (address == null || address.size()==0) {
                                AppEngine.DESTINATIONADDRESS = null;
                                return null;
                            }
                            Address location = address.get(0);
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            AppEngine.DESTINATIONADDRESS = new LatLng(location.getLatitude(), location.getLongitude());
                        } catch (IOException r) {
                            r.printStackTrace();
                        }
                    }
                    else
                    {
                        return null;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After an IOException from the geocoder or a JSONException, latLng is still null,
                // so the row shows the not-found state.
                return latLng;

            }
            return  null;
        }

        /**
         * Callers call this only when both mGoogleMap and loadList are set. A found destination
         * shows the map with a marker and circle and moves the camera to it at zoom 15. No
         * destination hides the map and shows the not-found label instead.
         */
        public void updateMapContents() {

            mGoogleMap.clear();
            Log.e("currentposition",String.valueOf(currentposition));

            LatLng destinationAddresLatLng = getDestinationAddress(loadList);

            if(destinationAddresLatLng!=null)
            {
                mapView.setVisibility(View.VISIBLE);
                lbl_notfoundaddress.setVisibility(View.GONE);
                lbl_marker.setVisibility(View.VISIBLE);

                Drawable circleDrawable = mContext.getResources().getDrawable(R.drawable.fullcircle);
                // The cast requires R.drawable.fullcircle to resolve to a BitmapDrawable; any
                // other drawable type throws ClassCastException here.
                Bitmap icon = ((BitmapDrawable)circleDrawable).getBitmap();
                // The icon is scaled to 50x50 pixels for the marker.
                Bitmap halfIconBitmap = Bitmap.createScaledBitmap(icon, 50, 50, false);


                CircleOptions circleOptions = new CircleOptions()
                        .center(destinationAddresLatLng);
                mGoogleMap.addCircle(circleOptions);


                mGoogleMap.addMarker(new MarkerOptions()
                        .position(destinationAddresLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(halfIconBitmap)));

                CameraUpdate center =
                        CameraUpdateFactory.newLatLngZoom(
                                destinationAddresLatLng,
                                15);
                mGoogleMap.moveCamera(center);

                try {
                    // The same JSON is parsed a second time to read the caption shown above the
                    // marker.
                    if(!loadList.getDestinationAddress().equals("") &&
                            !loadList.getDestinationAddress().equals("null"))
                    {
                        JSONObject addressobject = new JSONObject(loadList.getDestinationAddress());
                        if(addressobject.has("AddressCaption")  && !addressobject.getString("AddressCaption").equals("") && !addressobject.getString("AddressCaption").equals("null"))
                        {
                            txt_markertitle.setText(addressobject.getString("AddressCaption"));
                        }
                        else
                        {
                            // A recycled holder shows no caption of the load it showed before.
                            txt_markertitle.setText("");
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                mapView.setVisibility(View.GONE);
                lbl_marker.setVisibility(View.GONE);
                lbl_notfoundaddress.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for rows to change.
     */
    public void setMapLocations(ArrayList<LoadList> mapLocations) {
        this.loadLists = mapLocations;
    }




    public PopUpSwipeLoadListAdapter(Context context, ArrayList<LoadList> mapLocations) {
        this.loadLists = mapLocations;
        this.mContext = context;
    }

    @Override
    public MapLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.as_custom_loadlist_adapter, parent, false);
        return new MapLocationViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MapLocationViewHolder holder, final int position) {
       // The load is looked up by the position passed in, and the click listener below captures
       // that same position.
       final LoadList currentMapLocation = loadLists.get(position);
         currentposition = position;

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
         holder.swipeLayout.setRightSwipeEnabled(false);
        holder.itemView.setTag(currentMapLocation);
        holder.txt_orderno.setText(currentMapLocation.getRefNo()+" "+  mContext.getString(R.string.nolusiparis));
        // Rows are compared to the active load by getId().equals, so an item's id must not be
        // null.
        if(AppEngine.AcTIVEPositionLoadOBJECT!=null)
        {
            if(currentMapLocation.getId().equals(AppEngine.AcTIVEPositionLoadOBJECT.getId()))
            {
                holder.lnr_loadinfo.setBackgroundResource(R.color.active_positioncolor);

            }
            else
            {
                holder.lnr_loadinfo.setBackgroundResource(R.color.white);
            }

        }
        else
        {
            // With no active load yet, the first list item becomes active, and the row being bound
            // gets the active colour. Later binds compare against that item. An empty list never
            // reaches this code because getItemCount returns 0.
            AppEngine.AcTIVEPositionLoadOBJECT = loadLists.get(0);
            holder.lnr_loadinfo.setBackgroundResource(R.color.active_positioncolor);
            try
            {
                if(!AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress().equals("") &&
                        !AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress().equals("null"))
                {
                    JSONObject addressobject = new JSONObject(AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress());
                    if(addressobject.has("Lat"))
                    {
                        addressobject.has("Lon");
                    }
                }

            }
            catch (Exception ex)
                {
                    Log.e("ExceptionStartServicePopUpSwipeLoadListAdater",ex.getMessage());
                }

        }



        // The click handler makes the tapped load the only active one and clears the flag on every
        // other item in both lists.
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoadList loadList = new LoadList();
                // loadindex is 1-based: tapping the third item sets i to 2 and loadindex to 3. The
                // tapped item always matches its own id, so at least one match sets these. With
                // duplicate ids, the last match wins.
                int loadindex = 0;

                Boolean mactive = false;

                for(int i=0;i<loadLists.size();i++)
                {
                    if(loadLists.get(i).getId().equals(loadLists.get(position).getId()))
                    {
                        AppEngine.AcTIVEPositionLoadOBJECT = loadLists.get(i);
                        loadLists.get(i).setActiveLoad(true);

                        holder.lnr_loadinfo.setBackgroundResource(R.color.active_positioncolor);

                          loadList = loadLists.get(i);
                          loadindex = i + 1;

                         // AppEngine.ACTIVEPOSTIONLOADLIST is indexed with the same i, so it must
                         // be at least as long as loadLists and in the same order, or get(i)
                         // throws.
                         AppEngine.ACTIVEPOSTIONLOADLIST.get(i).setActiveLoad(true);

                        try
                        {
                            if(!AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress().equals("") &&
                                    !AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress().equals("null"))
                            {
                                JSONObject addressobject = new JSONObject(AppEngine.AcTIVEPositionLoadOBJECT.getDestinationAddress());
                                if(addressobject.has("Lat"))
                                {
                                    addressobject.has("Lon");
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("ExceptionClickSwipeLayout",ex.getMessage());
                        }
                    }
                    else
                    {
                        loadLists.get(i).setActiveLoad(mactive);
                        holder.lnr_loadinfo.setBackgroundResource(R.color.white);

                        AppEngine.ACTIVEPOSTIONLOADLIST.get(i).setActiveLoad(mactive);
                    }
                }

                // Rebinding every row reapplies the colours from AcTIVEPositionLoadOBJECT, so the
                // final highlight comes from onBindViewHolder rather than from the colours set in
                // the loop. The activity cast that follows requires the adapter's context to be a
                // DomVehicleTrackingActivityNewVersion.
                PopUpSwipeLoadListAdapter.this.notifyDataSetChanged();
                PopUpLoadList.dismisDialog();

                ((DomVehicleTrackingActivityNewVersion)mContext).updateActiveLoad(loadList,loadindex);

            }
        });

        // Hands the load to the holder. The map is drawn now if ready, otherwise when onMapReady
        // fires.
        holder.setMapLocation(loadLists.get(position),position);

    }
    @Override
    public int getItemCount() {

        // A null list yields zero rows, so onBindViewHolder is never called for it.
        return (loadLists == null) ? 0 : loadLists.size();
    }

    /**
     * Returns the adapter's own set instance rather than a copy.
     */
    public HashSet<MapView> getMapViews()
    {
        return mMapViews;
    }



}
