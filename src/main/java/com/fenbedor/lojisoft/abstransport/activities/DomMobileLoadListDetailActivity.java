/*
 * Shows one load's details and barcode list, then runs the delivery flow for it: marking arrival
 * with GPS, taking or picking photos, and opening the popups that record a full, partial or failed
 * delivery. onCreate seeds the two image grids held in AppEngine with an "Empty" placeholder and
 * calls GetListLoadDetails. That response fills the header views, the barcode list and AppEngine
 * state such as the order total, the delivered-barcode JSON and the usable statuses. onResume
 * compares AppEngine's barcode read counters with TOTALORDERCOUNT and opens one of three flows, at
 * most once each, recording which one in three static flags. Popups call takePhoto, and
 * onActivityResult uses those flags, AppEngine.CheckDialogName and the new/update photo flags to
 * decide which list and which AppEngine image fields receive the Base64 JPEG. Much of the state
 * sits in static fields here and in AppEngine, so it outlives any one instance of this activity.
 */
package com.fenbedor.lojisoft.abstransport.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobileLoadListDetailAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.OnlyComplateMultiplyImageAdapter;
import com.fenbedor.lojisoft.abstransport.barcodes.CameraTestActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.helpers.BitmapHelper;
import com.fenbedor.lojisoft.abstransport.helpers.ConnectionHelper;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;
import com.fenbedor.lojisoft.abstransport.models.account.DomMobileLoadDetailResponse;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;
import com.fenbedor.lojisoft.abstransport.models.account.MobileDomLoadSubStatus;
import com.fenbedor.lojisoft.abstransport.services.GPSTracker;
import com.fenbedor.lojisoft.abstransport.widgets.ChoosePopUpBarcode;
import com.fenbedor.lojisoft.abstransport.widgets.ImageDescriptionPopUp;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpChooseBaseProduct;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpDeliverProblemImage;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpDeliverProblemStatu;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpSelectImage;
import com.fenbedor.lojisoft.abstransport.widgets.PositionQuastionPopUp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a single load, started with the load id in the "Id" extra. Helpers it calls without
 * defining, such as closeKeyboard, toastMessage, findListViewById, newActivity and
 * newActivityCamera, come from BaseActivity.
 */
public class DomMobileLoadListDetailActivity extends BaseActivity {

    /**
     * Request code for the gallery pick started in takePhoto. onActivityResult tells it apart from
     * CAMERA_REQUEST (1313), so the two values must stay different.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Set true when the all-read flow starts: by onResume after ComplateAllReadBarcode, or by the
     * complete button before PopUpSelectImage opens. While it is true, onActivityResult puts new
     * photos into AppEngine.complatemultiplyImageList. Nothing in this class sets it back to
     * false, and as a static it keeps its value for later instances in the same process.
     */
    public static boolean complateallbarcodeflag = false;
    /**
     * Set true by onResume right after notDeliveredComplate runs, so that flow opens once. In
     * onActivityResult it enables the block that routes photos by CheckDialogName, including into
     * PopUpDeliverProblemImage's grid.
     */
    public static boolean notdeliveredflag = false;
    /**
     * Set true by onResume right after particalComplate runs. In onActivityResult it enables the
     * block that updates the select-image grid, the deliver-problem image view or the base-product
     * grid.
     */
    public static boolean onlyimageflaf = false;
    /**
     * Static, and assigned only by bindData when the load has barcodes.
     * notDeliveredComplate, particalComplate and OpenPopUp read it, so it has to be set before
     * they run.
     */
    public static DomMobileLoadListDetailAdapter adapter;
    /**
     * Static, assigned in bindData from this layout's list_items view, so it refers to the view of
     * whichever instance bound it last.
     */
    public static ListView list_items;
    /**
     * Created anew on each click of the complete button. It supplies the latitude and longitude
     * sent with the come status.
     */
    GPSTracker gps;
    /**
     * Set by getAddressInfo's response handler to the first geocode result's formatted_address. It
     * stays "" when no response has set it or the results array was empty.
     */
    String addressinfo = "";
    /**
     * Starts as true. SetComeStatues' OnSuccess overwrites it with the server's Status.
     */
    Boolean StatusSetComeStatusResponse = true;
    /**
     * Come status payload built in the complete button handler and handed to SetComeStatues when
     * the user confirms.
     */
    JSONObject setComeStatusJsonObject;
    JSONObject object;

    private JSONArray sentbarcodeitem;
    /**
     * Request code for the camera intent. onActivityResult checks requestCode against this first
     * and RESULT_LOAD_IMAGE second.
     */
    private static final int CAMERA_REQUEST = 1313;
   /**
    * Path of the last captured photo: the saved file's path, the path resolved from the returned
    * Uri, or a generated JPEG_<millis>.jpg name. Only its last segment, CameraCaptureImageName,
    * goes into the items and AppEngine fields.
    */
   String CameraCaptureImagePath;
    String CameraCaptureImageName;

    /**
     * Scratch item for the "Empty" placeholder that onActivityResult appends after each new photo.
     * This keeps an add-image slot at the end of the grid.
     */
    private OnlyCompleteMultiplyImageItem emptycompleteMultiplyImageItem;
    /**
     * Item for AppEngine.complatemultiplyImageList. It first holds the initial placeholder, then
     * is reassigned to each new or replacing photo.
     */
    OnlyCompleteMultiplyImageItem completeMultiplyImageItem;
    /**
     * Same role as completeMultiplyImageItem, for
     * AppEngine.popupbaseproductcomplatemultiplyImageList. That list backs the
     * PopUpChooseBaseProduct and PopUpDeliverProblemImage grids.
     */
    OnlyCompleteMultiplyImageItem popupbaseproductcompleteMultiplyImageItem;

    String stringToConvert;
    String convertimage;
    byte[] theByteArray;
    String imageName;

    /**
     * Load id from the "Id" intent extra. It is sent as LoadId in each request body and formatted
     * into the request URLs.
     */
    private String id;
    TextView txt_ordercount;
    /**
     * Only ever set to 0 in this class. onResume's partial-delivery test compares it with
     * AppEngine.TOTALORDERCOUNT.
     */
    int count = 0;

    /**
     * Order matters here: requestWindowFeature must run before setContentView, and the layout must
     * be set before initButtons attaches listeners and the load response fills the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.emd_load_details);

        id = getIntent().getStringExtra("Id");
        super.onCreate(savedInstanceState);

        // Each image list starts with a single placeholder item whose file name is "Empty".
        // onActivityResult later replaces the item at AppEngine.listItemPosNumber and appends a
        // fresh placeholder, so each new photo leaves an add slot at the end.
        AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
        AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
        emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
        completeMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
        completeMultiplyImageItem.setFileName("Empty");
        completeMultiplyImageItem.setIdDescription("Resim Ekle");
        AppEngine.complatemultiplyImageList.add(completeMultiplyImageItem);
        AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);

        // Second list and adapter, for the base-product and deliver-problem grids. It is seeded
        // the same way, so both grids open with one add slot.
        AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
        AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
        popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
        popupbaseproductcompleteMultiplyImageItem.setFileName("Empty");
        popupbaseproductcompleteMultiplyImageItem.setIdDescription("Resim Ekle");
        AppEngine.popupbaseproductcomplatemultiplyImageList.add(popupbaseproductcompleteMultiplyImageItem);
        AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);

        // Replaced with an empty array each time the activity is created, so entries gathered for
        // an earlier load do not remain in it.
        AppEngine.JAONLYBARCODEINFO = new JSONArray();

        // Total order count view. GetListLoadDetails and ComplateAllReadBarcode write the summed
        // detail Count into it.
        txt_ordercount= findViewById(R.id.txt_totalordercount);
        initButtons();

        // Loads the header, barcodes and statuses. The barcode list and the AppEngine totals that
        // onResume compares both come from this response.
        GetListLoadDetails(id,AppEngine.USERNAME,AppEngine.PASSWORD);
        Log.e("positionId", id);

    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so tapping empty space
     * hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        closeKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        closeKeyboard();
        this.finish();
        super.onBackPressed();
    }

    /**
     * Compresses the bitmap to JPEG at quality 80 in memory. onActivityResult Base64-encodes these
     * bytes for the grid items and the AppEngine image fields.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }
    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. On any exception,
     * including a null cursor or a provider without that column, it falls back to the Uri's own
     * path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result;
        try
        {
            Cursor cursor = managedQuery(contentUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is used. An empty cursor makes getString throw, which also lands
            // in the fallback.
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        catch (Exception e)
        {
            result = contentUri.getPath();
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST) {
            try {
                String encImage;
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the
                // "data" extra. PopUpSelectImage's camera gives EXTRA_OUTPUT: the photo is then in
                // the file at AppEngine.mCurrentPhotoPath, and "data" is empty.
                boolean toFile = data == null || data.getExtras() == null || data.getExtras().get("data") == null;
                // mCurrentPhotoPath may carry a "file:" prefix, which is stripped so BitmapHelper
                // gets a plain path. For example, "file:/a/b.jpg" becomes "/a/b.jpg".
                String photoPath = toFile ? AppEngine.mCurrentPhotoPath.replace("file:", "") : null;
                Bitmap photo = toFile ? BitmapHelper.getBitmapFromPath(photoPath) : (Bitmap) data.getExtras().get("data");

                Log.i("CAMERA", toFile ? photoPath : data.toURI());
                // photo is dereferenced here, so a null Bitmap from either source throws. The
                // whole result then goes to the catch below and nothing is stored.
                Log.e("BITMAP",photo.toString());

                Uri contentUri = toFile ? null : data.getData();
                // A camera app that hands back only the thumbnail gives no Uri; the photo is then
                // named by the time it came back.
                CameraCaptureImagePath= toFile ? photoPath : contentUri != null ? getRealPathFromURI(contentUri) : "JPEG_" + System.currentTimeMillis() + ".jpg";
                // Only the last path segment is kept as the name sent with the image. For example,
                // "/a/b/IMG_1.jpg" gives "IMG_1.jpg".
                CameraCaptureImageName = new File(CameraCaptureImagePath).getName();
                Log.e("CameraCaptureImageName",CameraCaptureImageName);


                 stringToConvert=photo.toString();
                 theByteArray = stringToConvert.getBytes();

                // encImage is photo as JPEG at quality 80, Base64-encoded with Android's DEFAULT
                // flags, which insert line breaks. This string is what every branch below stores.
                encImage = Base64.encodeToString(getBytesFromBitmap(photo), Base64.DEFAULT);
                // AppEngine.BITMAP keeps the latest camera photo; the PopUpDeliverFromImage branch
                // of the partial flow shows it.
                AppEngine.BITMAP = photo;

                      //complatemultiplyimage
                if (complateallbarcodeflag == true && AppEngine.newphoto==true) {

                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                    completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                    completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                    completeMultiplyImageItem.setImage(encImage);
                    completeMultiplyImageItem.setBitmap(photo);
                    completeMultiplyImageItem.setIdDescription("");
                    // set throws IndexOutOfBoundsException when listItemPosNumber lies outside the
                    // list, for example -1. The catch below then logs it and nothing after this
                    // line runs.
                    AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                    emptycompleteMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                    emptycompleteMultiplyImageItem.setFileName("Empty");
                    emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                    emptycompleteMultiplyImageItem.setImage("");
                    emptycompleteMultiplyImageItem.setBitmap(null);
                    AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                    // A new adapter is built over the updated list and attached to
                    // PopUpSelectImage's grid, so the grid shows the list as it now stands.
                    AppEngine.onlymultiplesetadapter=new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                    PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                    // Clearing newphoto keeps the onlyimageflaf and notdeliveredflag blocks below
                    // from adding the same photo a second time in this call.
                    AppEngine.newphoto=false;
                    // A description popup is created for the photo just stored; the instance is
                    // not kept here.
                    ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                }

                else if(complateallbarcodeflag==true && AppEngine.updatephoto==true &&  AppEngine.listItemPosNumber != -1)
                {
                    completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();

                    completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                    completeMultiplyImageItem.setImage(encImage);
                    completeMultiplyImageItem.setBitmap(photo);
                    completeMultiplyImageItem.setIdDescription("");
                    AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                    AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                    AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem,AppEngine.listItemPosNumber);
                    PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    // Scrolls by count - 1 rows toward the end of the grid; with three items the
                    // offset is 2.
                    PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                    AppEngine.updatephoto=false;
                    ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                }
                //complatemultiplyimage sonu

            // onlydeliver image islemi
                if (onlyimageflaf) {

                    // Same replace-then-append step for a new photo and swap-in-place step for an
                    // update as the all-read block, on the same list and grid.
                    if (AppEngine.CheckDialogName == "PopUpSelectImage") {
                        if(AppEngine.newphoto==true)
                        {
                           completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(photo);
                            completeMultiplyImageItem.setIdDescription("");

                            AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                            emptycompleteMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter=new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.newphoto=false;

                            ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);

                        }
                        else if(AppEngine.updatephoto==true && AppEngine.listItemPosNumber != -1)
                        {
                           completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();

                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(photo);
                            completeMultiplyImageItem.setIdDescription("");
                            AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                            AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                            AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem,AppEngine.listItemPosNumber);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.updatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }

                    }
                    else if (AppEngine.CheckDialogName == "PopUpDeliverFromImage") {

                        // The deliver-problem popup shows AppEngine.BITMAP in its image view, and
                        // this photo goes to the BARCODEIMAGE fields rather than into a grid.
                        PopUpDeliverProblemImage.getDialogImageView().setImageBitmap(AppEngine.BITMAP);
                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;
                    }
                    else if(AppEngine.CheckDialogName=="PopUpChooseBaseProduct") {
                        // Base-product popup: the photo goes into the second list and
                        // PopUpChooseBaseProduct's grid. The choice uses popupbaseproductnewphoto,
                        // popupbaseproductupdatephoto and popupbaseproductlistItemPosNumber rather
                        // than the main-list flags.
                        AppEngine.IMAGEFileContent = encImage;
                        AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            // This description popup is created with the "PopUpChooseBaseProduct"
                            // argument, unlike the ones for the main list.
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");
                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this,"PopUpChooseBaseProduct");
                        }
                        // Whichever branch ran, or none, the photo is also stored as the barcode
                        // image.
                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;

                    }

                    // Whatever the dialog name, the last photo handled by this flow ends up in
                    // IMAGEFileContent and IMAGEFileNAME.
                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME = CameraCaptureImageName;
                }
                // only deliver image islemi sonu

                //not deliver image islemi
                if (notdeliveredflag) {

                    if (AppEngine.CheckDialogName == "PopUpSelectImage") {

                        if (AppEngine.newphoto == true) {

                            completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(photo);
                            completeMultiplyImageItem.setIdDescription("");

                            AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber, completeMultiplyImageItem);

                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.newphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }
                        else if (AppEngine.updatephoto==true && AppEngine.listItemPosNumber != -1) {

                            completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();

                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(photo);
                            completeMultiplyImageItem.setIdDescription("");
                            AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                            AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber, completeMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
                            AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem, AppEngine.listItemPosNumber);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.updatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }
                    }
                    else if (AppEngine.CheckDialogName == "PopUpDeliverFromImage") {

                        // The barcode image fields are set before the grid steps, so they hold
                        // this photo even if those steps throw.
                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpDeliverProblemImage.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            // This description popup is created with the extra "Deliver" argument,
                            // unlike the one in the PopUpChooseBaseProduct branch.
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct","Deliver");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");
                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpDeliverProblemImage.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct","Deliver");
                        }
                    } else if (AppEngine.CheckDialogName == "PopUpChooseBaseProduct") {

                        AppEngine.IMAGEFileContent = encImage;
                        AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(photo);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        }

                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;
                    }

                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME = CameraCaptureImageName;
                }
                // not delivered imaageislemi sonu

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERROR",e.toString());
            }

        } else if (requestCode == RESULT_LOAD_IMAGE) {
            try {
                //gelery islemi basla
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                // thumbnail, decoded by BitmapHelper from the path, is what the items' Bitmap
                // fields and the image views receive.
                Bitmap thumbnail = BitmapHelper.getBitmapFromPath(picturePath);
                CameraCaptureImageName= new File(picturePath).getName();

                File imagefile = new File(picturePath);

                // If the file cannot be opened, fis stays null. decodeStream then returns null and
                // b.compress below throws, ending in the catch.
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(imagefile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // b is a full decode of the file. Its JPEG at quality 80 becomes encImage, so the
                // stored Base64 comes from the file and not from thumbnail.
                Bitmap b = BitmapFactory.decodeStream(fis);
                if (fis != null) fis.close();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                byte[] image = stream.toByteArray();

                String encImage = Base64.encodeToString(image, Base64.DEFAULT);

                // encImage is set again from getBytesFromBitmap on the same bitmap with the same
                // settings; this is the value used from here on.
                encImage = Base64.encodeToString(getBytesFromBitmap(b), Base64.DEFAULT);

                Log.e("IMAGE_FILENAME", CameraCaptureImageName);
                Log.e("imagepath", picturePath);

                stringToConvert=thumbnail.toString();
                theByteArray = stringToConvert.getBytes();


                // convertimage is only logged here.
                convertimage=BitmapHelper.getByteStringFromBitmap(thumbnail);
                Log.i("convertimage",convertimage);

                // From here the steps mirror the camera branch, with thumbnail in place of photo
                // for the Bitmap fields.
                if (complateallbarcodeflag == true && AppEngine.newphoto == true) {

                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                    completeMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                    completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                    completeMultiplyImageItem.setImage(encImage);
                    completeMultiplyImageItem.setBitmap(thumbnail);
                    completeMultiplyImageItem.setIdDescription("");

                    AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber, completeMultiplyImageItem);

                    emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                    emptycompleteMultiplyImageItem.setFileName("Empty");
                    emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                    emptycompleteMultiplyImageItem.setImage("");
                    emptycompleteMultiplyImageItem.setBitmap(null);
                    AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
                    PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                    AppEngine.newphoto = false;
                    ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                } else if (complateallbarcodeflag == true && AppEngine.updatephoto == true && AppEngine.listItemPosNumber != -1) {
                    completeMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                    completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                    completeMultiplyImageItem.setImage(encImage);
                    completeMultiplyImageItem.setBitmap(thumbnail);
                    completeMultiplyImageItem.setIdDescription("");
                    AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                    AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber, completeMultiplyImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
                    AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem, AppEngine.listItemPosNumber);
                    PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                    AppEngine.updatephoto = false;
                    ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                }

                if (onlyimageflaf) {
                    if (AppEngine.CheckDialogName == "PopUpSelectImage")
                    {

                        if (AppEngine.newphoto == true) {

                            completeMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(thumbnail);
                            completeMultiplyImageItem.setIdDescription("");

                            AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber, completeMultiplyImageItem);

                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.newphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }
                        else if (AppEngine.updatephoto==true && AppEngine.listItemPosNumber != -1) {
                              completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();

                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(thumbnail);
                            completeMultiplyImageItem.setIdDescription("");
                            AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                            AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                            AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem,AppEngine.listItemPosNumber);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.updatephoto=false;
                            ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }
                    }
                    else if(AppEngine.CheckDialogName=="PopUpDeliverFromImage")
                    {
                        // PopUpDeliverFromImage shows the picked thumbnail directly. The gallery
                        // branch never updates AppEngine.BITMAP, which still holds the last camera
                        // photo.
                        PopUpDeliverProblemImage.getDialogImageView().setImageBitmap(thumbnail);
                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;
                    }
                    else if(AppEngine.CheckDialogName=="PopUpChooseBaseProduct")
                    {
                        // Unlike the camera branch, the gallery branch also puts the thumbnail in
                        // PopUpChooseBaseProduct's single image view before updating its grid.
                        PopUpChooseBaseProduct.getDialogImageView().setImageBitmap(thumbnail);

                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;

                        AppEngine.IMAGEFileContent = encImage;
                        AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");
                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        }

                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;
                    }

                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME=CameraCaptureImageName;
                }

                if(notdeliveredflag)
                {
                    if (AppEngine.CheckDialogName == "PopUpSelectImage") {

                        if (AppEngine.newphoto == true) {

                           completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(thumbnail);
                            completeMultiplyImageItem.setIdDescription("");
                            AppEngine.complatemultiplyImageList.set(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                           emptycompleteMultiplyImageItem=new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.complatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter=new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.newphoto=false;

                            ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }
                        else if (AppEngine.updatephoto==true && AppEngine.listItemPosNumber != -1) {

                           completeMultiplyImageItem=new OnlyCompleteMultiplyImageItem();

                            completeMultiplyImageItem.setFileName(CameraCaptureImageName);
                            completeMultiplyImageItem.setImage(encImage);
                            completeMultiplyImageItem.setBitmap(thumbnail);
                            completeMultiplyImageItem.setIdDescription("");
                            AppEngine.complatemultiplyImageList.remove(AppEngine.listItemPosNumber);
                            AppEngine.complatemultiplyImageList.add(AppEngine.listItemPosNumber,completeMultiplyImageItem);

                            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this , AppEngine.complatemultiplyImageList);
                            AppEngine.onlymultiplesetadapter.updateItem(completeMultiplyImageItem,AppEngine.listItemPosNumber);
                            PopUpSelectImage.getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                            PopUpSelectImage.getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount()-1);
                            AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.updatephoto=false;
                            ImageDescriptionPopUp imageDescriptionPopUp=new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this);
                        }

                    }
                        else if(AppEngine.CheckDialogName=="PopUpDeliverFromImage")
                    {
                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpDeliverProblemImage.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct","Deliver");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");
                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpDeliverProblemImage.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct","Deliver");
                        }
                    }
                        else if(AppEngine.CheckDialogName=="PopUpChooseBaseProduct")
                    {

                        AppEngine.IMAGEFileContent = encImage;
                        AppEngine.IMAGEFileNAME = CameraCaptureImageName;

                        if (AppEngine.popupbaseproductnewphoto == true) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");

                            AppEngine.popupbaseproductcomplatemultiplyImageList.set(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);
                            emptycompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
                            emptycompleteMultiplyImageItem.setFileName("Empty");
                            emptycompleteMultiplyImageItem.setIdDescription("Resim Ekle");
                            emptycompleteMultiplyImageItem.setImage("");
                            emptycompleteMultiplyImageItem.setBitmap(null);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(emptycompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductnewphoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        } else if (AppEngine.popupbaseproductupdatephoto == true && AppEngine.popupbaseproductlistItemPosNumber != -1) {
                            popupbaseproductcompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();

                            popupbaseproductcompleteMultiplyImageItem.setFileName(CameraCaptureImageName);
                            popupbaseproductcompleteMultiplyImageItem.setImage(encImage);
                            popupbaseproductcompleteMultiplyImageItem.setBitmap(thumbnail);
                            popupbaseproductcompleteMultiplyImageItem.setIdDescription("");
                            AppEngine.popupbaseproductcomplatemultiplyImageList.remove(AppEngine.popupbaseproductlistItemPosNumber);
                            AppEngine.popupbaseproductcomplatemultiplyImageList.add(AppEngine.popupbaseproductlistItemPosNumber, popupbaseproductcompleteMultiplyImageItem);

                            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.popupbaseproductcomplatemultiplyImageList);
                            AppEngine.popupbaseproductonlymultiplesetadapter.updateItem(popupbaseproductcompleteMultiplyImageItem, AppEngine.popupbaseproductlistItemPosNumber);
                            PopUpChooseBaseProduct.getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                            PopUpChooseBaseProduct.getGridviewItem().smoothScrollByOffset(AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
                            AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
                            AppEngine.popupbaseproductupdatephoto = false;
                            ImageDescriptionPopUp imageDescriptionPopUp = new ImageDescriptionPopUp(DomMobileLoadListDetailActivity.this ,"PopUpChooseBaseProduct");
                        }

                        AppEngine.BARCODEIMAGEFileContent = encImage;
                        AppEngine.BARCODEIMAGEFileNAME = CameraCaptureImageName;
                    }
                    AppEngine.IMAGEFileContent = encImage;
                    AppEngine.IMAGEFileNAME=CameraCaptureImageName;
                }


                //gelery islemi bitir

            } catch (Exception e) {
                // Gallery failures are logged at debug level only; the lists keep whatever steps
                // had already run.
                Log.d("GALLERY",e.toString());
            }
        }
    }


    /**
     * Runs on first show and on every return, for example from the camera, the gallery or
     * CameraTestActivity. It first restores a placeholder in any image list found empty, then
     * picks at most one delivery flow from the AppEngine counters. Each flow's static flag keeps
     * that flow from opening again.
     */
    @Override
    protected void onResume() {

        super.onResume();


        // An emptied list gets its single "Empty" add slot back, together with a new adapter over
        // it.
        if (AppEngine.complatemultiplyImageList.size()==0) {

            completeMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
            completeMultiplyImageItem.setFileName("Empty");
            completeMultiplyImageItem.setIdDescription("Resim Ekle");
            AppEngine.complatemultiplyImageList.add(completeMultiplyImageItem);
            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this, AppEngine.complatemultiplyImageList);
        }

        if(AppEngine.popupbaseproductcomplatemultiplyImageList.size()==0){

            popupbaseproductcompleteMultiplyImageItem= new OnlyCompleteMultiplyImageItem();
            popupbaseproductcompleteMultiplyImageItem.setFileName("Empty");
            popupbaseproductcompleteMultiplyImageItem.setIdDescription("Resim Ekle");
            AppEngine.popupbaseproductcomplatemultiplyImageList.add(popupbaseproductcompleteMultiplyImageItem);
            AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(DomMobileLoadListDetailActivity.this,AppEngine.popupbaseproductcomplatemultiplyImageList);
        }



        // Acts only after at least one barcode check has been counted. Example with
        // TOTALORDERCOUNT 5: truebarcode 5 opens the all-read flow; truebarcode 3 with
        // falsebarcode 2 opens the partial flow; falsebarcode 5 opens the not-delivered flow.
        // truebarcode 0 with falsebarcode 3 matches no branch.
        if (AppEngine.conrolcountforbarcode>0)
        {

           if(AppEngine.truebarcode==AppEngine.TOTALORDERCOUNT)
           {
               if(AppEngine.conrolcountforbarcode>0)
               {
                   if(complateallbarcodeflag==false)
                   {
                       // The flag is set after the call returns, so an exception escaping
                       // ComplateAllReadBarcode leaves it false and the next onResume tries again.
                       ComplateAllReadBarcode();
                       complateallbarcodeflag=true;
                   }
               }
           }
           else if(AppEngine.falsebarcode>0 && count< AppEngine.TOTALORDERCOUNT && AppEngine.truebarcode>0)
           {
              if(onlyimageflaf==false)
              {
                 particalComplate();
                  onlyimageflaf=true;
              }
           }
          else if(AppEngine.falsebarcode == AppEngine.TOTALORDERCOUNT)
          {
              if(notdeliveredflag==false)
              {
                  notDeliveredComplate();
                  notdeliveredflag=true;

              }
          }
        }
    }

    // runs when every barcode of the load has been read
    public void ComplateAllReadBarcode() {
        // Requests the load again with the same body as GetListLoadDetails and rebuilds the
        // AppEngine totals, statuses and barcode data from it, without refreshing the header or
        // the list. It then opens PopUpSelectImage in "onlyDeliver" mode, whose OnContinue opens
        // takePhoto.
        showLoading();
        // String.format fills the single %s with the load id; for example, id "42" gives
        // .../api/DomMobileLoadDetail/Post?LoadId=42. The id is also sent in the body.
        final String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadDetail/Post?LoadId=%s", id);
        JSONObject param = new JSONObject();
        // With these string keys the empty catch is not reached. A null value simply leaves its
        // key out of the payload.
        try {
            param.put("LoadId", id);
            param.put("UserName", AppEngine.USERNAME);
            param.put("Password", AppEngine.PASSWORD);

        } catch (Exception ex) {
        }

        new ConnectionHelper(this, url, param.toString()) {
            @Override
            protected void OnSuccess(String response) {

                try {

                   JSONObject Result=new JSONObject(response);

                    // RefNo becomes "" when it is missing, JSON null or the literal text "null";
                    // otherwise it keeps its string value.
                    AppEngine.LOADREFNO=Result.isNull("RefNo") || Result.getString("RefNo").equals("null") ? "" : Result.optString("RefNo");
                    ArrayList<DomMobileLoadDetailResponse> itemList = new ArrayList<>();
                    itemList.add(new DomMobileLoadDetailResponse(Result));

                    // getBoolean throws if a flag is absent or not boolean-like. That skips all
                    // parsing after it, and the remaining flags keep their older values.
                    AppEngine.BarcodeMustRead = Result.getBoolean("BarcodeMustRead");
                    AppEngine.BarcodeReaded = Result.getBoolean("BarcodeReaded");
                    AppEngine.IsComeStatusSet=Result.getBoolean("IsComeStatusSet");

                    AppEngine.mixedDetailsAndBarcodes = new ArrayList<MixedDetailsAndBarcode>();

                    JSONArray JALOADDETAİL = Result.getJSONArray("Details");
                    JSONArray JBARCODEİNFO = new JSONArray();
                    JSONObject JOBARCODEINFO = new JSONObject();

                    // The loop keeps only the last status's SubStatuses: with 3 statuses, index
                    // 2's array ends in AppEngine; with none, the previous value stays.
                    AppEngine.JAuseableStatusesForTheLoadDetailId= Result.getJSONArray("UseableStatuses");

                    for (int x = 0; x < AppEngine.JAuseableStatusesForTheLoadDetailId.length(); x++) {
                        AppEngine.JAuseableSubStatusesFortheLoadDetailId=   AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(x).getJSONArray("SubStatuses");
                    }

                    AppEngine.JADELIVEREDBARCODES=new JSONArray();
                    // TOTALORDERCOUNT is the sum of each detail's Count; for example, counts 2 and
                    // 3 give 5. The view is rewritten on each pass and ends on the total.
                    AppEngine.TOTALORDERCOUNT = 0;

                    for (int j = 0; j < JALOADDETAİL.length(); j++) {
                        AppEngine.TOTALORDERCOUNT = AppEngine.TOTALORDERCOUNT + JALOADDETAİL.getJSONObject(j).getInt("Count");
                        txt_ordercount.setText(String.valueOf(AppEngine.TOTALORDERCOUNT) );
                            JBARCODEİNFO = JALOADDETAİL.getJSONObject(j).getJSONArray("Barcodes");


                        for (int k = 0; k < JBARCODEİNFO.length(); k++) {
                            AppEngine.JODELIVEREDBARCODETAILS=new JSONObject();
                            // JOBARCODEINFO is the barcode object inside the parsed response, so
                            // the extra keys are added to it in place before
                            // MixedDetailsAndBarcode wraps it.
                            JOBARCODEINFO = (JSONObject) JBARCODEİNFO.get(k);
                            // Here DetailId is the response's top-level Id, while the delivered
                            // entry below takes the detail row's Id.
                            JOBARCODEINFO.put("DetailId", Result.getString("Id"));
                            JOBARCODEINFO.put("LoadId", id);
                            JOBARCODEINFO.put("ProductGroupName", JALOADDETAİL.getJSONObject(j).getString("ProductGroupName"));
                            JOBARCODEINFO.put("ProductName", JALOADDETAİL.getJSONObject(j).getString("ProductName"));
                            JOBARCODEINFO.put("CaseTypeName", JALOADDETAİL.getJSONObject(j).getString("CaseTypeName"));
                            JOBARCODEINFO.put("ParcelPalletTypeName", JALOADDETAİL.getJSONObject(j).getString("ParcelPalletTypeName"));

                            AppEngine.mixedDetailsAndBarcodes.add(new MixedDetailsAndBarcode(JOBARCODEINFO));

                            // Each barcode gets a fresh delivered entry whose SubStatusId and
                            // Description are "" and whose BarcodeImage is JSONObject.NULL, so all
                            // six keys are present.
                            AppEngine.JODELIVEREDBARCODETAILS.put("SubStatusId","");
                            AppEngine.JODELIVEREDBARCODETAILS.put("BarcodeId", JBARCODEİNFO.getJSONObject(k).getString("Id"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("Barcode", JBARCODEİNFO.getJSONObject(k).getString("Barcode"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("DetailId", JALOADDETAİL.getJSONObject(j).getString("Id"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("Description", "");
                            AppEngine.JODELIVEREDBARCODETAILS.put("BarcodeImage", JSONObject.NULL);


                            AppEngine.JADELIVEREDBARCODES.put(AppEngine.JODELIVEREDBARCODETAILS);
                        }
                    }

                } catch (Exception ex) {
                    // A parse failure stops the loops midway, and mixedDetailsAndBarcodes and
                    // JADELIVEREDBARCODES then hold only the barcodes read so far.
                    Log.e("4.screeen Exception", ex.toString());
                }
                hideLoading();
            }

            @Override
            protected void OnFail(Throwable ex, String statusCode) {
                // Failures only log and hide the loading view. AppEngine keeps the values from the
                // last successful parse.
                Log.e("4.screeen OnFail", statusCode);
                hideLoading();
            }

            @Override
            protected void OnException(Exception ex) {
                Log.e("4.screeen OnException", ex.toString());
                hideLoading();
            }

        };


        // Opened once the request object has been created, with AppEngine.LOADREFNO as it stands
        // at that moment.
        PopUpSelectImage popUpSelectImage=new PopUpSelectImage (DomMobileLoadListDetailActivity.this ,AppEngine.LOADREFNO , id ,"onlyDeliver")
        {
          @Override
          protected   void OnContinue()
          {

              takePhoto();
            }
        };

    }

   /**
    * Requests the load again and fills the returned list from the SubStatuses of the second entry
    * (index 1) in UseableStatuses. It also refreshes LOADREFNO and both AppEngine status arrays.
    * With fewer than two statuses, getJSONObject(1) throws, the error is logged and the list stays
    * empty.
    */
   public ArrayList<MobileDomLoadSubStatus> getNotDeliveredSubStatus()
   {
       // showLoading hides the barcode list until one of the three callbacks calls hideLoading.
       this.showLoading();
       ArrayList<MobileDomLoadSubStatus> itemList = new ArrayList<>();
       final String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadDetail/Post?LoadId=%s", id);
       JSONObject param = new JSONObject();
       try {
           param.put("LoadId", id);
           param.put("UserName", AppEngine.USERNAME);
           param.put("Password", AppEngine.PASSWORD);

       } catch (Exception ex) {
       }

       new ConnectionHelper(this, url, param.toString()) {
           @Override
           protected void OnSuccess(String response) {

               try {

                   JSONObject Result=new JSONObject(response);
                   AppEngine.LOADREFNO=Result.isNull("RefNo") || Result.getString("RefNo").equals("null") ? "" : Result.optString("RefNo");

                   AppEngine.JAuseableStatusesForTheLoadDetailId= Result.getJSONArray("UseableStatuses");
                   AppEngine.JAuseableSubStatusesFortheLoadDetailId=AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(1).getJSONArray("SubStatuses");


                   for (int s = 0; s < AppEngine.JAuseableSubStatusesFortheLoadDetailId.length(); s++) {
                       itemList.add(new MobileDomLoadSubStatus( AppEngine.JAuseableSubStatusesFortheLoadDetailId.getJSONObject(s)));
                   }
               } catch (Exception ex) {
                   Log.e("NotDeliveredGetSubStatusException", ex.toString());
               }
               hideLoading();
           }

           @Override
           protected void OnFail(Throwable ex, String statusCode) {
               Log.e("NotDeliveredGetSubStatusException OnFail", statusCode);
               hideLoading();
           }

           @Override
           protected void OnException(Exception ex) {
               Log.e("NotDeliveredGetSubStatusException OnException", ex.toString());
               hideLoading();
           }

       };

     return itemList;
   }
    /**
     * Same request as getNotDeliveredSubStatus, but it takes the SubStatuses of the first status
     * (index 0); particalComplate uses it. An empty UseableStatuses makes getJSONObject(0) throw,
     * which leaves the list empty.
     */
    public ArrayList<MobileDomLoadSubStatus> getLoadDetailsAgain()
    {
        this.showLoading();
        ArrayList<MobileDomLoadSubStatus> itemList = new ArrayList<>();
        final String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadDetail/Post?LoadId=%s", id);
        JSONObject param = new JSONObject();
        try {
            param.put("LoadId", id);
            param.put("UserName", AppEngine.USERNAME);
            param.put("Password", AppEngine.PASSWORD);

        } catch (Exception ex) {
        }

        new ConnectionHelper(this, url, param.toString()) {
            @Override
            protected void OnSuccess(String response) {

                try {

                    JSONObject Result=new JSONObject(response);
                    AppEngine.LOADREFNO=Result.isNull("RefNo") || Result.getString("RefNo").equals("null") ? "" : Result.optString("RefNo");

                    AppEngine.JAuseableStatusesForTheLoadDetailId= Result.getJSONArray("UseableStatuses");
                    AppEngine.JAuseableSubStatusesFortheLoadDetailId=AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(0).getJSONArray("SubStatuses");

                    for (int s = 0; s < AppEngine.JAuseableSubStatusesFortheLoadDetailId.length(); s++) {
                        itemList.add(new MobileDomLoadSubStatus( AppEngine.JAuseableSubStatusesFortheLoadDetailId.getJSONObject(s)));
                    }

                } catch (Exception ex) {
                    Log.e("4.screeen Exception", ex.toString());
                }
                hideLoading();
            }

            @Override
            protected void OnFail(Throwable ex, String statusCode) {
                Log.e("4.screeen OnFail", statusCode);
                hideLoading();
            }

            @Override
            protected void OnException(Exception ex) {
                Log.e("4.screeen OnException", ex.toString());
                hideLoading();
            }

        };

        return itemList;
    }

    /**
     * Not-delivered flow, opened by onResume when the false reads equal the total. It collects the
     * unchecked rows of the barcode list and opens a two-choice popup. Apply opens
     * PopUpChooseBaseProduct and cancel opens PopUpDeliverProblemStatu, each given the sub
     * statuses, LOADREFNO, the unchecked barcodes and the load id.
     */
    public void notDeliveredComplate()
    {
        ArrayList<MobileDomLoadSubStatus> itemList = getNotDeliveredSubStatus();
        // Reset here so entries from an earlier run are dropped; particalComplate does not reset
        // it.
        AppEngine.JAONLYBARCODEINFOBASEPRODUCT=new JSONArray();
        // collects the barcodes that were not checked
        JSONArray barcodelistArray=new JSONArray();
        // Reads the static adapter, so bindData must already have bound a non-empty list.
        // Each collected entry carries BarcodeId, Barcode and DetailId.
        for(int x=0; x< adapter.getCount() ; x++) {

            // For example, rows A (checked), B and C (unchecked) give an array of two objects, for
            // B and C. With every row checked, the array is empty.
            if (adapter.getItems().get(x).getIsChecked() == false) {
                try {
                    JSONObject JB= new JSONObject();
                    JB.put("BarcodeId", adapter.getItems().get(x).getId());
                    JB.put("Barcode", adapter.getItems().get(x).getBarcode());
                    JB.put("DetailId", adapter.getItems().get(x).getDetailId());
                    barcodelistArray.put(JB);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        final ChoosePopUpBarcode popUp=new ChoosePopUpBarcode(DomMobileLoadListDetailActivity.this,"Ortak Durum Se\u00ef\u00bf\u00bd","\u00ef\u00bf\u00bdr\u00ef\u00bf\u00bdn Bazl\u00ef\u00bf\u00bd Durum Se\u00ef\u00bf\u00bd")
        {
            @Override
            protected void OnApplyConfirmation() {
                // Apply sets baseproductspecificcount to 1 and JAONLYBARCODEINFO to an empty array
                // before the base-product popup is built.
                AppEngine.baseproductspecificcount=1;
                AppEngine.JAONLYBARCODEINFO=new JSONArray();

                PopUpChooseBaseProduct popUpChooseBaseProduct=new PopUpChooseBaseProduct(DomMobileLoadListDetailActivity.this ,itemList,AppEngine.LOADREFNO ,barcodelistArray,id)
                {
                    @Override
                    protected void AddImage()
                    {
                        // Photos requested by this popup go through takePhoto and come back in
                        // onActivityResult. By then onResume has set notdeliveredflag, so the
                        // not-delivered block handles them.
                        takePhoto();

                    }
                };
            }

            @Override
            protected void OnCancelConfirmation() {

                // Cancel builds PopUpDeliverProblemStatu with the same status list, reference
                // number, unchecked barcodes and load id.
                PopUpDeliverProblemStatu popUpDeliverProblemStatu=new PopUpDeliverProblemStatu(DomMobileLoadListDetailActivity.this, itemList,AppEngine.LOADREFNO,barcodelistArray,id);
            }

        };
    }


    /**
     * Partial flow, opened by onResume when some reads were true and some false. It collects
     * unchecked barcodes and shows the choice popup like notDeliveredComplate. The differences are
     * that the sub statuses come from getLoadDetailsAgain (first status) and
     * PopUpChooseBaseProduct gets an extra "PopUpChooseBaseProduct" argument.
     */
    public void particalComplate()
    {
        ArrayList<MobileDomLoadSubStatus> itemList = getLoadDetailsAgain();
        // collects the barcodes that were not checked
        JSONArray barcodelistArray=new JSONArray();
        for(int x=0; x< adapter.getCount() ; x++) {

            if (adapter.getItems().get(x).getIsChecked() == false) {
                try {
                    JSONObject JB= new JSONObject();
                    JB.put("BarcodeId", adapter.getItems().get(x).getId());
                    JB.put("Barcode", adapter.getItems().get(x).getBarcode());
                    JB.put("DetailId", adapter.getItems().get(x).getDetailId());
                    barcodelistArray.put(JB);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        final ChoosePopUpBarcode popUp=new ChoosePopUpBarcode(DomMobileLoadListDetailActivity.this,"Ortak Durum Se\u00ef\u00bf\u00bd","\u00ef\u00bf\u00bdr\u00ef\u00bf\u00bdn Bazli Durum Se\u00ef\u00bf\u00bd")
           {
               @Override
               protected void OnApplyConfirmation() {
                   AppEngine.baseproductspecificcount=1;
                   AppEngine.JAONLYBARCODEINFO=new JSONArray();

                   PopUpChooseBaseProduct popUpChooseBaseProduct=new PopUpChooseBaseProduct(DomMobileLoadListDetailActivity.this ,itemList,AppEngine.LOADREFNO ,barcodelistArray,id,"PopUpChooseBaseProduct")
                   {
                      @Override
                    protected void AddImage()
                       {
                           takePhoto();

                           }
                       };

               }

               @Override
               protected void OnCancelConfirmation() {

                   PopUpDeliverProblemStatu popUpDeliverProblemStatu=new PopUpDeliverProblemStatu(DomMobileLoadListDetailActivity.this, itemList,AppEngine.LOADREFNO,barcodelistArray,id);
               }

           };

    }
    /**
     * Opens one PopUpDeliverProblemStatu per pass, count times, when
     * AppEngine.particaldeliverymultithrd is null or true. When it is false, or count is 0 or
     * less, no popup opens.
     */
    private void particalDelivery(int count,ArrayList<MobileDomLoadSubStatus> items)
    {


for(int i=0 ; i<count ;i++) {
    if (AppEngine.particaldeliverymultithrd == null) {

        PopUpDeliverProblemStatu popUpDeliverProblemStatu = new PopUpDeliverProblemStatu(DomMobileLoadListDetailActivity.this, items, AppEngine.LOADREFNO);

    }
    else if(AppEngine.particaldeliverymultithrd==true) {
        PopUpDeliverProblemStatu popUpDeliverProblemStatu = new PopUpDeliverProblemStatu(DomMobileLoadListDetailActivity.this, items, AppEngine.LOADREFNO);
    }
}

    }

    /**
     * Acts only when AppEngine.bb is true and AppEngine.increment is 0. It then opens
     * PopUpSelectImage for the first row's barcode and clears bb so this happens once. The static
     * adapter must hold at least one row, or get(0) throws.
     */
    private void OpenPopUp(final int position) {
        if (AppEngine.bb == true) {
            if (AppEngine.increment == 0) {
                final PopUpSelectImage popUpSelectImage = new PopUpSelectImage(DomMobileLoadListDetailActivity.this, adapter.getItems().get(AppEngine.increment).getBarcode()) {
                    @Override
                    protected void OnContinue() {
                        takePhoto();
                    }
                };

                AppEngine.bb=false;

            }
            else
                {
                 if(AppEngine.increment <= AppEngine.TOTALORDERCOUNT) {
                     if (AppEngine.bb == true) {


                     }
                 }
            }
        }
    }

    /**
     * Offers camera, gallery or cancel. The tapped option is matched by comparing its text with
     * the same string resources, so the three resources must differ from each other.
     */
    private void takePhoto()
    {
        final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.takegallery), getResources().getString(R.string.takephotocancel)};


        AlertDialog.Builder builder = new AlertDialog.Builder(DomMobileLoadListDetailActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                if (options[item].equals(getResources().getString(R.string.takephoto)))
                {
                    // No EXTRA_OUTPUT is set, so the camera app returns its small thumbnail Bitmap
                    // in the "data" extra and onActivityResult takes its non-file path.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);

                }
                else if (options[item].equals(getResources().getString(R.string.takegallery))) {

                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_LOAD_IMAGE);

                }
                else if (options[item].equals(getResources().getString(R.string.takephotocancel)))
                {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Wires the back and complete buttons. It needs setContentView to have run so findViewById
     * finds them.
     */
    private void initButtons() {


        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                finish();
            }
        });

        // If the come status is not yet set, the complete button needs a location, asks for
        // confirmation and sends the come status, and starts loading only on an accepted response.
        // If it is already set, it goes straight to loading. Loading opens CameraTestActivity when
        // barcodes must be read and have not been, or otherwise PopUpSelectImage in "onlyDeliver"
        // mode with complateallbarcodeflag set.
        findViewById(R.id.btn_complate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                gps = new GPSTracker(DomMobileLoadListDetailActivity.this);
                // IsComeStatusSet comes from the load response and is overwritten by each
                // SetComeStatues response.
                if (AppEngine.IsComeStatusSet==false) {

                    if (gps.canGetLocation()) {

                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();
                        String lat = String.valueOf(latitude);
                        String lng = String.valueOf(longitude);

                        // getAddressInfo returns the addressinfo field, which is "" until a
                        // geocode response sets it; that value is sent as LocationText.
                        String locationinfo = getAddressInfo(lat, lng);

                        setComeStatusJsonObject = new JSONObject();
                        try {
                            // Lat and Lon are sent as the decimal strings from String.valueOf; for
                            // example, 12.5 becomes "12.5".
                            setComeStatusJsonObject.put("LoadId", id );
                            setComeStatusJsonObject.put("LocationText", locationinfo);
                            setComeStatusJsonObject.put("Lat", lat);
                            setComeStatusJsonObject.put("Lon", lng);
                            setComeStatusJsonObject.put("UserName", AppEngine.USERNAME);
                            setComeStatusJsonObject.put("Password", AppEngine.PASSWORD);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String description = getResources().getString(R.string.setcomestatusdescription);

                        PositionQuastionPopUp popUpquastion = new PositionQuastionPopUp(DomMobileLoadListDetailActivity.this, description) {
                            @Override
                            protected void OnApplyConfirmation() {

                              // Loading starts only once the service has accepted the come
                              // status.
                              SetComeStatues(setComeStatusJsonObject, new Runnable() {
                                @Override
                                public void run()
                                {
                                    //setcomestatus dogru, yukleme baslasin


                                if(AppEngine.BarcodeReaded==false) {

                                            // Barcodes must be read and have not been: the scanner
                                            // activity opens. Otherwise complateallbarcodeflag is
                                            // set, so onActivityResult stores photos in the
                                            // all-read list.
                                            if(AppEngine.BarcodeMustRead==true) {

                                                newActivityCamera(new CameraTestActivity());
                                            }
                                            else {
                                                //barcode okutmak zorunda degil arabadaki tum itemi selectedcheckboxlyypopup ac
                                                complateallbarcodeflag=true;

                                                PopUpSelectImage popUpSelectImage=new PopUpSelectImage(DomMobileLoadListDetailActivity.this ,AppEngine.LOADREFNO , id ,"onlyDeliver")
                                                {

                                                    @Override
                                                    protected   void OnContinue()
                                                    {

                                                        takePhoto();
                                                    }
                                                };

                                            }
                                        }
                                        else
                                        {
                                            complateallbarcodeflag=true;

                                          PopUpSelectImage   popUpSelectImage=new PopUpSelectImage (DomMobileLoadListDetailActivity.this ,AppEngine.LOADREFNO , id ,"onlyDeliver")
                                            {
                                                @Override
                                                protected   void OnContinue()
                                                {
                                                    takePhoto();
                                                }
                                            };

                                      }
                                }});
                            }
                        };

                    } else {
                        // Without a location source, the settings alert is shown and nothing is
                        // sent.
                        gps.showSettingsAlert();
                    }
                }
                else
                {

                    // This branch tests AppEngine.isBarcodeRead, a different field from the
                    // BarcodeReaded flag that the load response sets.
                    if(AppEngine.isBarcodeRead==false) {

                        if (AppEngine.BarcodeMustRead == true) {

                            newActivityCamera(new CameraTestActivity());
                        } else {
                            //barcode okutmak zorunda degil arabadaki tum itemi selectedcheckboxlyypopup ac
                            complateallbarcodeflag = true;

                            PopUpSelectImage popUpSelectImage = new PopUpSelectImage(DomMobileLoadListDetailActivity.this, AppEngine.LOADREFNO, id, "onlyDeliver") {

                                @Override
                                protected void OnContinue() {

                                    takePhoto();
                                }
                            };

                        }
                    }
                else
                {
                    // Barcodes already read: go straight to the image popup, with
                    // complateallbarcodeflag set so photos go into the all-read list.
                    complateallbarcodeflag=true;

                    PopUpSelectImage   popUpSelectImage=new PopUpSelectImage (DomMobileLoadListDetailActivity.this ,AppEngine.LOADREFNO , id ,"onlyDeliver")
                    {
                        @Override
                        protected   void OnContinue()
                        {
                            takePhoto();
                        }
                    };

                }

                }

            }});
    }
/**
 * Sends the come status payload built in initButtons. OnSuccess copies the server's Status into
 * both StatusSetComeStatusResponse and AppEngine.IsComeStatusSet, runs onAccepted when Status is
 * true, and shows the server's Message when Status is false.
 */
public void SetComeStatues (JSONObject setComeStatusJsonObject, final Runnable onAccepted)
{
    Log.e("SETCOMESTATUSHEADER",setComeStatusJsonObject.optString("LoadId"));
    // The load id goes into the URL query and is also carried as LoadId in the body.
    String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadDetail/SetComeStatus?LoadId=%s",id);
    new ConnectionHelper(this, url, setComeStatusJsonObject.toString()) {
        @Override
        protected void OnSuccess(String response) {
            Log.e("SETCOMESTATUS",response);
         try {
             JSONObject JSetComeStatusResult = new JSONObject(response);
             // getBoolean and getString throw on a missing Status or Message. The catch then logs
             // it, and neither the toast nor onAccepted runs.
             StatusSetComeStatusResponse = JSetComeStatusResult.getBoolean("Status");
             String kontrolMessage = JSetComeStatusResult.getString("Message");
             // Once Status is true, IsComeStatusSet is true as well, so the next complete-button
             // click skips the location and come status step.
             AppEngine.IsComeStatusSet=StatusSetComeStatusResponse;

             if(StatusSetComeStatusResponse==false) {
                 toastMessage(DomMobileLoadListDetailActivity.this, kontrolMessage);
             } else {
                 onAccepted.run();
             }

         } catch (JSONException exception) {
             exception.printStackTrace();
             Log.e("exceptionSETCOMESTATUS",exception.toString());
         }
        }

        @Override
        protected void OnFail(Throwable ex, String statusCode) {
            // Failures are only logged: onAccepted does not run, and IsComeStatusSet keeps its
            // value.
            Log.e("eOnFailSETCOMESTATUS", statusCode);
        }

        @Override
        protected void OnException(Exception ex) {
            Log.e("OnExceptionSETCOMESTATUS", ex.toString());
        }

    };
}

    /**
     * Reverse-geocodes the coordinates. The URL joins them as latlng=LAT,LNG with sensor=true, and
     * the handler stores the first result's formatted_address in addressinfo. The method returns
     * that field as it stands once the request object has been created.
     */
    public String getAddressInfo( String LAT , String LNG)
    {

        Log.e("LAT",LAT);
        Log.e("LNG",LNG);
        // For example, LAT "12.5" and LNG "3.25" give
        // .../api/geocode/json?latlng=12.5,3.25&sensor=true.
        String url = String.format(getString(R.string.maps_url) + "/api/geocode/json?latlng=%s&sensor=%s", LAT + "," + LNG, true);

        new ConnectionHelper(this, url, "g", "g") {
            @Override
            protected void OnSuccess(String response) {
                try {

                    JSONObject JsonObjectforAddresinfo = new JSONObject(response);

                    JSONArray resultsArray = JsonObjectforAddresinfo.getJSONArray("results");

                    // An empty results array leaves addressinfo unchanged.
                    if (resultsArray.length() > 0) {
                        addressinfo = resultsArray.getJSONObject(0).getString("formatted_address");
                    }


                }catch(JSONException exception){
                    Log.e("exception",exception.toString());
                    exception.printStackTrace(); }
            }

            @Override
            protected void OnFail(Throwable ex, String statusCode) {
                Log.e("OnfailAddress",statusCode);
            }

            @Override
            protected void OnException(Exception ex) {
                Log.e("OnExceptionAddress", ex.toString());
             }

        };

        return addressinfo;
    }
    /**
     * Posts the given payload to the DomMobileComplete endpoint. On a true Status it shows a
     * toast, finishes this activity and starts DomMobilePositionListActivity in a new, cleared
     * task. A false Status or a failure only hides the loading popup.
     */
    private void GetOrderComplate(JSONObject finALJAonlyBARCODELIST) {

        showLoadingPopup();
        // The format string has no placeholders, so the id and credentials passed to String.format
        // are ignored and the URL ends in "Post?". All data goes in the body.
        final String url = String.format(getString(R.string.service_url) + "/api/DomMobileComplete/Post?", id, AppEngine.USERNAME, AppEngine.PASSWORD);
        new ConnectionHelper(this, url, finALJAonlyBARCODELIST.toString()) {
            @Override
            protected void OnSuccess(String response) {

                Log.e("comlate response", response);
                try {

                    if(new JSONObject(response).getBoolean("Status")==true) {
                        toastMessage(DomMobileLoadListDetailActivity.this, "Kay\u00ef\u00bf\u00bdt Tamamlanm\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdt\u00ef\u00bf\u00bdr");
                        finish();
                        // NEW_TASK with CLEAR_TASK removes the activities of the old task, so
                        // pressing back does not return to this screen.
                        newActivity(new DomMobilePositionListActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    }

                }catch(JSONException e){
                    e.printStackTrace(); }
                // hideLoadingPopup also runs after finish on success, and after a JSON error.
                hideLoadingPopup();
            }

            @Override
            protected void OnFail(Throwable ex, String statusCode) {
                hideLoadingPopup();
            }

            @Override
            protected void OnException(Exception ex) {
                hideLoadingPopup();
            }

        };

    }

    /**
     * Fetches the load and fills the header through FillComponents. It records the load flags,
     * statuses and barcode data in AppEngine and binds the barcode list. The id parameter shadows
     * the field with the same value, and onCreate passes AppEngine's stored credentials.
     */
    private void GetListLoadDetails(final String id, final String username, String password) {

        showLoading();
        final String url = String.format(getString(R.string.service_url) + "/api/DomMobileLoadDetail/Post?LoadId=%s", id);
        JSONObject param = new JSONObject();
        try {
            param.put("LoadId", id);
            param.put("UserName", username);
            param.put("Password", password);

        } catch (Exception ex) {
        }

        new ConnectionHelper(this, url, param.toString()) {
            @Override
            protected void OnSuccess(String response) {

                Log.e("4.screen",response);

                try {

                    JSONObject Result=new JSONObject(response);


                    AppEngine.LOADREFNO=Result.isNull("RefNo") || Result.getString("RefNo").equals("null") ? "" : Result.optString("RefNo");


                    ArrayList<DomMobileLoadDetailResponse> itemList = new ArrayList<>();
                    itemList.add(new DomMobileLoadDetailResponse(Result));
                    // FillComponents runs before the boolean flags are read, so the header is
                    // shown even when a later getBoolean throws.
                    FillComponents(itemList);

                    AppEngine.BarcodeMustRead = Result.getBoolean("BarcodeMustRead");
                    AppEngine.BarcodeReaded = Result.getBoolean("BarcodeReaded");
                    // These three flags steer the complete button in initButtons.
                    AppEngine.IsComeStatusSet=Result.getBoolean("IsComeStatusSet");

                    AppEngine.mixedDetailsAndBarcodes = new ArrayList<MixedDetailsAndBarcode>();

                    JSONArray JALOADDETAİL = Result.getJSONArray("Details");
                    JSONArray JBARCODEİNFO = new JSONArray();
                    JSONObject JOBARCODEINFO = new JSONObject();

                    AppEngine.JAuseableStatusesForTheLoadDetailId= Result.getJSONArray("UseableStatuses");

                    for (int x = 0; x < AppEngine.JAuseableStatusesForTheLoadDetailId.length(); x++) {
                        AppEngine.JAuseableSubStatusesFortheLoadDetailId=   AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(x).getJSONArray("SubStatuses");
                    }

                    // JADELIVEREDBARCODES gets one entry per barcode across all details; for
                    // example, details with 2 and 1 barcodes give 3 entries. It is rebuilt from
                    // scratch on each call.
                    AppEngine.JADELIVEREDBARCODES=new JSONArray();
                    AppEngine.TOTALORDERCOUNT = 0;

                    for (int j = 0; j < JALOADDETAİL.length(); j++) {
                        AppEngine.TOTALORDERCOUNT = AppEngine.TOTALORDERCOUNT + JALOADDETAİL.getJSONObject(j).getInt("Count");
                        txt_ordercount.setText(String.valueOf(AppEngine.TOTALORDERCOUNT));

                        JBARCODEİNFO = JALOADDETAİL.getJSONObject(j).getJSONArray("Barcodes");


                        for (int k = 0; k < JBARCODEİNFO.length(); k++) {
                            AppEngine.JODELIVEREDBARCODETAILS=new JSONObject();
                            JOBARCODEINFO = (JSONObject) JBARCODEİNFO.get(k);
                            JOBARCODEINFO.put("DetailId", Result.getString("Id"));
                            JOBARCODEINFO.put("LoadId", id);
                            JOBARCODEINFO.put("ProductGroupName", JALOADDETAİL.getJSONObject(j).getString("ProductGroupName"));
                            JOBARCODEINFO.put("ProductName", JALOADDETAİL.getJSONObject(j).getString("ProductName"));
                            JOBARCODEINFO.put("CaseTypeName", JALOADDETAİL.getJSONObject(j).getString("CaseTypeName"));
                            JOBARCODEINFO.put("ParcelPalletTypeName", JALOADDETAİL.getJSONObject(j).getString("ParcelPalletTypeName"));


                            AppEngine.mixedDetailsAndBarcodes.add(new MixedDetailsAndBarcode(JOBARCODEINFO));

                            // Passing null to put removes the key, so entries built here have no
                            // SubStatusId or BarcodeImage key, unlike those built in
                            // ComplateAllReadBarcode.
                            AppEngine.JODELIVEREDBARCODETAILS.put("SubStatusId",null);
                            AppEngine.JODELIVEREDBARCODETAILS.put("BarcodeId", JBARCODEİNFO.getJSONObject(k).getString("Id"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("Barcode", JBARCODEİNFO.getJSONObject(k).getString("Barcode"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("DetailId", JALOADDETAİL.getJSONObject(j).getString("Id"));
                            AppEngine.JODELIVEREDBARCODETAILS.put("Description","");
                            AppEngine.JODELIVEREDBARCODETAILS.put("BarcodeImage",null);

                            AppEngine.JADELIVEREDBARCODES.put(AppEngine.JODELIVEREDBARCODETAILS);
                        }
                    }


                    // The list is bound only after the whole response has parsed, so an exception
                    // above leaves the list as it was.
                    bindData(AppEngine.mixedDetailsAndBarcodes);


                } catch (Exception ex) {
                    // Missing keys such as Details or Count end up here. The header may already be
                    // filled while the list is not.
                    Log.e("4.screeen Exception", ex.toString());
                }
                hideLoading();
            }

            @Override
            protected void OnFail(Throwable ex, String statusCode) {
                Log.e("4.screeen OnFail", statusCode);
                hideLoading();
            }

            @Override
            protected void OnException(Exception ex) {
                Log.e("4.screeen OnException", ex.toString());
                hideLoading();
            }

        };

    }

    /**
     * Points the static list_items at this layout's list and binds the parsed barcodes to it.
     */
    private void bindData(ArrayList<MixedDetailsAndBarcode> items) {

        list_items = findListViewById(R.id.list_items);

        if (items.size() == 0) {
            // With no barcodes, the list shows an EmptyAdapter and the static adapter keeps its
            // previous value.
            list_items.setAdapter(new EmptyAdapter(DomMobileLoadListDetailActivity.this));
        } else {
            adapter = new DomMobileLoadListDetailAdapter(DomMobileLoadListDetailActivity.this, items);

            list_items.setAdapter(adapter);

        }
    }

    /**
     * Each view is named after its id; txt_unloadingcustomeraddresstype shows the receiver
     * customer's name.
     */
    private void FillComponents(ArrayList<DomMobileLoadDetailResponse> items) {

        TextView refno = findViewById(R.id.txt_positionrefno);
        TextView txt_orderdate = findViewById(R.id.txt_orderdate);
        TextView txt_loadingdate = findViewById(R.id.txt_loadingdate);
        TextView txt_departurecity = findViewById(R.id.txt_departurecity);
        TextView txt_customer_name = findViewById(R.id.txt_customer_name);
        TextView txt_departurecounty = findViewById(R.id.txt_departurecounty);
        TextView txt_arrivalcity = findViewById(R.id.txt_arrivalcity);
        TextView txt_arrivalcounty = findViewById(R.id.txt_arrivalcounty);
        TextView txt_departurebranch = findViewById(R.id.txt_departurebranch);
        TextView txt_arrivalbranch = findViewById(R.id.txt_arrivalbranch);
        TextView statu = findViewById(R.id.txt_orderstatus);
        TextView txt_unloadingcustomeraddresstype = findViewById(R.id.txt_unloadingcustomeraddresstype);

        // The loop writes every view for each item, so with several items the last one wins.
        // GetListLoadDetails passes a single-item list.
        for (int i = 0; i < items.size(); i++) {


            refno.setText(items.get(i).getRefNo());
            txt_orderdate.setText(Converter.stringToLongDate(items.get(i).getOrderDate()));
            txt_loadingdate.setText(Converter.stringToLongDate(items.get(i).getLoadingDate()));
            txt_departurecity.setText(items.get(i).getDepartureCityName());
            txt_customer_name.setText(items.get(i).getCustomerName());
            txt_departurecounty.setText(items.get(i).getDepartureCountyName());
            txt_arrivalcity.setText(items.get(i).getArrivalCityName());
            txt_arrivalcounty.setText(items.get(i).getArrivalCountyName());
            txt_departurebranch.setText(items.get(i).getBranchName());
            txt_arrivalbranch.setText(items.get(i).getArrivalBranchName());
            statu.setText(items.get(i).getStatusName());
            txt_unloadingcustomeraddresstype.setText(items.get(i).getReceiverCustomerName());

        }
    }


    /**
     * Shows the loading view in place of the barcode list, and hideLoading reverses it. Calls are
     * not counted, so one hideLoading undoes any number of showLoading calls.
     */
    private void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.list_items).setVisibility(View.GONE);
    }

    private void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.list_items).setVisibility(View.VISIBLE);
    }


}
