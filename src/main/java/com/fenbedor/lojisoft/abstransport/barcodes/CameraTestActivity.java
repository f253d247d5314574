/*
 * Scans package barcodes from the camera preview and checks them against the load screen's rows.
 * The camera is opened in onResume once permission is granted and released in onPause or on
 * finish. Its preview is started by whichever comes last, the camera or the surface. Each frame
 * goes through the shared zxing reader, and a decoded text is counted once across all scans
 * through AppEngine.readOldBarcode. A row whose barcode matches is ticked on
 * DomMobileLoadListDetailActivity's static adapter. Finish turns the counts into the missing total
 * and the read flag.
 */
package com.fenbedor.lojisoft.abstransport.barcodes;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.BaseActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * The package scanner of the load screen. Every camera preview frame is decoded; each barcode not
 * read before ticks its row on the load screen and, when it is one of the load's, counts as read.
 * Finish leaves the counts in AppEngine for the load screen's onResume, which picks the flow.
 */
public class CameraTestActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Request code for the camera permission; nothing in this class reads it back.
     */
    private static final int CAMERA_PERMISSION = 1;

    /**
     * One reader serves every frame; it is reset after each decode attempt.
     */
    private MultiFormatReader reader;
    private SurfaceHolder holder;
    private TextView txt_readcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_camera);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time per frame in exchange for finding harder codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader = new MultiFormatReader();
        reader.setHints(hints);

        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        txt_readcount = findTextViewById(R.id.txt_readcount);
        // The counts are not reset here, so a repeated scan of the same load continues from the
        // earlier totals.
        showCount();

        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing packages are the expected total less the matched ones: with 10 expected
                // and 7 matched this is 3 and isBarcodeRead is false; only 0 missing sets it true.
                AppEngine.falsebarcode = AppEngine.TOTALORDERCOUNT - AppEngine.truebarcode;
                AppEngine.conrolcountforbarcode++;
                AppEngine.isBarcodeRead = AppEngine.falsebarcode == 0;
                // The camera is released before finish, so the later onPause finds it null and
                // does nothing.
                releaseCamera();
                finish();
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Once answered, the activity resumes and onResume opens the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The camera is opened on every resume and released on every pause, so it is held only
            // while this screen is in front.
            AppEngine.mCamera = Camera.open();
            AppEngine.mCamera.setPreviewCallback(previewCallback);
            // This does nothing until surfaceCreated has supplied a holder; that callback then
            // starts the preview itself.
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The whole frame is read as luminance, without cropping or mirroring; the first width
            // times height bytes of the default NV21 preview format are the luminance plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false);
            try {
                // A frame with no readable code throws ReaderException, which the empty catch
                // ignores.
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                onBarcode(result.getText());
            } catch (ReaderException e) {
                // No barcode in this frame.
            } finally {
                // The reader is reset after every frame, whether or not it decoded.
                reader.reset();
            }
        }
    };

    private void onBarcode(String barcode) {
        // Each text is handled only once: three distinct codes, two of them on the load, give
        // readBarcode 3 and truebarcode 2.
        if (AppEngine.readOldBarcode.contains(barcode)) {
            return;
        }
        AppEngine.readOldBarcode.add(barcode);
        AppEngine.readBarcode++;
        Log.e("BARCODE", barcode);
        // The first row with that barcode is ticked and the loop stops, so one scan adds at most
        // one to truebarcode.
        for (MixedDetailsAndBarcode row : DomMobileLoadListDetailActivity.adapter.getItems()) {
            if (row.getBarcode().equals(barcode)) {
                DomMobileLoadListDetailActivity.adapter.setCheckBoxBarcodeList(barcode);
                AppEngine.truebarcode++;
                break;
            }
        }
        showCount();
    }

    private void showCount() {
        // Shows matched against expected, for example "7/10".
        txt_readcount.setText(AppEngine.truebarcode + "/" + AppEngine.TOTALORDERCOUNT);
    }

    private void startPreview() {
        if (AppEngine.mCamera == null || holder == null) {
            return;
        }
        try {
            // The preview is turned 90 degrees for portrait display; the frame bytes the callback
            // decodes are not rotated by this.
            AppEngine.mCamera.setDisplayOrientation(90);
            AppEngine.mCamera.setPreviewDisplay(holder);
            AppEngine.mCamera.startPreview();
        } catch (IOException e) {
            // If the surface cannot be attached, the error is logged and no preview starts.
            Log.e("CAMERA", e.toString());
        }
    }

    private void releaseCamera() {
        if (AppEngine.mCamera != null) {
            // The callback is cleared before the camera stops, so no frame is delivered for a
            // released camera.
            AppEngine.mCamera.setPreviewCallback(null);
            AppEngine.mCamera.stopPreview();
            AppEngine.mCamera.release();
            // Null marks the camera as released, so a second call does nothing.
            AppEngine.mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that startPreview can run from onResume as well; surfaceDestroyed
        // clears it so a dead surface is never used.
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }
}
