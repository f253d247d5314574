/*
 * Shows a driving route on a map from the device's GPS position to the active order's destination,
 * and lets the driver compare alternative routes. onCreate reads the destination from intent
 * extras and the active position and load from AppEngine statics, then onMapReady checks both
 * endpoints, stores them in CURLATLNG and DESLATLNG, and starts RequestMethod to request driving
 * routes with alternatives. onDirectionSuccess draws each route as a clickable polyline, labels
 * it, and stores the set in AppEngine.PRIVATECLASSFORROUTE, which polyline clicks and
 * updateRouteInformationHeader then read. The public updateActiveLoad takes a chosen load,
 * resolves its destination through getDestinationAddress and repeats the request. The map-touching
 * methods need mMap and gps, which onMapReady sets.
 */
package com.fenbedor.lojisoft.abstransport.androidstudionewaggragement;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.directionroutegooglemaps.PrivateClassForRoute;
import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.abstransport.services.GPSTracker;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpLoadList;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpRouteList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the map-ready callback and the direction callback, so the map and every
 * route response come back to this same instance.
 */
public class DomVehicleTrackingActivityNewVersion extends FragmentActivity implements OnMapReadyCallback, DirectionCallback {
    //region global variables

    TextView txt_orderno, txt_positionno, txt_distancetime, txt_distancekm_and_roadname, txt_nextorders, txt_optimumroute, txt_notfoundinfoheader, txt_notfoundinfodescription;
    RelativeLayout btn_startroute, btn_cancel, btn_popup_route_info;
    ImageView cmb_orders;
    LocationManager locationManager;

    /**
     * Raw text from the "destinationLat" and "destinationLong" extras, later overwritten by
     * updateActiveLoad. onMapReady and onDirectionSuccess parse them with Double.parseDouble, so
     * once a route request succeeds they must hold numeric text.
     */
    String destinationLat, destinationLong;

    GoogleMap mMap;
    SupportMapFragment mapFragment;
    GPSTracker gps;
    /**
     * Shown by RequestMethod.onPreExecute and dismissed only in the direction callbacks.
     */
    private ProgressDialog dialogRequest;
    LinearLayout lbl_notfounddestinationinfo,lbl_founddestinationaddress;

    /**
     * Built lazily by showLoadingPopup and reused for every later show and hide.
     */
    private Dialog loadingPopup;

    private ProgressDialog progressDialog;

    //endregion

    //region values for vehicles fulness rate
    int pStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables the fill-rate
     * thread posts through it run on the UI thread, where views may be touched.
     */
    private Handler handler = new Handler();
    TextView tv;
    int vehiclefullnessrate=0;
    //endregion


    Marker desMarker = null;
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    private List<Polyline> polylinePaths = new ArrayList<>();

    /**
     * End points of the most recent route request. Both stay null until onMapReady or
     * updateActiveLoad accepts a location pair, and the start-route button does nothing while
     * either is null.
     */
    LatLng CURLATLNG=null,DESLATLNG=null;

    String activePositionId;
    String activePositionLoads;
    int activePositionLoadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_vehicle_tracking_activity);

        dialogRequest = new ProgressDialog(this);
        // The map loads asynchronously; route work starts in onMapReady, not here.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Either extra may be missing and so null; onMapReady checks both with ValidationHelper
        // before parsing.
        destinationLat=getIntent().getStringExtra("destinationLat");
        destinationLong=getIntent().getStringExtra("destinationLong");

        txt_distancetime = findViewById(R.id.txt_distancetime);
        txt_distancekm_and_roadname = findViewById(R.id.txt_distancekm_and_roadname);
        txt_nextorders = findViewById(R.id.txt_nextorders);
        txt_optimumroute = findViewById(R.id.txt_optimumroute);
        txt_notfoundinfoheader = findViewById(R.id.txt_notfoundinfoheader);
        txt_notfoundinfodescription = findViewById(R.id.txt_notfoundinfodescription);

        btn_startroute = findViewById(R.id.btn_startroute);
        btn_cancel = findViewById(R.id.btn_cancel);
        cmb_orders = findViewById(R.id.cmb_orders);
        txt_orderno = findViewById(R.id.txt_orderno);

        txt_positionno = findViewById(R.id.txt_positionno);
        // AppEngine.ACTIVEPOSITIONREFNO, AcTIVEPositionLoadOBJECT and ACTIVEPOSTIONLOADLIST must
        // be filled before this activity starts, because the load object is dereferenced directly.
        txt_positionno.setText(getResources().getString(R.string.positionNo)+" "+AppEngine.ACTIVEPOSITIONREFNO);
        txt_orderno.setText(getResources().getString(R.string.ordersNo)+" "+AppEngine.AcTIVEPositionLoadOBJECT.getRefNo());
        // Finds the active load's 1-based place in the list by id. If it is the third entry, the
        // text ends with "3". With no match the layout's own text stays, and with duplicate ids
        // the last match wins.
        for (int i=0;i<AppEngine.ACTIVEPOSTIONLOADLIST.size();i++)
        {
            if(AppEngine.ACTIVEPOSTIONLOADLIST.get(i).getId().equals(AppEngine.AcTIVEPositionLoadOBJECT.getId()))
            {
                String siraNo=String.valueOf(i+1);
                txt_nextorders.setText(getResources().getString(R.string.ordersLoc)+" "+siraNo+getResources().getString(R.string.pointOrder));
            }
        }



        lbl_notfounddestinationinfo = findViewById(R.id.lbl_notfounddestinationinfo);
        btn_popup_route_info = findViewById(R.id.btn_popup_route_info);
        lbl_founddestinationaddress = findViewById(R.id.lbl_founddestinationaddress);

        // Must come after the findViewById calls above, since the listeners and the progress bar
        // setup use those fields.
        initButtons();
    }

    private void initButtons() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_startroute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays silent until a route request has set both end points.
                if (CURLATLNG != null && DESLATLNG != null)
                {
                    // Builds a maps URL with the current position as saddr and the destination as
                    // daddr. ACTION_VIEW hands it to whichever installed app handles such links.
                    String uri = "http://maps.google.com/maps?saddr="+CURLATLNG.latitude+","+CURLATLNG.longitude+"&daddr="+DESLATLNG.latitude+","+DESLATLNG.longitude+"&views=traffic&mapmode=standard&directionsmode=driving";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            }
        });

        cmb_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The popup gets this activity and the full load list; this code keeps no reference
               // to it.
               PopUpLoadList popUpLoadList=new PopUpLoadList(DomVehicleTrackingActivityNewVersion.this,AppEngine.ACTIVEPOSTIONLOADLIST);
            }
        });


        btn_popup_route_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the route list built by the last successful onDirectionSuccess; before
                // any success this is whatever AppEngine holds.
                PopUpRouteList popUpRouteList= new PopUpRouteList(DomVehicleTrackingActivityNewVersion.this, AppEngine.PRIVATECLASSFORROUTE);
            }
        });

        // Sets the circular bar to a 0..100 scale, with the secondary progress at 100 drawn as the
        // full background track.
        final Drawable drawable = this.getResources().getDrawable(R.drawable.progresbar_vehiclefullnesrate);
        final ProgressBar mProgress = findViewById(R.id.circularProgressbar);
        mProgress.setProgress(0);
        mProgress.setSecondaryProgress(100);
        mProgress.setMax(100);
        mProgress.setProgressDrawable(drawable);
        tv = findViewById(R.id.txt_vehiclefullnesrate);
        tv.setText("%0");

        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            // Counts pStatus up by one every 16 ms until it reaches AppEngine.VEHICLEFULLNESSRATE.
            // A rate of 60 gives 60 steps, about one second. A rate of 0 or less skips the loop,
            // leaving "%0". Each step posts its view update through handler because this thread
            // cannot touch views.
            public void run() {
                while (pStatus < AppEngine.VEHICLEFULLNESSRATE) {
                    pStatus += 1;
                    handler.post(new Runnable() {
                        public void run() {
                            mProgress.setProgress(pStatus);
                            tv.setText("%"+pStatus);
                        }
                    });
                    try {
                        //Just to display the progress slowly
                        Thread.sleep(16);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop keeps counting.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // If neither fine nor coarse location is granted, the method returns before any route or
        // not-found panel is shown. setMyLocationEnabled below needs one of them.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);

        // gps is first set here. enableNotFoundRouteInformation, onDirectionSuccess and
        // updateActiveLoad all read it, so they rely on this line having run.
        gps = new GPSTracker(this);
        if (ValidationHelper.isStringHasValue(destinationLat) && ValidationHelper.isStringHasValue(destinationLong))
        {
            // Non-numeric extras would throw NumberFormatException here; ValidationHelper only
            // checks that a value is present.
            double newdestinationLat=Double.parseDouble(destinationLat);
            double newdestinationLong=Double.parseDouble(destinationLong);
            if (gps.canGetLocation())
            {
                double latitude= gps.getLatitude();
                double longitude=gps.getLongitude();
                // A coordinate of exactly 0 on either end counts as no location and leads to the
                // not-found panel.
                if(latitude!=0 && longitude!=0 && newdestinationLat!=0 && newdestinationLong!=0)
                {
                    disableNotFoundRouteInformation();
                    CURLATLNG = new LatLng(latitude,longitude);
                    DESLATLNG= new LatLng(newdestinationLat,newdestinationLong);
                    // Runs with no parameters; doInBackground reads CURLATLNG and DESLATLNG, which
                    // are set just above.
                    new RequestMethod().execute();
                }
                else{
                    enableNotFoundRouteInformation();
                }
            }
            else{
                showCurrentNotFound();
            }
        }
        else{
            enableNotFoundRouteInformation();
        }
    }


    /**
     * Fits the camera to the smallest bounds holding both points, with a 150-pixel margin on every
     * side so the markers are not at the screen edge.
     */
    public void updateCameraZoom(LatLng origin, LatLng dest) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        builder.include(dest);
        LatLngBounds tampakEkran = builder.build();

        int tampakEkranPad = 150; //pixels margin
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(tampakEkran, tampakEkranPad);
        mMap.moveCamera(cu);
    }




    /**
     * Clears everything drawn on the map, shows the not-found panel with the current-location
     * message, hides the route info, and zooms out one level.
     */
    public void showCurrentNotFound() {
        if(desMarker!=null)
            desMarker.remove();
        mMap.clear();
        lbl_notfounddestinationinfo.setVisibility(View.VISIBLE);
        btn_popup_route_info.setVisibility(View.GONE);
        lbl_founddestinationaddress.setVisibility(View.GONE);
        txt_notfoundinfoheader.setText(getResources().getString(R.string.notfoundcurrentlocation));
        txt_notfoundinfodescription.setText("");
        mMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * Clears the map and shows the not-found panel. When GPS can give a position, the camera is
     * first centred there so the driver still sees their surroundings.
     */
    public void enableNotFoundRouteInformation() {
        if(desMarker!=null)
            desMarker.remove();
        mMap.clear();
        if (gps.canGetLocation())
        {
            LatLng mylocation=new LatLng(gps.getLatitude(),gps.getLongitude());
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mylocation));
        }
        lbl_notfounddestinationinfo.setVisibility(View.VISIBLE);
        btn_popup_route_info.setVisibility(View.GONE);
        lbl_founddestinationaddress.setVisibility(View.GONE);
    }

    /**
     * Reverses the panel visibility set by the two not-found methods, showing the route info
     * button and address area.
     */
    public void disableNotFoundRouteInformation() {
        lbl_notfounddestinationinfo.setVisibility(View.GONE);
        btn_popup_route_info.setVisibility(View.VISIBLE);
        lbl_founddestinationaddress.setVisibility(View.VISIBLE);
    }


    //region direction method
    public void requestDirection(LatLng origin , LatLng dest) {
        // Asks for driving routes, including alternatives, in the "tr" language. The library
        // reports back through onDirectionSuccess or onDirectionFailure on this activity.
        GoogleDirection.withServerKey(getResources().getString(R.string.google_direction_api_key))
                .from(origin)
                .to(dest)
                .transportMode(TransportMode.DRIVING)
                .alternativeRoute(true)
                .language("tr")
                .execute(this);
    }
    //endregion

    //region direction callbacks

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {

        // A response that is not OK, such as no route found, takes the else branch to the
        // not-found panel.
        if (direction.isOK())
        {
            mMap.clear();
            disableNotFoundRouteInformation();
            // The marker uses the destination strings rather than DESLATLNG; the two are always
            // set together, so they agree.
            double newdestinationLat=Double.parseDouble(destinationLat);
            double newdestinationLong=Double.parseDouble(destinationLong);
            LatLng destination = new LatLng(newdestinationLat,newdestinationLong);
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.destination)).getBitmap();
            // Scales the destination drawable to 130x130 pixels before using it as the marker
            // icon.
            Bitmap smallDesMarker = Bitmap.createScaledBitmap(bitmap, 130, 130, false);
            desMarker =mMap.addMarker(new MarkerOptions().position(destination).icon(BitmapDescriptorFactory.fromBitmap(smallDesMarker)));
            if (gps.canGetLocation())
            {
                updateCameraZoom(new LatLng(gps.getLatitude(), gps.getLongitude()), destination);
            }
            else{
                showCurrentNotFound();
            }



                    // Replaces the shared route list. The old list's polylines were removed by
                    // mMap.clear above, so nothing stale stays drawn.
                    AppEngine.PRIVATECLASSFORROUTE=new ArrayList<>();
                    PrivateClassForRoute privateClassForRoute=new PrivateClassForRoute();

                    // First pass over leg 0 of every route, seeded from route 0, finds the
                    // smallest duration and smallest distance values. For routes (600, 9000),
                    // (540, 9500) and (700, 8000), that gives duration 540 and distance 8000.
                    int fasterDurationValue=Integer.parseInt(direction.getRouteList().get(0).getLegList().get(0).getDuration().getValue());
                    int shorterDistanceValue=Integer.parseInt(direction.getRouteList().get(0).getLegList().get(0).getDistance().getValue());
                    int newRouteDurationValue;
                    int newRouteDistanceValue;
                    for (int i = 0; i < direction.getRouteList().size(); i++)
                    {
                        newRouteDurationValue=Integer.parseInt(direction.getRouteList().get(i).getLegList().get(0).getDuration().getValue());
                        newRouteDistanceValue=Integer.parseInt(direction.getRouteList().get(i).getLegList().get(0).getDistance().getValue());

                        if(newRouteDurationValue<fasterDurationValue)
                            fasterDurationValue=newRouteDurationValue;

                        if (newRouteDistanceValue<shorterDistanceValue)
                            shorterDistanceValue=newRouteDistanceValue;
                    }

                    // Turned back into strings so the second pass can match each route's raw value
                    // text with equals.
                    String duration=String.valueOf(fasterDurationValue);
                    String distance=String.valueOf(shorterDistanceValue);

                    // Second pass labels each route. Continuing the example, route 2 matches the
                    // duration and becomes "faster" with the active colour, route 3 matches the
                    // distance and becomes "shorter", and route 1 matches neither and becomes
                    // "alternative". When several routes get the active colour, the header shows
                    // the last one.
                    for (int y = 0; y < direction.getRouteList().size(); y++)
                    {
                        if (direction.getRouteList().size() > 1)
                        {
                            // A route that is both shortest and fastest is labelled "faster" and
                            // drawn in the active colour.
                            if (direction.getRouteList().get(y).getLegList().get(0).getDistance().getValue().equals(distance)&&direction.getRouteList().get(y).getLegList().get(0).getDuration().getValue().equals(duration))
                            {
                                privateClassForRoute=new PrivateClassForRoute();
                                privateClassForRoute.setLegList(direction.getRouteList().get(y).getLegList());
                                privateClassForRoute.setInfoStatus("faster");
                                privateClassForRoute.setSummary(direction.getRouteList().get(y).getSummary());
                                privateClassForRoute.setOverviewPolyline(direction.getRouteList().get(y).getOverviewPolyline());
                                privateClassForRoute.setCurrentPolyLineColor(true);

                                ArrayList<LatLng> directionPositionList = direction.getRouteList().get(y).getLegList().get(0).getDirectionPoint();
                                // The polyline is made clickable so the listener below can switch
                                // the highlight to it; its Polyline is kept in the entry for
                                // matching by id.
                                Polyline polyline =mMap.addPolyline(DirectionConverter.createPolyline(this, directionPositionList, 7, getResources().getColor(R.color.active_polyline)));
                                polyline.setClickable(true);
                                privateClassForRoute.setPolyline(polyline);

                                 // The header describes this highlighted route: duration text,
                                 // then distance text and the route summary.
                                 txt_distancetime.setText(direction.getRouteList().get(y).getLegList().get(0).getDuration().getText());
                                 txt_distancekm_and_roadname.setText (direction.getRouteList().get(y).getLegList().get(0).getDistance().getText()+" *"+direction.getRouteList().get(y).getSummary());
                                 txt_optimumroute.setText(getResources().getString(R.string.faster_route_little));

                                AppEngine.PRIVATECLASSFORROUTE.add(privateClassForRoute);

                            }
                            else if (direction.getRouteList().get(y).getLegList().get(0).getDistance().getValue().equals(distance))
                            {
                                privateClassForRoute=new PrivateClassForRoute();
                                privateClassForRoute.setLegList(direction.getRouteList().get(y).getLegList());
                                privateClassForRoute.setInfoStatus("shorter");
                                privateClassForRoute.setSummary(direction.getRouteList().get(y).getSummary());
                                privateClassForRoute.setOverviewPolyline(direction.getRouteList().get(y).getOverviewPolyline());
                                privateClassForRoute.setCurrentPolyLineColor(false);

                                ArrayList<LatLng> directionPositionList = direction.getRouteList().get(y).getLegList().get(0).getDirectionPoint();
                                Polyline polyline =mMap.addPolyline(DirectionConverter.createPolyline(this, directionPositionList, 7, getResources().getColor(R.color.passive_polyline)));
                                polyline.setClickable(true);
                                privateClassForRoute.setPolyline(polyline);

                                AppEngine.PRIVATECLASSFORROUTE.add(privateClassForRoute);
                            }
                            else if (direction.getRouteList().get(y).getLegList().get(0).getDuration().getValue().equals(duration))
                            {
                                privateClassForRoute=new PrivateClassForRoute();
                                privateClassForRoute.setLegList(direction.getRouteList().get(y).getLegList());
                                privateClassForRoute.setInfoStatus("faster");
                                privateClassForRoute.setSummary(direction.getRouteList().get(y).getSummary());
                                privateClassForRoute.setOverviewPolyline(direction.getRouteList().get(y).getOverviewPolyline());
                                privateClassForRoute.setCurrentPolyLineColor(true);

                                ArrayList<LatLng> directionPositionList = direction.getRouteList().get(y).getLegList().get(0).getDirectionPoint();
                                Polyline polyline =mMap.addPolyline(DirectionConverter.createPolyline(this, directionPositionList, 7, getResources().getColor(R.color.active_polyline)));
                                polyline.setClickable(true);
                                privateClassForRoute.setPolyline(polyline);

                                txt_distancetime.setText(direction.getRouteList().get(y).getLegList().get(0).getDuration().getText());
                                txt_distancekm_and_roadname.setText (direction.getRouteList().get(y).getLegList().get(0).getDistance().getText()+" *"+direction.getRouteList().get(y).getSummary());
                                txt_optimumroute.setText(getResources().getString(R.string.faster_route_little));

                                AppEngine.PRIVATECLASSFORROUTE.add(privateClassForRoute);
                            }
                            else
                            {
                                privateClassForRoute=new PrivateClassForRoute();
                                privateClassForRoute.setLegList(direction.getRouteList().get(y).getLegList());
                                privateClassForRoute.setInfoStatus("alternative");
                                privateClassForRoute.setSummary(direction.getRouteList().get(y).getSummary());
                                privateClassForRoute.setOverviewPolyline(direction.getRouteList().get(y).getOverviewPolyline());
                                privateClassForRoute.setCurrentPolyLineColor(false);

                                ArrayList<LatLng> directionPositionList = direction.getRouteList().get(y).getLegList().get(0).getDirectionPoint();
                                Polyline polyline =mMap.addPolyline(DirectionConverter.createPolyline(this, directionPositionList, 7, getResources().getColor(R.color.passive_polyline)));
                                polyline.setClickable(true);
                                privateClassForRoute.setPolyline(polyline);

                                AppEngine.PRIVATECLASSFORROUTE.add(privateClassForRoute);
                            }
                        }
                        else if (direction.getRouteList().size() == 1)
                        {
                            // With a single route there is nothing to compare, so it is labelled
                            // "only" and shown as active.
                            privateClassForRoute=new PrivateClassForRoute();
                            privateClassForRoute.setLegList(direction.getRouteList().get(y).getLegList());
                            privateClassForRoute.setInfoStatus("only");
                            privateClassForRoute.setSummary(direction.getRouteList().get(y).getSummary());
                            privateClassForRoute.setOverviewPolyline(direction.getRouteList().get(y).getOverviewPolyline());
                            privateClassForRoute.setCurrentPolyLineColor(true);

                            ArrayList<LatLng> directionPositionList = direction.getRouteList().get(y).getLegList().get(0).getDirectionPoint();
                            Polyline polyline =mMap.addPolyline(DirectionConverter.createPolyline(this, directionPositionList, 7, getResources().getColor(R.color.active_polyline)));
                            polyline.setClickable(true);
                            privateClassForRoute.setPolyline(polyline);

                            txt_distancetime.setText(direction.getRouteList().get(y).getLegList().get(0).getDuration().getText());
                            txt_distancekm_and_roadname.setText (direction.getRouteList().get(y).getLegList().get(0).getDistance().getText()+" *"+direction.getRouteList().get(y).getSummary());
                            txt_optimumroute.setText(getResources().getString(R.string.only_route_little));

                            AppEngine.PRIVATECLASSFORROUTE.add(privateClassForRoute);
                        }
                    }


                    // Clicking a route matches it by polyline id against the shared list, gives it
                    // the active colour, turns all others passive, and then rebuilds the header
                    // from the entry now flagged as current.
                    mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                        @Override
                        public void onPolylineClick(Polyline polyline) {
                            for (int i=0;i<AppEngine.PRIVATECLASSFORROUTE.size();i++)
                            {
                                if(AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().getId().equals(polyline.getId()))
                                {
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setColor(getResources().getColor(R.color.active_polyline));
                                    // The width is set again through dpToPx, so a clicked route's
                                    // line width can differ from the width 7 passed to
                                    // DirectionConverter at creation.
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setWidth(dpToPx(DomVehicleTrackingActivityNewVersion.this,7));
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).setCurrentPolyLineColor(true);
                                }
                                else
                                {
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setColor(getResources().getColor(R.color.passive_polyline));
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).getPolyline().setWidth(dpToPx(DomVehicleTrackingActivityNewVersion.this,7));
                                    AppEngine.PRIVATECLASSFORROUTE.get(i).setCurrentPolyLineColor(false);
                                }
                            }
                            updateRouteInformationHeader(AppEngine.PRIVATECLASSFORROUTE);
                        }
                    });
                // The progress dialog from onPreExecute is closed only after all routes are drawn.
                dialogRequest.dismiss();
        }
        else
        {
            // A non-OK status shows the not-found panel and still closes the progress dialog.
            enableNotFoundRouteInformation();
            dialogRequest.dismiss();
        }
    }

    @Override
    public void onDirectionFailure(Throwable t) {
        // A failed request closes the dialog and leaves an empty map with the not-found panel,
        // centred on the driver when GPS allows.
        dialogRequest.dismiss();
        mMap.clear();
        enableNotFoundRouteInformation();

    }
    //endregion

    //region request method as sepeate thread
    private class RequestMethod extends AsyncTask<LatLng, Void, Void> {
        /**
         * Runs on the UI thread before the background step, so the progress dialog is up before
         * the request is sent.
         */
        protected void onPreExecute() {
            dialogRequest.setTitle(getResources().getString(R.string.routecrating));
            dialogRequest.setMessage(getResources().getString(R.string.pleasewait));
            dialogRequest.show();
        }

        /**
         * Only sends the request. onPostExecute is empty, so the dialog stays up until one of the
         * direction callbacks dismisses it.
         */
        protected Void doInBackground(LatLng... params) {
            requestDirection(CURLATLNG,DESLATLNG);
            return null;
        }

        protected void onPostExecute(Void result) {

        }
    }

    //endregion

    private static int dpToPx(Context context, int dp) {
        // Scales by the screen's horizontal physical density over the 160 baseline. With an xdpi
        // of 320, 7 dp gives round(7 * 2) = 14 px.
        float density = context.getResources().getDisplayMetrics().xdpi;
        return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Switches the screen to another load. The given position is shown as is, with no +1, and the
     * route is requested again. The loading popup covers only the synchronous work here, including
     * geocoding; the route request then shows its own progress dialog.
     */
    public void updateActiveLoad(LoadList loadList, int position) {
        showLoadingPopup();
        String orderNo=String.valueOf(position);
        txt_orderno.setText(getResources().getString(R.string.ordersNo)+" "+loadList.getRefNo());
        txt_nextorders.setText(getResources().getString(R.string.ordersLoc)+" "+orderNo+getResources().getString(R.string.pointOrder));
        if (gps.canGetLocation())
        {
            double latitude= gps.getLatitude();
            double longitude=gps.getLongitude();
            // When either coordinate is 0, only the order texts change, and the map keeps the
            // previous route.
            if(latitude!=0 && longitude!=0)
            {
                new LatLng(latitude,longitude);
                LatLng desLatLng=getDestinationAddress(loadList);
                if(desLatLng!=null)
                {
                    // The destination strings are overwritten so that onDirectionSuccess places
                    // the marker on the new destination.
                    destinationLat=String.valueOf(desLatLng.latitude);
                    destinationLong=String.valueOf(desLatLng.longitude);

                    CURLATLNG= new LatLng(latitude,longitude);
                    DESLATLNG= new LatLng(desLatLng.latitude,desLatLng.longitude);
                    new RequestMethod().execute();
                }
                else{
                    // No usable destination: clear the map and show the not-found panel centred on
                    // the driver.
                    mMap.clear();
                    enableNotFoundRouteInformation();
                }
            }
        }
        else{
            showCurrentNotFound();
        }
        hideLoadingPopup();
    }

    public LatLng getDestinationAddress(LoadList loadList)
    {
        // Stays null and is returned whenever no coordinates come out of the JSON or the geocoder.
        LatLng output = null;
        LatLng latlngbyaddress = null;
        // The load's destination is JSON text; an empty string skips everything and returns null.
        if (loadList.getDestinationAddress().length() > 0) {
            JSONObject json1 = null;
            StringBuilder sb = new StringBuilder();
            try {
                json1 = new JSONObject(loadList.getDestinationAddress());
                // Explicit Lat and Lon win when both exist and neither is empty or the literal
                // text "null". This path returns without touching AppEngine.DESTINATIONADDRESS.
                if (json1.has("Lat") && json1.has("Lon") && (!json1.getString("Lat").equals("") && !json1.getString("Lat").equals("null")) && (!json1.getString("Lon").equals("") && !json1.getString("Lon").equals("null")))
                {
                    double lat = Double.parseDouble(json1.getString("Lat"));
                    double longi = Double.parseDouble(json1.getString("Lon"));
                    return new LatLng(lat, longi);
                }
                else
                {
                    // Otherwise, each usable address line is joined with a trailing space for
                    // geocoding. For AddressLine1 "X" and an empty AddressLine2, the query is "X
                    // ".
                    if (json1.has("AddressLine1") && (!json1.getString("AddressLine1").equals("") && !json1.getString("AddressLine1").equals("null")))
                    {
                        sb.append(json1.getString("AddressLine1"));
                        sb.append(" ");
                    }

                    if ( json1.has("AddressLine2") && (!json1.getString("AddressLine2").equals("") && !json1.getString("AddressLine2").equals("null")))
                    {
                        sb.append(json1.getString("AddressLine2"));
                        sb.append(" ");
                    }

                    if ( json1.has("AddressLine3") && (!json1.getString("AddressLine3").equals("") && !json1.getString("AddressLine3").equals("null")))
                    {
                        sb.append(json1.getString("AddressLine3"));
                        sb.append(" ");
                    }
                    if(!sb.toString().equals(""))
                    {
                        // Geocoder lookups block the calling thread and ask for at most one match.
                        Geocoder geocoder = new Geocoder(DomVehicleTrackingActivityNewVersion.this);
                        List<Address> addresses;
                        try {
                            addresses = geocoder.getFromLocationName(sb.toString(), 1);
                            if(addresses == null || addresses.size()==0)
                            {
                                // The shared AppEngine.DESTINATIONADDRESS follows the geocoding
                                // result: null when nothing matches, and the found coordinates
                                // when a match exists.
                                AppEngine.DESTINATIONADDRESS =null;
                                return null;
                            }
                            Address address = addresses.get(0);
                            latlngbyaddress = new LatLng(address.getLatitude(), address.getLongitude());
                            AppEngine.DESTINATIONADDRESS = new LatLng(address.getLatitude(), address.getLongitude());
                            return latlngbyaddress;
                        } catch (IOException e) {
                            // A geocoder I/O failure is only printed; control falls through to
                            // return null.
                            e.printStackTrace();
                        }
                    }
                    else
                        return null;
                }

            } catch (JSONException e) {
                // Malformed JSON, or a field that is not a string, is only printed and also yields
                // null.
                e.printStackTrace();
            }
        }
        return output;
    }

    /**
     * Rebuilds the header from the shared AppEngine route list. It shows every entry flagged as
     * current, so with more than one the last wins. An unknown info status leaves the route-type
     * label unchanged.
     */
    public void updateRouteInformationHeader(ArrayList<PrivateClassForRoute> privateClassForRouteArrayList)
    {
        showLoadingPopup();
        for (int i=0;i<AppEngine.PRIVATECLASSFORROUTE.size();i++)
        {
            if(AppEngine.PRIVATECLASSFORROUTE.get(i).getCurrentPolyLineColor())
            {
                txt_distancetime.setText(AppEngine.PRIVATECLASSFORROUTE.get(i).getLegList().get(0).getDuration().getText());
                txt_distancekm_and_roadname.setText (AppEngine.PRIVATECLASSFORROUTE.get(i).getLegList().get(0).getDistance().getText()+" * "+AppEngine.PRIVATECLASSFORROUTE.get(i).getSummary());
                if(AppEngine.PRIVATECLASSFORROUTE.get(i).getInfoStatus().equals("shorter"))
                {
                    txt_optimumroute.setText(getResources().getString(R.string.shorter_route_little));
                }
                else if(AppEngine.PRIVATECLASSFORROUTE.get(i).getInfoStatus().equals("faster"))
                {
                    txt_optimumroute.setText(getResources().getString(R.string.faster_route_little));
                }
                else if(AppEngine.PRIVATECLASSFORROUTE.get(i).getInfoStatus().equals("alternative"))
                {
                    txt_optimumroute.setText(getResources().getString(R.string.alternative_route_little));
                }
                else  if(AppEngine.PRIVATECLASSFORROUTE.get(i).getInfoStatus().equals("only"))
                {
                    txt_optimumroute.setText(getResources().getString(R.string.only_route_little));
                }
            }
        }
        hideLoadingPopup();
    }


    /**
     * The dialog is created once, blocks interaction because it cannot be cancelled, and has a
     * transparent background. The logo fade restarts on every show, pulsing every 200 ms and
     * reversing forever.
     */
    public void showLoadingPopup()
    {
        if(loadingPopup==null)
        {
            loadingPopup = new Dialog(DomVehicleTrackingActivityNewVersion.this, android.R.style.Theme_Holo_Dialog);
            loadingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingPopup.setContentView(R.layout.loading_popup);
            loadingPopup.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingPopup.setCancelable(false);
        }

        ImageView img_logo=loadingPopup.findViewById(R.id.img_logo);
        Animation fadeIn = AnimationUtils.loadAnimation(DomVehicleTrackingActivityNewVersion.this, android.R.anim.fade_in);
        fadeIn.setDuration(200);
        fadeIn.setRepeatMode(Animation.REVERSE);
        fadeIn.setRepeatCount(Animation.INFINITE);
        img_logo.startAnimation(fadeIn);

        loadingPopup.show();
    }
    /**
     * Stops the logo animation and dismisses the dialog; it does nothing if showLoadingPopup never
     * ran.
     */
    public void hideLoadingPopup()
    {
        if(loadingPopup!=null)
        {
            ImageView img_logo=loadingPopup.findViewById(R.id.img_logo);
            img_logo.clearAnimation();
            loadingPopup.dismiss();
        }
    }



}
