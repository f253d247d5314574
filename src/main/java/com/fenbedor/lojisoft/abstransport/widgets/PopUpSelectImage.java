/*
 * Shows fullscreen dialogs in which the user collects photos into a grid and then posts a
 * delivery-completion request to the DomMobileComplete service. Each constructor stores the order
 * number, the load id and any status or barcode data, then builds one screen variant. Every such
 * screen replaces the static dialog, binds its grid to the shared AppEngine.onlymultiplesetadapter
 * and AppEngine.complatemultiplyImageList, and wires Cancel and Continue. A tile tap opens
 * takePhoto, which starts the camera or gallery through the host Activity, so the picked image
 * comes back to that Activity and not to this class. Continue reads a GPS fix and an address,
 * builds a JSON body, shows a blinking busy popup and sends the body through ConnectionHelper; on
 * success the shared AppEngine state is reset and the Activity finishes.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.BaseActivity;
import com.fenbedor.lojisoft.abstransport.adapters.OnlyComplateMultiplyImageAdapter;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.helpers.ConnectionHelper;
import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;
import com.fenbedor.lojisoft.abstransport.privateclass.BarcodeClass;
import com.fenbedor.lojisoft.abstransport.services.GPSTracker;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance does all its work in the constructor by building and showing a dialog. It then lives
 * on through the listeners that capture it, which hold its click guard, its stored ids and its
 * busy popups. Much of the data it reads and resets lives in static AppEngine fields, so screens
 * opened one after another share image lists, adapters and request objects.
 */
public class PopUpSelectImage {

    /**
     * This field is static, so every constructor call replaces the dialog that getGridviewItem and
     * getDialogImageView search. If two instances are alive, both sets of listeners act on the
     * dialog built last. Until a constructor has run, the field is null and those helpers throw
     * NullPointerException.
     */
    static Dialog dialog;

    Dialog dialog1;

    private static View layout;
    ImageView imageview1;
    String orderno;
    String loadId;

    Bitmap bitmap;
    /**
     * Request code for the gallery chooser started in takePhoto. The host Activity gets it back in
     * its result callback and has to compare it with this value 1, against CAMERA_REQUEST's 1313,
     * to tell a picked image from a captured one.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    /**
     * Request code for every camera intent takePhoto starts, whichever API branch builds it. When
     * an output file could be made, the capture is written to the path also stored in
     * AppEngine.mCurrentPhotoPath.
     */
    private static final int CAMERA_REQUEST = 1313;

    /**
     * Recreated on every Continue tap that passes the click guard, so each attempt gets its own
     * canGetLocation check and a fresh fix rather than one left from an earlier attempt.
     */
    GPSTracker gps;
    /**
     * Address from ValidationHelper.getAdressInfo, written by the Continue handlers before the
     * body is built. It stays on the instance between taps and is replaced by each new lookup.
     */
    String addressinfo = "";

    String imageDescription = "";

    /**
     * Per-instance guard for the Continue buttons, false when the instance is built. On a
     * successful reply the Activity finishes, so none of the success paths lowers it again.
     */
    private boolean checkClickControl = false;

    /**
     * Status id sent as StatusId by complateParticalDeliverBaseProduct and by both
     * SameStatusImageRequriment screens; the other screens take the id from the first entry of
     * AppEngine.JAuseableStatusesForTheLoadDetailId instead.
     */
    String Statusid;

    /**
     * Barcode array from the constructor, placed unchanged under Barcodes by
     * complateParticalDeliverBaseProduct and by the RequrimentFalse screen. When it is null,
     * org.json's put removes the key, so the request then carries no Barcodes field at all.
     */
    JSONArray barcodeInfo;

    ArrayList<BarcodeClass> barcodeClasses;

    /**
     * Static, so every constructor overwrites it, and getDialog and the listeners of older
     * instances then use the newest context. Many steps cast it to Activity and the RequrimentTrue
     * success path casts it to BaseActivity, so it must be such an Activity for those steps to
     * work.
     */
    private static Context context;

    /**
     * Opens the basic multi-image screen built by show(). loadId stays null here, and putting a
     * null value into a JSONObject removes the key, so this form sends no LoadId.
     */
    public PopUpSelectImage(Context context, String orderno) {
        this.context = context;
        this.orderno = orderno;
        show();
    }

    /**
     * Same screen as the two-argument form, with loadId filled in so the request carries it as
     * LoadId.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        show();
    }

    /**
     * Opens the screen built by OnlyComplateMultiplyImage, the only constructor screen that seeds
     * the Empty placeholder tile itself when the shared image list is empty. Its request rebuilds
     * the barcodes from AppEngine.JADELIVEREDBARCODES.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId, String Statusid) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        OnlyComplateMultiplyImage();
    }

    /**
     * Opens complateParticalDeliverBaseProduct, which sends Statusid and barcodeInfo as given and
     * shows ParticalDeliverBaseProductloadingPopup while the request runs.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId, String Statusid, JSONArray barcodeInfo) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        this.Statusid = Statusid;
        this.barcodeInfo = barcodeInfo;
        complateParticalDeliverBaseProduct();
    }

    /**
     * Opens the RequrimentTrue screen, whose request takes its barcodes from
     * AppEngine.JAONLYBARCODEINFO rather than from a constructor argument.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId, ArrayList<BarcodeClass> barcodeClasses, String Statusid) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        this.Statusid = Statusid;
        this.barcodeClasses = barcodeClasses;
        showFortheParticalSameStatusImageRequrimentTrue();
    }

    /**
     * Opens showForthePartical, which sends the Id of the first entry of
     * AppEngine.JAuseableStatusesForTheLoadDetailId as StatusId and AppEngine.JADELIVEREDBARCODES
     * as Barcodes.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId, JSONArray barcodeInfo) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        this.barcodeInfo = barcodeInfo;
        showForthePartical();
    }

    /**
     * Opens the RequrimentFalse screen, which builds its request inside the shared
     * AppEngine.JODELIVEREDHEADER and JODELIVEREDSTATUES objects and reports failures to the user
     * with toasts.
     */
    public PopUpSelectImage(Context context, String orderno, String loadId, JSONArray barcodeInfo, String substatusid, String Statusid) {
        this.context = context;
        this.orderno = orderno;
        this.loadId = loadId;
        this.barcodeInfo = barcodeInfo;
        this.substatusid = substatusid;
        this.Statusid = Statusid;
        showFortheParticalSameStatusImageRequrimentFalse();
    }

    String substatusid;


    /**
     * Looks the grid up again in the shared dialog on every call. The long-press handlers use it
     * instead of the GridView they were attached to, so they reassign the adapter of whichever
     * dialog was built last.
     */
    public static GridView getGridviewItem() {
        return dialog.findViewById(R.id.gridView1);
    }

    /**
     * findViewById returns null when the layout currently set on the shared dialog has no view
     * with this id.
     */
    public static ImageView getDialogImageView() {
        return dialog.findViewById(R.id.popupscreenimgview);
    }

    /**
     * This replaces the shared dialog with a new, empty fullscreen dialog. From then on,
     * getGridviewItem and getDialogImageView search that dialog, which holds no layout until one
     * is set on it.
     */
    public static Dialog getDialog() {
        // Built from the static context, that is, the one stored by the newest constructor call.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        return dialog;
    }

    private String getImageDirectoryPath() {
        return Environment.DIRECTORY_PICTURES + File.separator
                + "DeliveryApp";
    }

    private String getNewFileName() {
        return "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
    }


    private File createImageFileForR() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera")
        );
        AppEngine.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Creates the empty target file for camera captures below API 30, in the public DCIM/Camera
     * directory. createTempFile adds random digits between prefix and suffix, giving names like
     * JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg, so two captures in the same second still get distinct
     * files. It throws IOException when the file cannot be created, for example when that
     * directory is missing.
     */
    private File createImageFileWith() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        );
        // The path is stored with a file: prefix in the shared AppEngine field, where code outside
        // this class can find the capture after the camera returns. Each new capture overwrites
        // it.
        AppEngine.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * Creates the empty target file for camera captures on API 30 and above, in the app-specific
     * external Pictures/PopUpCamera directory. getExternalFilesDir creates that directory when
     * needed and can return null when external storage is unavailable; createTempFile then falls
     * back to the system temporary directory.
     */
    public File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The prefix is PROFILE_PICTURE_ followed by the timestamp with no trailing underscore, so
        // the random digits createTempFile adds follow the seconds directly, e.g.
        // PROFILE_PICTURE_<yyyyMMdd_HHmmss><digits>.jpg.
        String imageFileName = "PROFILE_PICTURE_" + timeStamp;
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + "PopUpCamera");

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored in the same shared field as the pre-30 path, with the same file: prefix, so
        // readers of that field need not know which branch made the file.
        AppEngine.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * Shows a three-item chooser for the tapped tile: camera, gallery or cancel. Both launches go
     * through the host Activity's startActivityForResult, so the image arrives in that Activity's
     * result callback with CAMERA_REQUEST or RESULT_LOAD_IMAGE. The grid tap sets
     * AppEngine.listItemPosNumber and newphoto or updatephoto before calling this; nothing in this
     * method reads them.
     */
    private void takePhoto() {
        // The labels come from string resources and the click handler matches the tapped label
        // against the same resources again. If two of these resources held equal text, the first
        // matching branch would always win.
        final CharSequence[] options = {
                context.getResources().getString(R.string.takephoto),
                context.getResources().getString(R.string.takegallery),
                context.getResources().getString(R.string.takephotocancel)
        };
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        // The title is a fixed string, not a resource, so it does not follow the device language
        // like the three options do.
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(context.getResources().getString(R.string.takephoto))) {
                    // On API 30 and above the target file goes to app-specific storage and is
                    // handed over as a content URI through FileProvider, because giving a file:
                    // URI to another app throws FileUriExposedException from API 24 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Uri photoURI = null;
                        // If the file cannot be created, photoURI stays null and the camera intent
                        // is still started, with a null EXTRA_OUTPUT extra.
                        try {
                            File photoFile = createImageFile((Activity) context);
                            // The authority string must equal the one declared for the
                            // FileProvider, and the file must lie in one of that provider's
                            // configured paths; otherwise getUriForFile throws
                            // IllegalArgumentException.
                            photoURI = FileProvider.getUriForFile(context, "com.fenbedor.lojisoft.abstransport.provider", photoFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        ((Activity) context).startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (cameraIntent.resolveActivity(((Activity) context).getPackageManager()) != null) {
                            Uri photoURI = null;
                            try {
                                File photoFile = createImageFileWith();
                                photoURI = FileProvider.getUriForFile(context, "com.fenbedor.lojisoft.abstransport.provider", photoFile);
                            } catch (IOException e) {
                                // Error occurred while creating the File
                                Log.e("TakePicture", e.getMessage());
                            }
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            ((Activity) context).startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        } else {
                            ((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                        }
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        ((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                    }
                } else if (options[item].equals(context.getResources().getString(R.string.takegallery))) {
                    Intent intent = new Intent();
                    // Show only images, no videos or anything else
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    ((Activity) context).startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_LOAD_IMAGE);
                } else if (options[item].equals(context.getResources().getString(R.string.takephotocancel))) {
                    // Here dialog is the DialogInterface parameter, which shadows the static
                    // field, so this closes only the option list and leaves the image screen open.
                    dialog.dismiss();
                }
            }
        });
        // show returns at once; the user's choice arrives later in the listener above.
        builder.show();

    }

    /**
     * Builds this variant's screen and shows it right away. Tiles open takePhoto, long presses
     * delete images from the shared list, Cancel wipes the shared delivery state and both image
     * lists, and Continue posts Statusid, barcodeInfo and the collected images, using
     * ParticalDeliverBaseProductloadingPopup as its busy indicator.
     */
    private void complateParticalDeliverBaseProduct() {


        // Assigning the static field makes this the dialog that getGridviewItem and the long-press
        // handler below search.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // requestWindowFeature has to be called before setContentView; calling it afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        // The transparent window background lets the layout draw its own backdrop, and the
        // animation style applies when the window opens and closes.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        // Only this screen and the two SameStatusImageRequriment screens set this marker; show,
        // showForthePartical and OnlyComplateMultiplyImage leave it at whatever value it had.
        AppEngine.CheckDialogName = "PopUpSelectImage";
        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);

        // Unlike OnlyComplateMultiplyImage, this screen does not seed a placeholder, so the grid
        // shows exactly what the shared adapter already holds; a null adapter just leaves the grid
        // empty.
        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                // The tile whose file name is the sentinel Empty is the add-image tile: tapping it
                // marks a new photo, tapping any other tile marks a replacement. Both cases record
                // the position and open the same chooser, and neither flag is cleared here.
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                // Long press deletes the item at that position from the shared list, placeholder
                // included, then wraps the list in a new adapter. For example, with [photo A,
                // photo B, Empty] a long press on position 1 leaves [A, Empty]; the grid then has
                // 2 items and is asked to scroll by offset 1.
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                // The new adapter goes onto the grid returned by getGridviewItem, which belongs to
                // the newest dialog, and the shared field is replaced so the tap handler reads the
                // same adapter.
                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                // When the deletion empties the list, a new Empty placeholder is added and the
                // adapter built again, so the grid keeps at least the tile that opens the chooser.
                // Example: long-pressing the lone placeholder removes it, the size becomes 0, and
                // a fresh placeholder takes its place.
                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press, so no ordinary item click fires after
                // it.
                return true;
            }
        });

        // Cancel throws away everything gathered for the delivery: file names and contents, the
        // shared JSON parts, the photo path, the image list and the base-product image list. The
        // host Activity stays open; only this dialog closes.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.mCurrentPhotoPath = "";
                // Each screen resets its own flag on DomMobileLoadListDetailActivity when cancelled.
                // This screen resets onlyimageflaf.
                DomMobileLoadListDetailActivity.onlyimageflaf = false;
                // The list is replaced first, then the adapter is emptied from its last index down
                // to 0, so each index handed to removeItem still exists after the removals before
                // it; with 3 items it removes 2, then 1, then 0.
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                // -1 means that no tile is selected.
                AppEngine.listItemPosNumber = -1;

                // The base-product list and its adapter are cleared the same way;
                // popupbaseproductonlymultiplesetadapter must not be null here, or getCount throws
                // NullPointerException.
                AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.popupbaseproductonlymultiplesetadapter.removeItem(i);
                }
                AppEngine.popupbaseproductlistItemPosNumber = -1;

                dialog.dismiss();
            }
        });

        // Continue sends this variant's completion request. A location is needed first; without
        // one no request is made, the busy popup is hidden, which does nothing if it was never
        // created, and the GPS settings alert is shown instead.
        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While checkClickControl is set, this instance ignores every later tap on
                // Continue. A failed or refused request clears it, so the user can try again.
                if (checkClickControl) return;

                try {
                    // The tracker is built from the static context; its canGetLocation answer
                    // alone decides whether any request is made on this tap.
                    gps = new GPSTracker(context);
                    if (gps.canGetLocation()) {
                        // The busy popup is shown before the address lookup and the body building,
                        // so it is already up while the request is pending.
                        showComplateParticalDeliverBaseProductPopUp();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        // Coordinates travel as strings made by String.valueOf, so a latitude of
                        // 41.0082 is sent as "41.0082" rather than as a JSON number.
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        // The lookup runs on this thread before the body is built; its result is
                        // kept in addressinfo and sent as LocationText.
                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);

                        JSONObject complateParticalDeliverBaseProductHeaderInfo = new JSONObject();
                        final JSONObject complateParticalDeliverBaseProductStatusInfo;
                        JSONArray complateParticalDeliverBaseProductImageInfo;
                        // The finished body has this shape: {LoadId, UserName, Password, Status:
                        // {StatusId, Lat, Lon, LocationText, BarcodeReaded, Barcodes, Image:
                        // [{FileName, Image, Description}, ...]}}.
                        complateParticalDeliverBaseProductHeaderInfo.put("LoadId", loadId);


                        complateParticalDeliverBaseProductStatusInfo = new JSONObject();
                        complateParticalDeliverBaseProductStatusInfo.put("StatusId", Statusid);
                        complateParticalDeliverBaseProductStatusInfo.put("Lat", lattitudeResult);
                        complateParticalDeliverBaseProductStatusInfo.put("Lon", logitudeResult);
                        complateParticalDeliverBaseProductStatusInfo.put("LocationText", addressinfo);
                        complateParticalDeliverBaseProductStatusInfo.put("BarcodeReaded", AppEngine.isBarcodeRead);
                        // barcodeInfo goes in unchanged; when it is null the Barcodes key is
                        // removed instead of being sent as null.
                        complateParticalDeliverBaseProductStatusInfo.put("Barcodes", barcodeInfo);

                        complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        JSONObject complateParticalDeliverBaseProductImageDetailsInfoObj;
                        // Every list item except the Empty placeholder becomes one image object:
                        // an empty FileName or Description becomes "", and an empty Image becomes
                        // JSON null. For example a photo with file a.jpg, content X and no
                        // description gives {FileName: a.jpg, Image: X, Description: ""}. A getter
                        // returning null makes equals throw NullPointerException, which ends in
                        // the outer catch with no request sent.
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                complateParticalDeliverBaseProductImageDetailsInfoObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(complateParticalDeliverBaseProductImageDetailsInfoObj);
                            }
                        }


                        // Both branches store an array, so a list holding only the placeholder
                        // still sends Image as [].
                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            complateParticalDeliverBaseProductStatusInfo.put("Image", new JSONArray());
                        } else {
                            complateParticalDeliverBaseProductStatusInfo.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }

                        // The credentials from AppEngine travel inside the body itself; the log
                        // line below prints a copy without Password.
                        complateParticalDeliverBaseProductHeaderInfo.put("UserName", AppEngine.USERNAME);
                        complateParticalDeliverBaseProductHeaderInfo.put("Password", AppEngine.PASSWORD);
                        complateParticalDeliverBaseProductHeaderInfo.put("Status", complateParticalDeliverBaseProductStatusInfo);


                        // The endpoint is the service_url string resource followed by
                        // /api/DomMobileComplete/Post?, the same for every screen in this class.
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("complateParticalDeliverBaseProductHeaderInfo", headerWithoutPassword(complateParticalDeliverBaseProductHeaderInfo));
                        // The guard goes up only now, after the body is complete, so an exception
                        // while building it leaves Continue usable.
                        checkClickControl = true;
                        // Only the constructor is called, with the endpoint and the serialized
                        // body; the outcome reaches one of the three overridden callbacks. The
                        // body is passed as a string snapshot, so later changes to the JSON
                        // objects do not alter this request.
                        new ConnectionHelper(context, url, complateParticalDeliverBaseProductHeaderInfo.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    // The reply has to be a JSON object with a boolean Status; a
                                    // missing Status throws JSONException, handled below. When
                                    // Status is false, the Message field holds the text shown to
                                    // the user.
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        // Success order: close the image screen, reset the shared
                                        // delivery state, clear both image lists, hide the busy
                                        // popup, then finish the host Activity.
                                        dialog.dismiss();

                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        // This screen also empties the two barcode-info arrays on
                                        // success, which its Cancel leaves untouched.
                                        AppEngine.JAONLYBARCODEINFO = new JSONArray();
                                        AppEngine.JAONLYBARCODEINFOBASEPRODUCT = new JSONArray();
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        AppEngine.complatemultiplyImageList = new ArrayList<>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;

                                        AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.popupbaseproductonlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.popupbaseproductlistItemPosNumber = -1;
                                        hideComplateParticalDeliverBaseProductPopUp();
                                        ((Activity) context).finish();
                                    } else {
                                        // A refusal keeps the screen and its images so the user
                                        // can try again after reading the server's Message.
                                        hideComplateParticalDeliverBaseProductPopUp();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    // An unreadable reply only logs the error and hides the busy
                                    // popup; the dialog and the images stay as they are.
                                    Log.e("exResponse", exResponse.toString());
                                    exResponse.printStackTrace();
                                    hideComplateParticalDeliverBaseProductPopUp();
                                }
                            }

                            @Override
                            protected void OnFail(Throwable t, String message) {
                                // Transport failure: the message is logged, the popup hidden and
                                // the guard lowered, with nothing shown to the user.
                                Log.e("lastScreeenOnFail", message);
                                hideComplateParticalDeliverBaseProductPopUp();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                // Handled like OnFail: logged, popup hidden and guard lowered,
                                // without a message to the user.
                                Log.e("OnException", ex.toString());
                                hideComplateParticalDeliverBaseProductPopUp();
                                checkClickControl = false;
                            }
                        };
                    } else {
                        // No location: nothing is sent, and the guard is still down because it is
                        // raised only after the body is built.
                        hideComplateParticalDeliverBaseProductPopUp();
                        gps.showSettingsAlert();
                    }
                } catch (Exception ex) {
                    // Any exception before the request, such as a JSONException or a
                    // NullPointerException from an image item, ends here; the guard is still down
                    // at that point.
                    Log.e("Exception", ex.toString());
                    hideComplateParticalDeliverBaseProductPopUp();
                }

            }
        });

        // The dialog appears as soon as it is wired, still inside the constructor call.
        dialog.show();
    }


    /**
     * Same layout and tile handling as complateParticalDeliverBaseProduct, but the request
     * rebuilds its barcodes from AppEngine.JAONLYBARCODEINFO, reports BarcodeReaded from
     * AppEngine.BarcodeReaded, and shows FortheParticalSameStatusImageRequrimentTruePopUp while it
     * runs. Cancel is wired before the grid here; the order of wiring has no effect.
     */
    private void showFortheParticalSameStatusImageRequrimentTrue() {
        // Replaces the shared dialog, so getGridviewItem calls from older instances now search
        // this one.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        AppEngine.CheckDialogName = "PopUpSelectImage";
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                // On cancel this screen resets notdeliveredflag on DomMobileLoadListDetailActivity.
                DomMobileLoadListDetailActivity.notdeliveredflag = false;
                AppEngine.mCurrentPhotoPath = "";
                // The list is replaced and the adapter emptied from the last index down, as in the
                // other Cancel buttons.
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                AppEngine.listItemPosNumber = -1;


                // The base-product list is cleared too; its adapter must not be null here.
                AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.popupbaseproductonlymultiplesetadapter.removeItem(i);
                }
                AppEngine.popupbaseproductlistItemPosNumber = -1;

                dialog.dismiss();
            }
        });

        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);

        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                // Tap handling matches the other screens: the Empty tile marks a new photo, any
                // other tile marks a replacement, and both open the chooser.
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                // Deletion and re-seeding of the placeholder work exactly as in
                // complateParticalDeliverBaseProduct.
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                return true;
            }
        });


        // Continue for this screen; the guard, the location check and the request steps follow the
        // same order as in complateParticalDeliverBaseProduct.
        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkClickControl) return;

                try {

                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        // This screen's own busy popup; every hide call on the paths below names
                        // the same popup, which is what makes it disappear again.
                        showFortheParticalSameStatusImageRequrimentTruePopUp();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);

                        // Barcodes are rebuilt rather than passed through: each entry of
                        // AppEngine.JAONLYBARCODEINFO is copied with only six keys.
                        JSONArray DOMBarcodeAllInfo = new JSONArray();

                        JSONObject complateParticalDeliverBaseProductHeaderInfo = new JSONObject();
                        final JSONObject complateParticalDeliverBaseProductStatusInfo;
                        JSONArray complateParticalDeliverBaseProductImageInfo;
                        complateParticalDeliverBaseProductHeaderInfo.put("LoadId", loadId);
                        JSONObject BarcodeInfoForStausInfo;
                        // getString turns non-string values into text, so an entry {SubStatusId:
                        // 2, BarcodeId: 7, Barcode: ABC, DetailId: 9, Description: x,
                        // BarcodeImage: [...]} becomes {SubStatusId: "2", BarcodeId: "7", ...}.
                        // Any other keys are dropped, and a missing key throws JSONException, so
                        // nothing is sent.
                        for (int i = 0; i < AppEngine.JAONLYBARCODEINFO.length(); i++) {
                            BarcodeInfoForStausInfo = new JSONObject();

                            BarcodeInfoForStausInfo.put("SubStatusId", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getString("SubStatusId"));
                            BarcodeInfoForStausInfo.put("BarcodeId", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getString("BarcodeId"));
                            BarcodeInfoForStausInfo.put("Barcode", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getString("Barcode"));
                            BarcodeInfoForStausInfo.put("DetailId", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getString("DetailId"));
                            BarcodeInfoForStausInfo.put("Description", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getString("Description"));

                            // BarcodeImage must hold a JSON array; a JSON null or a string in that
                            // place throws JSONException.
                            BarcodeInfoForStausInfo.put("BarcodeImage", AppEngine.JAONLYBARCODEINFO.getJSONObject(i).getJSONArray("BarcodeImage"));

                            DOMBarcodeAllInfo.put(BarcodeInfoForStausInfo);
                        }

                        complateParticalDeliverBaseProductStatusInfo = new JSONObject();
                        complateParticalDeliverBaseProductStatusInfo.put("StatusId", Statusid);
                        complateParticalDeliverBaseProductStatusInfo.put("Barcodes", DOMBarcodeAllInfo);
                        complateParticalDeliverBaseProductStatusInfo.put("Lat", lattitudeResult);
                        complateParticalDeliverBaseProductStatusInfo.put("Lon", logitudeResult);
                        complateParticalDeliverBaseProductStatusInfo.put("LocationText", addressinfo);
                        // This screen reads AppEngine.BarcodeReaded, while every other screen in
                        // this class sends AppEngine.isBarcodeRead.
                        complateParticalDeliverBaseProductStatusInfo.put("BarcodeReaded", AppEngine.BarcodeReaded);

                        complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        JSONObject complateParticalDeliverBaseProductImageDetailsInfoObj;
                        // Image objects follow the same rules as in
                        // complateParticalDeliverBaseProduct: the placeholder is skipped, empty
                        // names and descriptions become "", and empty content becomes JSON null.
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                complateParticalDeliverBaseProductImageDetailsInfoObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    complateParticalDeliverBaseProductImageDetailsInfoObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(complateParticalDeliverBaseProductImageDetailsInfoObj);
                            }
                        }


                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            complateParticalDeliverBaseProductStatusInfo.put("Image", new JSONArray());
                        } else {
                            complateParticalDeliverBaseProductStatusInfo.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }

                        // Key order in a JSONObject carries no meaning, so putting Status before
                        // the credentials gives the same body shape as the other screens.
                        complateParticalDeliverBaseProductHeaderInfo.put("Status", complateParticalDeliverBaseProductStatusInfo);
                        complateParticalDeliverBaseProductHeaderInfo.put("UserName", AppEngine.USERNAME);
                        complateParticalDeliverBaseProductHeaderInfo.put("Password", AppEngine.PASSWORD);
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("showFortheParticalSameStatusImageRequrimentTrueHeaderInfo", headerWithoutPassword(complateParticalDeliverBaseProductHeaderInfo));
                        // Raised only after the body is complete, as in the other Continue
                        // handlers.
                        checkClickControl = true;
                        new ConnectionHelper(context, url, complateParticalDeliverBaseProductHeaderInfo.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("responseNotDelivered", response);
                                    JSONObject jobj = new JSONObject(response);
                                    // Success clears the same state as
                                    // complateParticalDeliverBaseProduct, including both
                                    // barcode-info arrays and the base-product list.
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        AppEngine.JAONLYBARCODEINFO = new JSONArray();
                                        AppEngine.JAONLYBARCODEINFOBASEPRODUCT = new JSONArray();
                                        AppEngine.complatemultiplyImageList = new ArrayList<>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;


                                        AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.popupbaseproductonlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.popupbaseproductlistItemPosNumber = -1;
                                        // The Activity is finished through a BaseActivity cast, so
                                        // on this path the context must be a BaseActivity, not
                                        // just any Activity.
                                        hideFortheParticalSameStatusImageRequrimentTruePopUp();
                                        ((BaseActivity) context).finish();
                                    } else {
                                        hideFortheParticalSameStatusImageRequrimentTruePopUp();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception ex) {
                                    // Any exception while reading the reply lands here, not just
                                    // JSONException; it is logged and the busy popup hidden.
                                    Log.e("Exception", ex.toString());
                                    hideFortheParticalSameStatusImageRequrimentTruePopUp();
                                    return;
                                }
                            }


                            @Override
                            protected void OnFail(Throwable t, String message) {
                                // Transport failure: logged, popup hidden and guard lowered, with
                                // no message to the user.
                                Log.e("OnFail", message);
                                hideFortheParticalSameStatusImageRequrimentTruePopUp();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                // Handled like OnFail.
                                Log.e("OnException", ex.toString());
                                hideFortheParticalSameStatusImageRequrimentTruePopUp();
                                checkClickControl = false;
                            }
                        };
                    } else {
                        // No location: nothing is sent and the settings alert opens.
                        hideFortheParticalSameStatusImageRequrimentTruePopUp();
                        gps.showSettingsAlert();
                    }
                } catch (Exception ex) {
                    // Catches anything thrown while building the body, such as a missing barcode
                    // key; the guard is still down at that point.
                    Log.e("Exception", ex.toString());
                    hideFortheParticalSameStatusImageRequrimentTruePopUp();
                }

            }
        });

        dialog.show();
    }

    /**
     * Same layout and tile handling as the other screens, but the request is built inside the
     * shared AppEngine.JODELIVEREDHEADER and JODELIVEREDSTATUES objects, the address is kept in a
     * local, and every failure after the location check shows a toast. Its Cancel leaves the
     * base-product list alone.
     */
    private void showFortheParticalSameStatusImageRequrimentFalse() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        AppEngine.CheckDialogName = "PopUpSelectImage";
        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);


        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                // This Cancel clears both activity flags, where the other screens clear one or
                // none.
                DomMobileLoadListDetailActivity.notdeliveredflag = false;
                DomMobileLoadListDetailActivity.onlyimageflaf = false;
                AppEngine.mCurrentPhotoPath = "";
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                AppEngine.listItemPosNumber = -1;

                dialog.dismiss();
            }
        });


        // The grid reuses the shared adapter without seeding a placeholder.
        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                // Deletion and re-seeding of the placeholder work as in the other screens.
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                return true;
            }
        });


        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkClickControl) return;

                // The shared request objects are replaced before anything goes into them, so keys
                // left by an earlier attempt or by another screen cannot leak into this body.
                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();

                try {
                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        showFortheParticalSameStatusImageRequrimentFALSEPopUp();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        // The address goes into a local here, so the addressinfo field keeps its
                        // previous value on this screen.
                        String adressInfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);

                        // Image objects use the same rules as the other screens: placeholder
                        // skipped, "" for empty names and descriptions, JSON null for empty
                        // content.
                        JSONArray complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                JSONObject jsonImageObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    jsonImageObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    jsonImageObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    jsonImageObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    jsonImageObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    jsonImageObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    jsonImageObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(jsonImageObj);

                            }
                        }


                        // Image is put before the other status keys; the order has no effect on
                        // the JSON.
                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            AppEngine.JODELIVEREDSTATUES.put("Image", new JSONArray());
                        } else {
                            AppEngine.JODELIVEREDSTATUES.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }

                        // LoadId, Statusid and the constructor's barcodeInfo fill the shared
                        // objects; a null barcodeInfo removes the Barcodes key.
                        AppEngine.JODELIVEREDHEADER.put("LoadId", loadId);
                        AppEngine.JODELIVEREDSTATUES.put("StatusId", Statusid);
                        AppEngine.JODELIVEREDSTATUES.put("Barcodes", barcodeInfo);
                        AppEngine.JODELIVEREDSTATUES.put("Lat", lattitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("Lon", logitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("LocationText", adressInfo);
                        AppEngine.JODELIVEREDSTATUES.put("BarcodeReaded", AppEngine.isBarcodeRead);

                        AppEngine.JODELIVEREDHEADER.put("UserName", AppEngine.USERNAME);
                        AppEngine.JODELIVEREDHEADER.put("Password", AppEngine.PASSWORD);
                        // The header holds the status object itself, so the serialization below
                        // includes everything put into it.
                        AppEngine.JODELIVEREDHEADER.put("Status", AppEngine.JODELIVEREDSTATUES);
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("showFortheParticalSameStatusImageRequrimentFalseHeaderInfo", headerWithoutPassword(AppEngine.JODELIVEREDHEADER));
                        checkClickControl = true;
                        // The serialized snapshot is taken here; the shared objects are replaced
                        // on success without changing what was sent.
                        new ConnectionHelper(context, url, AppEngine.JODELIVEREDHEADER.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        // Success resets the shared JSON parts and the image list
                                        // but, unlike the other two Statusid screens, leaves both
                                        // barcode-info arrays and the base-product list untouched.
                                        dialog.dismiss();
                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                                        AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;
                                        ((Activity) context).finish();
                                    } else {
                                        // A refusal keeps the screen, lowers the guard and shows
                                        // the server's Message.
                                        hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    // An unreadable reply hides the busy popup and shows the
                                    // parser's message in a toast.
                                    Log.e("exResponse", exResponse.toString());
                                    hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                                    exResponse.printStackTrace();
                                    Toast.makeText(context, exResponse.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }


                            @Override
                            protected void OnFail(Throwable t, String message) {
                                // Transport failure: popup hidden, guard lowered, and the failure
                                // message shown to the user.
                                Log.e("lastScreeenOnFail", message);
                                hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                                checkClickControl = false;
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                // Same handling as OnFail, with the exception's message in the
                                // toast.
                                Log.e("OnException", ex.toString());
                                hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                                checkClickControl = false;
                                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        };
                    } else {
                        // No location: nothing is sent and the settings alert opens.
                        hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                        gps.showSettingsAlert();
                    }
                } catch (JSONException ex) {
                    // Only JSONException is caught here, for example a missing key while the body
                    // is built; it hides the popup and shows the message.
                    Log.e("EXCPTONCOMPLATE", ex.toString());
                    ex.printStackTrace();
                    hideFortheParticalSameStatusImageRequrimentFALSEPopUp();
                    Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Multi-image screen whose request takes StatusId from the first entry of
     * AppEngine.JAuseableStatusesForTheLoadDetailId and passes AppEngine.JADELIVEREDBARCODES as
     * the barcodes. It uses the general loadingPopup and does not set AppEngine.CheckDialogName.
     */
    private void showForthePartical() {

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);
        // Cancel here clears the shared state and the image list but leaves the activity flags and
        // the base-product list as they were.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.mCurrentPhotoPath = "";
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                AppEngine.listItemPosNumber = -1;
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (checkClickControl) return;

                // Fresh request objects, so nothing from an earlier attempt carries over.
                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                try {
                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        // Uses the general loadingPopup, shared with show and
                        // OnlyComplateMultiplyImage on the same instance.
                        showLoadingPopup();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);

                        AppEngine.JODELIVEREDHEADER.put("LoadId", loadId);
                        // getJSONObject(0) needs at least one status in the shared array; an empty
                        // array throws JSONException, which hides the popup and sends nothing.
                        // Example: with [{Id: 5, ...}, {Id: 8, ...}] the request carries StatusId
                        // "5".
                        AppEngine.JODELIVEREDSTATUES.put("StatusId", AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(0).getString("Id"));
                        // The shared barcode array is placed by reference, so the body carries
                        // whatever it holds when it is serialized below.
                        AppEngine.JODELIVEREDSTATUES.put("Barcodes", AppEngine.JADELIVEREDBARCODES);
                        AppEngine.JODELIVEREDSTATUES.put("Lat", lattitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("Lon", logitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("LocationText", addressinfo);
                        AppEngine.JODELIVEREDSTATUES.put("BarcodeReaded", AppEngine.isBarcodeRead);


                        // Image objects follow the same rules as the other screens.
                        JSONArray complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                JSONObject jsonImageObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    jsonImageObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    jsonImageObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    jsonImageObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    jsonImageObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    jsonImageObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    jsonImageObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(jsonImageObj);
                            }
                        }

                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            AppEngine.JODELIVEREDSTATUES.put("Image", new JSONArray());
                        } else {
                            AppEngine.JODELIVEREDSTATUES.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }


                        AppEngine.JODELIVEREDHEADER.put("Status", AppEngine.JODELIVEREDSTATUES);
                        AppEngine.JODELIVEREDHEADER.put("UserName", AppEngine.USERNAME);
                        AppEngine.JODELIVEREDHEADER.put("Password", AppEngine.PASSWORD);

                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("showFortheParticalHeaderInfo", headerWithoutPassword(AppEngine.JODELIVEREDHEADER));
                        checkClickControl = true;
                        new ConnectionHelper(context, url, AppEngine.JODELIVEREDHEADER.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    // Success resets the shared JSON parts and the image list; the
                                    // base-product list and the barcode-info arrays are left as
                                    // they are.
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;
                                        hideLoadingPopup();
                                        ((Activity) context).finish();
                                    } else {
                                        hideLoadingPopup();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    // An unreadable reply only logs the error and hides the popup.
                                    Log.e("exResponse", exResponse.toString());
                                    exResponse.printStackTrace();
                                    hideLoadingPopup();
                                }
                            }


                            @Override
                            protected void OnFail(Throwable t, String message) {
                                // Transport failure: logged, popup hidden, guard lowered.
                                Log.e("lastScreeenOnFail", message);
                                hideLoadingPopup();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                Log.e("OnException", ex.toString());
                                hideLoadingPopup();
                                checkClickControl = false;
                            }
                        };
                    } else {
                        // No location: nothing is sent and the settings alert opens.
                        hideLoadingPopup();
                        gps.showSettingsAlert();
                    }
                } catch (JSONException ex) {
                    // Only JSONException is caught, such as an empty status array or a missing
                    // key.
                    Log.e("EXCPTONCOMPLATE", ex.toString());
                    ex.printStackTrace();
                    hideLoadingPopup();
                }
            }
        });

        dialog.show();
    }

    /**
     * The only constructor screen that prepares its own grid content: with an empty shared list it
     * adds the Empty placeholder and creates a new shared adapter, otherwise it reuses the
     * existing one. Its request rebuilds the barcodes from AppEngine.JADELIVEREDBARCODES, and its
     * Cancel resets the complateallbarcodeflag of DomMobileLoadListDetailActivity.
     */
    private void OnlyComplateMultiplyImage() {

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        // Seeding example: an empty list becomes [Empty], so the grid shows a single tile that
        // opens the chooser.
        if (AppEngine.complatemultiplyImageList.size() == 0) {
            OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
            tripImageItem.setFileName("Empty");
            tripImageItem.setIdDescription("Resim Ekle");
            AppEngine.complatemultiplyImageList.add(tripImageItem);

            // The new adapter replaces the shared one, which the tap and long-press handlers read.
            AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);
            multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        } else {
            // A non-empty list is taken to be the one the shared adapter already wraps.
            multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        }
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);

        // Cancel clears the shared state and the image list; the order of these resets has no
        // effect.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                // On cancel this screen resets complateallbarcodeflag on
                // DomMobileLoadListDetailActivity.
                DomMobileLoadListDetailActivity.complateallbarcodeflag = false;
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                AppEngine.mCurrentPhotoPath = "";
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                AppEngine.listItemPosNumber = -1;
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (checkClickControl) return;
                AppEngine.bb = true;
                // Counts each tap that passes the guard, including taps that end at the GPS alert
                // or in a failed request.
                AppEngine.increment = AppEngine.increment + 1;
                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                JSONObject scannedJsonObj;
                JSONArray arrayLastBarcode = new JSONArray();
                try {
                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        showLoadingPopup();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);
                        Log.e("ADRESINFO", addressinfo);
                        // Each scanned barcode is rewritten with an empty SubStatusId and a
                        // JSON-null BarcodeImage, keeping four fields as strings. Example:
                        // {BarcodeId: 7, Barcode: ABC, DetailId: 9, Description: x} becomes
                        // {SubStatusId: "", BarcodeId: "7", Barcode: "ABC", DetailId: "9",
                        // Description: "x", BarcodeImage: null}.
                        for (int i = 0; i < AppEngine.JADELIVEREDBARCODES.length(); i++) {
                            scannedJsonObj = new JSONObject();
                            scannedJsonObj.put("SubStatusId", "");
                            scannedJsonObj.put("BarcodeId", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("BarcodeId"));
                            scannedJsonObj.put("Barcode", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("Barcode"));
                            scannedJsonObj.put("DetailId", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("DetailId"));
                            scannedJsonObj.put("Description", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("Description"));
                            scannedJsonObj.put("BarcodeImage", JSONObject.NULL);

                            arrayLastBarcode.put(scannedJsonObj);
                        }

                        AppEngine.JODELIVEREDHEADER.put("LoadId", loadId);
                        // StatusId is the Id of the first entry of
                        // AppEngine.JAuseableStatusesForTheLoadDetailId; an empty array throws
                        // JSONException and nothing is sent.
                        AppEngine.JODELIVEREDSTATUES.put("StatusId", AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(0).getString("Id"));
                        AppEngine.JODELIVEREDSTATUES.put("Barcodes", arrayLastBarcode);
                        AppEngine.JODELIVEREDSTATUES.put("Lat", lattitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("Lon", logitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("LocationText", addressinfo);
                        AppEngine.JODELIVEREDSTATUES.put("BarcodeReaded", AppEngine.isBarcodeRead);


                        JSONArray complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        // Image objects follow the same rules as the other screens.
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                JSONObject jsonImageObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    jsonImageObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    jsonImageObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    jsonImageObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    jsonImageObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    jsonImageObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    jsonImageObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(jsonImageObj);
                            }
                        }

                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            AppEngine.JODELIVEREDSTATUES.put("Image", new JSONArray());
                        } else {
                            AppEngine.JODELIVEREDSTATUES.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }


                        AppEngine.JODELIVEREDHEADER.put("Status", AppEngine.JODELIVEREDSTATUES);
                        AppEngine.JODELIVEREDHEADER.put("UserName", AppEngine.USERNAME);
                        AppEngine.JODELIVEREDHEADER.put("Password", AppEngine.PASSWORD);
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("HeaderInfo", headerWithoutPassword(AppEngine.JODELIVEREDHEADER));
                        // Raised only after the body is complete.
                        checkClickControl = true;
                        new ConnectionHelper(context, url, AppEngine.JODELIVEREDHEADER.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    // Success resets the shared parts and the image list, hides
                                    // the popup and finishes the Activity.
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();

                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;
                                        hideLoadingPopup();
                                        ((Activity) context).finish();
                                    } else {
                                        hideLoadingPopup();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    // An unreadable reply only logs the error and hides the popup.
                                    Log.e("exResponse", exResponse.toString());
                                    exResponse.printStackTrace();
                                    hideLoadingPopup();
                                }
                            }

                            @Override
                            protected void OnFail(Throwable t, String message) {
                                Log.e("lastScreeenOnFail", message);
                                hideLoadingPopup();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                Log.e("OnException", ex.toString());
                                hideLoadingPopup();
                                checkClickControl = false;
                            }
                        };
                    } else {
                        // No location: nothing is sent and the settings alert opens.
                        hideLoadingPopup();
                        gps.showSettingsAlert();
                    }
                } catch (JSONException ex) {
                    Log.e("EXCPTONCOMPLATE", ex.toString());
                    ex.printStackTrace();
                    hideLoadingPopup();
                }

            }
        });

        dialog.show();
    }


    private void OnlyDeliverComplate() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_photo_image_popupscreeen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno + context.getResources().getString(R.string.orderswillcomplate));
        final ImageView imageview = dialog.findViewById(R.id.popupscreenimgview);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (checkClickControl) return;
                AppEngine.bb = true;
                AppEngine.increment = AppEngine.increment + 1;
                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                JSONObject scannedJsonObj;
                JSONArray arrayLastBarcode = new JSONArray();
                try {
                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        showLoadingPopup();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);
                        Log.e("ADRESINFO", addressinfo);

                        for (int i = 0; i < AppEngine.JADELIVEREDBARCODES.length(); i++) {
                            scannedJsonObj = new JSONObject();
                            scannedJsonObj.put("SubStatusId", "");
                            scannedJsonObj.put("BarcodeId", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("BarcodeId"));
                            scannedJsonObj.put("Barcode", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("Barcode"));
                            scannedJsonObj.put("DetailId", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("DetailId"));
                            scannedJsonObj.put("Description", AppEngine.JADELIVEREDBARCODES.getJSONObject(i).getString("Description"));
                            scannedJsonObj.put("BarcodeImage", JSONObject.NULL);

                            arrayLastBarcode.put(scannedJsonObj);
                        }

                        if (AppEngine.IMAGEFileContent.equals(null) && AppEngine.IMAGEFileContent.equals("")) {
                            AppEngine.JODELIVEREDIMAGE.put("Image", JSONObject.NULL);
                        } else if (!AppEngine.IMAGEFileContent.equals(null) && !AppEngine.IMAGEFileContent.equals("") && !AppEngine.IMAGEFileContent.equals("null")) {
                            AppEngine.JODELIVEREDIMAGE.put("Image", AppEngine.IMAGEFileContent);
                        } else {
                            AppEngine.JODELIVEREDIMAGE.put("Image", JSONObject.NULL);
                        }
                        if (((EditText) dialog.findViewById(R.id.edt_imgdescription)).getText().equals(null)) {
                            AppEngine.JODELIVEREDIMAGE.put("Description", "");
                        } else if (!((EditText) dialog.findViewById(R.id.edt_imgdescription)).getText().equals(null)) {
                            AppEngine.JODELIVEREDIMAGE.put("Description", ((EditText) dialog.findViewById(R.id.edt_imgdescription)).getText());
                        } else {
                            AppEngine.JODELIVEREDIMAGE.put("Description", "");
                        }
                        if (AppEngine.IMAGEFileNAME.equals(null) && AppEngine.IMAGEFileNAME.equals("")) {
                            AppEngine.JODELIVEREDIMAGE.put("FileName", "");
                        } else if (!AppEngine.IMAGEFileNAME.equals(null) && !AppEngine.IMAGEFileNAME.equals("")) {
                            AppEngine.JODELIVEREDIMAGE.put("FileName", AppEngine.IMAGEFileNAME);
                        } else {
                            AppEngine.JODELIVEREDIMAGE.put("FileName", "");
                        }

                        AppEngine.JODELIVEREDHEADER.put("LoadId", loadId);
                        AppEngine.JODELIVEREDSTATUES.put("StatusId", AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(0).getString("Id"));
                        AppEngine.JODELIVEREDSTATUES.put("Barcodes", arrayLastBarcode);
                        AppEngine.JODELIVEREDSTATUES.put("Lat", lattitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("Lon", logitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("LocationText", addressinfo);
                        AppEngine.JODELIVEREDSTATUES.put("BarcodeReaded", AppEngine.isBarcodeRead);


                        if (AppEngine.JODELIVEREDIMAGE.getString("Image").equals("null")) {
                            AppEngine.JODELIVEREDSTATUES.put("Image", JSONObject.NULL);
                        } else {
                            AppEngine.JODELIVEREDSTATUES.put("Image", AppEngine.JODELIVEREDIMAGE);
                        }
                        AppEngine.JODELIVEREDHEADER.put("Status", AppEngine.JODELIVEREDSTATUES);
                        AppEngine.JODELIVEREDHEADER.put("UserName", AppEngine.USERNAME);
                        AppEngine.JODELIVEREDHEADER.put("Password", AppEngine.PASSWORD);
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("HeaderInfo", headerWithoutPassword(AppEngine.JODELIVEREDHEADER));
                        checkClickControl = true;
                        new ConnectionHelper(context, url, AppEngine.JODELIVEREDHEADER.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    if (jobj.getBoolean("Status")) {
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();

                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        hideLoadingPopup();
                                        ((Activity) context).finish();
                                    } else {
                                        hideLoadingPopup();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    Log.e("exResponse", exResponse.toString());
                                    exResponse.printStackTrace();
                                    hideLoadingPopup();
                                }
                            }


                            @Override
                            protected void OnFail(Throwable t, String message) {
                                Log.e("lastScreeenOnFail", message);
                                hideLoadingPopup();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                Log.e("OnException", ex.toString());
                                hideLoadingPopup();
                                checkClickControl = false;
                            }
                        };
                    } else {
                        hideLoadingPopup();
                        gps.showSettingsAlert();
                    }
                } catch (JSONException ex) {
                    Log.e("EXCPTONCOMPLATE", ex.toString());
                    ex.printStackTrace();
                    hideLoadingPopup();
                }

            }
        });

        dialog.findViewById(R.id.relativeLayout1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnContinue();
            }
        });

        dialog.findViewById(R.id.btn_capture).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        dialog.findViewById(R.id.btn_deleteimage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                imageview.setImageBitmap(null);
                if (!((EditText) dialog.findViewById(R.id.edt_imgdescription)).getText().equals(null)) {
                    ((EditText) dialog.findViewById(R.id.edt_imgdescription)).setText(null);
                }
            }
        });
        dialog.show();
    }

    protected void OnContinue() {

    }

    /**
     * Basic multi-image screen used by the two- and three-argument constructors. Its Cancel resets
     * no activity flag and leaves the base-product list alone, and its request takes StatusId from
     * the first entry of AppEngine.JAuseableStatusesForTheLoadDetailId and passes
     * AppEngine.JADELIVEREDBARCODES as the barcodes.
     */
    private void show() {

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complate_multiply_image_popupscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        TextView txt_orderno = dialog.findViewById(R.id.txt_orderno);
        txt_orderno.setText(orderno);

        GridView multiplesetgridview = dialog.findViewById(R.id.gridView1);
        // The grid reuses the shared adapter without seeding a placeholder.
        multiplesetgridview.setAdapter(AppEngine.onlymultiplesetadapter);
        multiplesetgridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int listItemPosNumber, long arg3) {
                if (AppEngine.onlymultiplesetadapter.getItem(listItemPosNumber).getFileName().equals("Empty")) {

                    AppEngine.listItemPosNumber = listItemPosNumber;
                    AppEngine.newphoto = true;
                    takePhoto();
                } else {
                    AppEngine.updatephoto = true;
                    AppEngine.listItemPosNumber = listItemPosNumber;
                    takePhoto();
                }
            }
        });

        multiplesetgridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int listItemPosNumber, long arg3) {
                AppEngine.complatemultiplyImageList.remove(listItemPosNumber);
                AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();

                if (AppEngine.complatemultiplyImageList.size() == 0) {
                    OnlyCompleteMultiplyImageItem tripImageItem = new OnlyCompleteMultiplyImageItem();
                    tripImageItem.setFileName("Empty");
                    tripImageItem.setIdDescription("Resim Ekle");
                    AppEngine.complatemultiplyImageList.add(tripImageItem);

                    AppEngine.onlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.complatemultiplyImageList);

                    getGridviewItem().setAdapter(AppEngine.onlymultiplesetadapter);
                    getGridviewItem().smoothScrollByOffset(AppEngine.onlymultiplesetadapter.getCount() - 1);
                    AppEngine.onlymultiplesetadapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        // Cancel clears the shared JSON parts, the strings and the image list, then closes only
        // this dialog.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppEngine.IMAGEFileNAME = "";
                AppEngine.IMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileContent = "";
                AppEngine.BARCODEIMAGEFileNAME = "";

                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();
                AppEngine.JADELIVEREDBARCODES = new JSONArray();
                AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                    AppEngine.onlymultiplesetadapter.removeItem(i);
                }
                AppEngine.listItemPosNumber = -1;
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (checkClickControl) return;
                AppEngine.bb = true;
                // Counts each tap that passes the guard, as in OnlyComplateMultiplyImage.
                AppEngine.increment = AppEngine.increment + 1;
                AppEngine.JODELIVEREDHEADER = new JSONObject();
                AppEngine.JODELIVEREDSTATUES = new JSONObject();
                AppEngine.JODELIVEREDIMAGE = new JSONObject();

                try {
                    gps = new GPSTracker(context);

                    if (gps.canGetLocation()) {
                        // Uses the general loadingPopup.
                        showLoadingPopup();
                        double latitude = gps.getLatitude();
                        double longtitude = gps.getLongitude();
                        final String lattitudeResult = String.valueOf(latitude);
                        final String logitudeResult = String.valueOf(longtitude);

                        addressinfo = ValidationHelper.getAdressInfo(context, latitude, longtitude);

                        JSONArray complateParticalDeliverBaseProductImageInfo = new JSONArray();
                        for (int i = 0; i < AppEngine.complatemultiplyImageList.size(); i++) {
                            if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals("Empty")) {
                                JSONObject jsonImageObj = new JSONObject();
                                if (!AppEngine.complatemultiplyImageList.get(i).getFileName().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getFileName().equals("")) {
                                    jsonImageObj.put("FileName", AppEngine.complatemultiplyImageList.get(i).getFileName());
                                } else {
                                    jsonImageObj.put("FileName", "");
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getImage().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getImage().equals("")) {
                                    jsonImageObj.put("Image", AppEngine.complatemultiplyImageList.get(i).getImage());
                                } else {
                                    jsonImageObj.put("Image", JSONObject.NULL);
                                }
                                if (!AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals(null) && !AppEngine.complatemultiplyImageList.get(i).getIdDescription().equals("")) {
                                    jsonImageObj.put("Description", AppEngine.complatemultiplyImageList.get(i).getIdDescription());
                                } else {
                                    jsonImageObj.put("Description", "");
                                }
                                complateParticalDeliverBaseProductImageInfo.put(jsonImageObj);
                            }
                        }

                        if (complateParticalDeliverBaseProductImageInfo.length() == 0) {
                            AppEngine.JODELIVEREDSTATUES.put("Image", new JSONArray());
                        } else {
                            AppEngine.JODELIVEREDSTATUES.put("Image", complateParticalDeliverBaseProductImageInfo);
                        }


                        AppEngine.JODELIVEREDHEADER.put("LoadId", loadId);
                        // The first status entry supplies StatusId; an empty shared array throws
                        // JSONException and nothing is sent.
                        AppEngine.JODELIVEREDSTATUES.put("StatusId", AppEngine.JAuseableStatusesForTheLoadDetailId.getJSONObject(0).getString("Id"));
                        AppEngine.JODELIVEREDSTATUES.put("Barcodes", AppEngine.JADELIVEREDBARCODES);
                        AppEngine.JODELIVEREDSTATUES.put("Lat", lattitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("Lon", logitudeResult);
                        AppEngine.JODELIVEREDSTATUES.put("LocationText", "ACME");
                        AppEngine.JODELIVEREDSTATUES.put("BarcodeReaded", AppEngine.isBarcodeRead);
                        // The status object is put into the header by reference, so everything put
                        // into it above is serialized with the header.
                        AppEngine.JODELIVEREDHEADER.put("Status", AppEngine.JODELIVEREDSTATUES);
                        AppEngine.JODELIVEREDHEADER.put("UserName", AppEngine.USERNAME);
                        AppEngine.JODELIVEREDHEADER.put("Password", AppEngine.PASSWORD);
                        String url = String.format(context.getString(R.string.service_url) + "/api/DomMobileComplete/Post?");
                        Log.e("showFortheParticalHeaderInfo", headerWithoutPassword(AppEngine.JODELIVEREDHEADER));
                        checkClickControl = true;
                        new ConnectionHelper(context, url, AppEngine.JODELIVEREDHEADER.toString()) {
                            @Override
                            protected void OnSuccess(String response) {
                                try {
                                    Log.e("lastresponse", response);
                                    JSONObject jobj = new JSONObject(response);
                                    if (jobj.getBoolean("Status")) {
                                        // On this screen the busy popup is hidden first, before
                                        // the toast and the resets; the other screens hide it
                                        // after the resets.
                                        hideLoadingPopup();
                                        Toast.makeText(context, context.getResources().getString(R.string.processcomplatesuccesfully), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();

                                        AppEngine.IMAGEFileNAME = "";
                                        AppEngine.IMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileContent = "";
                                        AppEngine.BARCODEIMAGEFileNAME = "";
                                        AppEngine.JODELIVEREDHEADER = new JSONObject();
                                        AppEngine.JODELIVEREDIMAGE = new JSONObject();
                                        AppEngine.JADELIVEREDBARCODES = new JSONArray();
                                        AppEngine.JODELIVEREDBARCODETAILS = new JSONObject();
                                        AppEngine.JODELIVEREDSTATUES = new JSONObject();
                                        AppEngine.complatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
                                        for (int i = AppEngine.onlymultiplesetadapter.getCount() - 1; i >= 0; i--) {
                                            AppEngine.onlymultiplesetadapter.removeItem(i);
                                        }
                                        AppEngine.listItemPosNumber = -1;
                                        ((Activity) context).finish();
                                    } else {
                                        // A refusal hides the popup, lowers the guard and shows
                                        // the server's Message.
                                        hideLoadingPopup();
                                        checkClickControl = false;
                                        Toast.makeText(context, jobj.getString("Message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException exResponse) {
                                    Log.e("exResponse", exResponse.toString());
                                    exResponse.printStackTrace();
                                    hideLoadingPopup();
                                }
                            }

                            @Override
                            protected void OnFail(Throwable t, String message) {
                                Log.e("lastScreeenOnFail", message);
                                hideLoadingPopup();
                                checkClickControl = false;
                            }

                            @Override
                            protected void OnException(Exception ex) {
                                Log.e("OnException", ex.toString());
                                hideLoadingPopup();
                                checkClickControl = false;
                            }
                        };
                    } else {

                        // No location: the settings alert opens; no popup was shown on this path,
                        // so none needs hiding.
                        gps.showSettingsAlert();
                    }
                } catch (JSONException ex) {
                    // Only JSONException is caught, such as an empty status array or a missing
                    // key.
                    Log.e("EXCPTONCOMPLATE", ex.toString());
                    ex.printStackTrace();
                    hideLoadingPopup();
                }
            }
        });

        dialog.show();
    }

    private String getUseableStatus(JSONArray statusarray) {
        for (int i = 0; i < statusarray.length(); i++) {
            try {
                if (statusarray.getJSONObject(i).getString("Code").equals("DeliveredFromCustomer"))
                    return statusarray.getJSONObject(i).getString("Id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // Copy of the request body for logging, without the user's password
    private static String headerWithoutPassword(JSONObject header) {
        // The header is serialized and parsed again, which gives an independent copy, so removing
        // Password here leaves the object that is sent untouched.
        try {
            JSONObject copy = new JSONObject(header.toString());
            // Only the top-level key is removed: for {LoadId: 4, UserName: u, Password: p, Status:
            // {...}} the log shows {LoadId: 4, UserName: u, Status: {...}}.
            copy.remove("Password");
            return copy.toString();
        } catch (JSONException e) {
            // On a parse failure the log receives an empty string, never the original body.
            return "";
        }
    }

    /**
     * Busy popup used by the RequrimentFalse screen; created on its first show and kept for later
     * attempts on the same instance.
     */
    private Dialog FortheParticalSameStatusImageRequrimentFALSEPopUp;

    /**
     * Creates the popup once per instance with the loading_popup layout and setCancelable(false),
     * so the back key cannot close it while a request runs, then restarts the blinking logo and
     * shows it. A second call only restarts the animation and shows the same window again.
     */
    public void showFortheParticalSameStatusImageRequrimentFALSEPopUp() {
        if (FortheParticalSameStatusImageRequrimentFALSEPopUp == null) {
            FortheParticalSameStatusImageRequrimentFALSEPopUp = new Dialog(context, android.R.style.Theme_Holo_Dialog);
            FortheParticalSameStatusImageRequrimentFALSEPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FortheParticalSameStatusImageRequrimentFALSEPopUp.setContentView(R.layout.loading_popup);
            FortheParticalSameStatusImageRequrimentFALSEPopUp.getWindow().setBackgroundDrawableResource(R.color.transparent);
            FortheParticalSameStatusImageRequrimentFALSEPopUp.setCancelable(false);
        }
        ImageView img_logo = FortheParticalSameStatusImageRequrimentFALSEPopUp.findViewById(R.id.img_logo);
        // fade_in runs for 200 ms, REVERSE plays it back out over another 200 ms, and INFINITE
        // repeats this, so the logo blinks once every 400 ms until clearAnimation stops it.
        Animation blinkanimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        blinkanimation.setDuration(200);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation  infinitely
        img_logo.startAnimation(blinkanimation);

        FortheParticalSameStatusImageRequrimentFALSEPopUp.show();
    }

    /**
     * Does nothing before the first show; otherwise stops the blink and dismisses, keeping the
     * popup in its field for the next show.
     */
    public void hideFortheParticalSameStatusImageRequrimentFALSEPopUp() {
        if (FortheParticalSameStatusImageRequrimentFALSEPopUp != null) {
            ImageView img_logo = FortheParticalSameStatusImageRequrimentFALSEPopUp.findViewById(R.id.img_logo);
            img_logo.clearAnimation();
            FortheParticalSameStatusImageRequrimentFALSEPopUp.dismiss();
        }
    }

    /**
     * Busy popup used by the RequrimentTrue screen; created on first show and kept for later
     * attempts.
     */
    private Dialog FortheParticalSameStatusImageRequrimentTruePopUp;

    /**
     * Same creation and blink as the RequrimentFalse popup, on this screen's own field.
     */
    public void showFortheParticalSameStatusImageRequrimentTruePopUp() {
        if (FortheParticalSameStatusImageRequrimentTruePopUp == null) {
            FortheParticalSameStatusImageRequrimentTruePopUp = new Dialog(context, android.R.style.Theme_Holo_Dialog);
            FortheParticalSameStatusImageRequrimentTruePopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FortheParticalSameStatusImageRequrimentTruePopUp.setContentView(R.layout.loading_popup);
            FortheParticalSameStatusImageRequrimentTruePopUp.getWindow().setBackgroundDrawableResource(R.color.transparent);
            FortheParticalSameStatusImageRequrimentTruePopUp.setCancelable(false);
        }
        ImageView img_logo = FortheParticalSameStatusImageRequrimentTruePopUp.findViewById(R.id.img_logo);
        // 200 ms in, 200 ms out, repeated until hide clears it.
        Animation blinkanimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        blinkanimation.setDuration(200);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation  infinitely
        img_logo.startAnimation(blinkanimation);

        FortheParticalSameStatusImageRequrimentTruePopUp.show();
    }

    /**
     * Safe to reach before any show: with no popup created it does nothing.
     */
    public void hideFortheParticalSameStatusImageRequrimentTruePopUp() {
        if (FortheParticalSameStatusImageRequrimentTruePopUp != null) {
            ImageView img_logo = FortheParticalSameStatusImageRequrimentTruePopUp.findViewById(R.id.img_logo);
            img_logo.clearAnimation();
            FortheParticalSameStatusImageRequrimentTruePopUp.dismiss();
        }
    }


    /**
     * Busy popup used by complateParticalDeliverBaseProduct; created on first show and kept for
     * later attempts.
     */
    private Dialog ParticalDeliverBaseProductloadingPopup;

    /**
     * Creates the popup on first use, non-cancelable, then restarts the blinking logo and shows
     * it.
     */
    public void showComplateParticalDeliverBaseProductPopUp() {
        if (ParticalDeliverBaseProductloadingPopup == null) {
            ParticalDeliverBaseProductloadingPopup = new Dialog(context, android.R.style.Theme_Holo_Dialog);
            ParticalDeliverBaseProductloadingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ParticalDeliverBaseProductloadingPopup.setContentView(R.layout.loading_popup);
            ParticalDeliverBaseProductloadingPopup.getWindow().setBackgroundDrawableResource(R.color.transparent);
            ParticalDeliverBaseProductloadingPopup.setCancelable(false);
        }
        ImageView img_logo = ParticalDeliverBaseProductloadingPopup.findViewById(R.id.img_logo);
        // The logo fades in over 200 ms, back out over 200 ms, and repeats until hide clears it.
        Animation blinkanimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        blinkanimation.setDuration(200);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation  infinitely
        img_logo.startAnimation(blinkanimation);

        ParticalDeliverBaseProductloadingPopup.show();
    }

    /**
     * With no popup created yet this does nothing; otherwise it stops the blink and dismisses.
     */
    public void hideComplateParticalDeliverBaseProductPopUp() {
        if (ParticalDeliverBaseProductloadingPopup != null) {
            ImageView img_logo = ParticalDeliverBaseProductloadingPopup.findViewById(R.id.img_logo);
            img_logo.clearAnimation();
            ParticalDeliverBaseProductloadingPopup.dismiss();
        }
    }

    /**
     * Busy popup shared by show, showForthePartical and OnlyComplateMultiplyImage; one instance
     * only ever builds one of these screens, so the sharing never overlaps.
     */
    private Dialog loadingPopup;

    /**
     * Creates the popup on first use, non-cancelable, then restarts the blinking logo and shows
     * it.
     */
    public void showLoadingPopup() {
        if (loadingPopup == null) {
            loadingPopup = new Dialog(context, android.R.style.Theme_Holo_Dialog);
            loadingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingPopup.setContentView(R.layout.loading_popup);
            loadingPopup.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingPopup.setCancelable(false);
        }
        ImageView img_logo = loadingPopup.findViewById(R.id.img_logo);
        // The same 400 ms blink cycle as the other busy popups.
        Animation blinkanimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        blinkanimation.setDuration(200);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation  infinitely
        img_logo.startAnimation(blinkanimation);

        loadingPopup.show();
    }

    /**
     * With no popup created yet this does nothing; otherwise it stops the blink and dismisses,
     * keeping the popup for the next show.
     */
    public void hideLoadingPopup() {
        if (loadingPopup != null) {
            ImageView img_logo = loadingPopup.findViewById(R.id.img_logo);
            img_logo.clearAnimation();
            loadingPopup.dismiss();
        }
    }

}
