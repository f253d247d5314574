/*
 * Shared base for load-screen tests. The @Before step resets the static scan counters and flags,
 * grants camera and fine location, turns location on and registers the Gallery provider under the
 * authority "gallery". open builds the load screen and keeps it in controller and screen, which
 * arrive, scan and photo then use, so open must come first. scan feeds generated barcode frames to
 * the camera's preview callback, and photo answers a camera or gallery request with a file, a
 * thumbnail or a gallery URI. The other helpers find dialogs and read a load's JSON from
 * StandInService.data().
 */
package com.fenbedor.lojisoft.abstransport;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobileLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.barcodes.CameraTestActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.standin.StandInService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the load screen (DomMobileLoadListDetailActivity) and its popups as a driver would: the
 * position is on, the camera and location are allowed, and camera and gallery hand back photos.
 */
public abstract class LoadScreenTest extends AppTest {

    /**
     * Set by open and null before it; scan pauses and resumes the screen through it.
     */
    ActivityController<DomMobileLoadListDetailActivity> controller;
    DomMobileLoadListDetailActivity screen;

    @Before
    public void driverIsOnTheSpot() {
        // A fresh run of the app: the loads screen clears the scan counts before a load opens.
        AppEngine.conrolcountforbarcode = 0;
        // Building a new activity does not reset these static fields, so each test starts here
        // from zero counts and cleared flags.
        AppEngine.truebarcode = 0;
        AppEngine.falsebarcode = 0;
        AppEngine.readBarcode = 0;
        AppEngine.readOldBarcode = new ArrayList<>();
        AppEngine.isBarcodeRead = false;
        AppEngine.JODELIVEREDHEADER = null;
        DomMobileLoadListDetailActivity.complateallbarcodeflag = false;
        DomMobileLoadListDetailActivity.onlyimageflaf = false;
        DomMobileLoadListDetailActivity.notdeliveredflag = false;

        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front keeps permission prompts from stopping the camera and
        // location steps.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(true);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
    }

    /** Signs in, taps the load's position on the home screen, then the load in its loads. */
    void open(String loadId) {
        DomMobileLoadListActivity loads = openPosition(load(loadId).optString("PositionId"));
        ListView rows = loads.findListViewById(R.id.dom_list_details_items);
        int row = 0;
        // Moves down the rows until the load id matches; a missing id runs past the end and throws
        // from get.
        while (!((DomMobileLoadListAdapter) rows.getAdapter()).getItems().get(row).getId().equals(loadId)) {
            row++;
        }
        shadowOf(rows).performItemClick(row);
        // The screen is built from the intent the tapped row started, and its controller is kept
        // for scan's pause and resume.
        controller = Robolectric.buildActivity(DomMobileLoadListDetailActivity.class, shadowOf(loads).getNextStartedActivity()).setup();
        screen = controller.get();
        ListView list = screen.findListViewById(R.id.list_items);
        waitFor(() -> list.getAdapter() != null);
    }

    /** Taps Complete and says yes to recording the arrival; waits until it is recorded and answered. */
    void arrive(String loadId) {
        screen.findViewById(R.id.btn_complate).performClick();
        showing(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        // Waits for both the recorded Arrival and the app's IsComeStatusSet flag, so the app has
        // handled the answer and not just sent the request.
        waitFor(() -> load(loadId).has("Arrival") && AppEngine.IsComeStatusSet);
    }

    /** The scanner the load screen started: shows it each code, then taps finish. */
    CameraTestActivity scan(String... barcodes) {
        // The load screen is paused while the scanner is in front and resumed after finish, so it
        // can take the scan results back.
        controller.pause();
        CameraTestActivity scanner = next(screen, CameraTestActivity.class);
        Camera camera = AppEngine.mCamera;
        // Frames are built at the camera's preview size, so they match what the preview callback
        // expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (String barcode : barcodes) {
            // Each code is delivered as one preview frame, in the order given, repeats included.
            shadowOf(camera).invokePreviewCallback(frame(barcode, size.width, size.height));
        }
        scanner.findViewById(R.id.btn_finish).performClick();
        controller.resume();
        return scanner;
    }

    /** A camera preview frame (NV21) showing the barcode. */
    static byte[] frame(String barcode, int width, int height) {
        try {
            BitMatrix code = new MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, width / 2, height / 4);
            // NV21 holds a full-size luminance plane followed by half as many chroma bytes:
            // 640×480 gives 307200 + 153600 = 460800 bytes.
            byte[] frame = new byte[width * height * 3 / 2];
            // Only the luminance plane is painted white; the chroma part keeps its zeros.
            Arrays.fill(frame, 0, width * height, (byte) 255);
            // Centres the code: for a 640×480 frame, a 320×120 code starts at column 160 and row
            // 180.
            int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Each dark module sets one luminance byte to black, at row (top + y) and
                        // column (left + x).
                        frame[(top + y) * width + left + x] = 0;
                    }
                }
            }
            return frame;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The topmost dialog on screen that holds the view. */
    static Dialog showing(int viewId) {
        // Copies the shown dialogs and scans them from the last shown back to the first, skipping
        // dismissed ones, so the newest dialog that holds the view wins.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog on screen holds that view");
    }

    static void click(int viewId) {
        // Only finds views inside dialogs; views on the activity itself throw the AssertionError
        // from showing.
        showing(viewId).findViewById(viewId).performClick();
    }

    static void tap(AdapterView<?> view, int position) {
        view.performItemClick(null, position, position);
    }

    /** Picks camera (0) or gallery (1) in the photo chooser and hands the photo back. */
    void photo(int source) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // Camera given EXTRA_OUTPUT: a JPEG is written to the path in AppEngine.mCurrentPhotoPath
        // with its "file:" prefix removed, and the result intent stays empty.
        if (source == 0 && request.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            // Given an output, the camera app writes the photo there and hands back no thumbnail.
            jpeg(new File(AppEngine.mCurrentPhotoPath.replace("file:", "")));
        } else if (source == 0) {
            // Camera without an output path: a 40×30 bitmap comes back in the "data" extra
            // instead.
            result.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        } else {
            // Gallery: a content URI that the registered Gallery provider resolves to a file.
            result.setData(Uri.parse("content://gallery/images/1"));
        }
        // Delivers RESULT_OK for that exact request intent to the screen's result handling.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Types the description asked for the photo just added. */
    static void describe(String description) {
        // The dialog is found by its description field, so the Continue clicked is the one in that
        // same dialog.
        Dialog dialog = showing(R.id.edt_imgdescription);
        ((EditText) dialog.findViewById(R.id.edt_imgdescription)).setText(description);
        dialog.findViewById(R.id.btn_continue).performClick();
    }

    static JSONObject load(String loadId) {
        JSONArray loads = StandInService.data().optJSONArray("Loads");
        for (int i = 0; i < loads.length(); i++) {
            if (loads.optJSONObject(i).optString("Id").equals(loadId)) {
                // Returns the JSONObject held in the array itself, which is why tests can put
                // fields into it and change what later requests see.
                return loads.optJSONObject(i);
            }
        }
        throw new AssertionError("no load " + loadId);
    }

    /** The stand-in's record of what was reported for one package. */
    static JSONObject delivery(String loadId, String barcodeId) {
        JSONArray details = load(loadId).optJSONArray("Details");
        for (int i = 0; i < details.length(); i++) {
            JSONArray barcodes = details.optJSONObject(i).optJSONArray("Barcodes");
            for (int j = 0; j < barcodes.length(); j++) {
                if (barcodes.optJSONObject(j).optString("Id").equals(barcodeId)) {
                    // optJSONObject gives null when the package has no Delivery yet.
                    return barcodes.optJSONObject(j).optJSONObject("Delivery");
                }
            }
        }
        throw new AssertionError("no barcode " + barcodeId);
    }

    static boolean delivered(String loadId) {
        JSONArray deliveries = load(loadId).optJSONArray("Deliveries");
        // True only when Deliveries exists and holds at least one entry.
        return deliveries != null && deliveries.length() > 0;
    }

    static void jpeg(File file) {
        try {
            // Writes a blank 64×48 RGB image as a JPEG; any I/O failure ends the test as a
            // RuntimeException.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The gallery: every picture is one JPEG file, reached through the MediaStore DATA column. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                // Ignores the URI and the query arguments: every query writes IMG_0001.jpg into
                // the cache directory and returns its path as the one row.
                File file = new File(getContext().getCacheDir(), "IMG_0001.jpg");
                jpeg(file);
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{file.getAbsolutePath()});
                return cursor;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored, so inserts give null and deletes and updates change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
