/*
 * Builds a full-screen dialog where the user picks a delivery-problem sub-status from a list and
 * types a description, then moves on to a photo step. Row clicks and the text watcher write the
 * shared fields isimagerequriment, sunstatusid, statusId and deliverproblemdescription, and the
 * continue button reads them. The constructor that takes unread barcodes uses showCommon and
 * bindDataForCommon: on continue, each barcode object gets the sub-status and description and goes
 * to PopUpSelectImage, or, when the row needs an image, to PopUpDeliverProblemImage. Both
 * follow-up popups override OnContinue to call takePhoto, which starts the camera or the gallery
 * through the context cast to an Activity. The three-argument constructor uses the simpler show
 * and bindData path.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.SubStatuesAdapter;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.MobileDomLoadSubStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopUpDeliverProblemStatu
{
    Dialog dialog;
    ListView list_deliverprobleminfo;
    Context context;
    ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus;
    /**
     * Request code for the gallery pick; together with CAMERA_REQUEST it lets the Activity behind
     * the context tell which result came back.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1313;
    /**
     * Set by the most recently clicked row; it decides which branch the continue button takes.
     */
    boolean isimagerequriment = false;
    /**
     * Kept in step with the description field by the text watcher, and stays empty when the field
     * is empty.
     */
    String deliverproblemdescription = "";
    /**
     * Id of the last clicked sub-status; only bindDataForCommon sets it, and an empty value is
     * sent as JSON null.
     */
    String sunstatusid = "";
    String statusId = "";
    String refno ;
    /**
     * Rebuilt from notreadbarcode on each continue click when no image is required.
     */
    JSONArray barcodeInfo;
    int donotreadbarcodetotal;
    /**
     * Must be non-null on the showCommon path, because the continue handler reads its length and
     * its elements.
     */
    JSONArray notreadbarcode;
    String loadId;


    /**
     * Takes the show and bindData path. There the sub-status ids are not recorded, and continue
     * only opens PopUpSelectImage with refno.
     */
    public PopUpDeliverProblemStatu(Context context, ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus, String refno)
    {
        this.context = context;
        this.mobileDomLoadSubStatus = mobileDomLoadSubStatus;
        this.refno = refno;
        show();
    }
    /**
     * Same flow as the five-argument constructor, but loadId stays null when it is passed on to
     * the follow-up popups.
     */
    public PopUpDeliverProblemStatu(Context context, ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus, String refno, JSONArray notreadbarcode)
    {
        this.context = context;
        this.mobileDomLoadSubStatus = mobileDomLoadSubStatus;
        this.refno = refno;
        this.notreadbarcode = notreadbarcode;
        showCommon();
    }

    public PopUpDeliverProblemStatu(Context context, ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus, String refno, JSONArray notreadbarcode, String loadId)
    {
        this.context = context;
        this.mobileDomLoadSubStatus = mobileDomLoadSubStatus;
        this.refno = refno;
        this.notreadbarcode = notreadbarcode;
        this.loadId = loadId;
        showCommon();
    }

    /**
     * Sets up the full-screen dialog for the barcode flow, wires cancel, continue and the
     * description field, fills the list and shows the dialog. The list is bound before dialog.show
     * so the rows and the click listener are ready when it appears.
     */
    private void showCommon() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deliver_problem_popup_main);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(null, 0);
        // The second setSoftInputMode call replaces this one, so the window ends up with
        // ADJUST_PAN.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

//                btn_continue
        RelativeLayout btn_continue = dialog.findViewById(R.id.btn_continue);
        // Continue starts disabled and greyed out; only a row click in bindDataForCommon enables
        // it, so no sub-status means no way forward but cancel.
        btn_continue.setClickable(false);
        btn_continue.setEnabled(false);
        btn_continue.setBackgroundResource(R.color.list_border);
        //btn_cancel
        RelativeLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel resets the shared barcode counter and both DomMobileLoadListDetailActivity
                // flags before closing.
                AppEngine.conrolcountforbarcode = 0;
                DomMobileLoadListDetailActivity.notdeliveredflag = false;
                DomMobileLoadListDetailActivity.onlyimageflaf = false;
                dialog.dismiss();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the last clicked row: without a required image, the barcodes are
                // stamped and PopUpSelectImage opens; with one, PopUpDeliverProblemImage takes
                // over.
                if (!isimagerequriment) {
                    barcodeInfo = new JSONArray();
                    for(int i=0; i<notreadbarcode.length();i++)
                    {
                        try
                        {
                            // getJSONObject returns the object held in the array, so the keys
                            // added below also appear in the caller's notreadbarcode. barcodeInfo
                            // ends up holding those same objects.
                            JSONObject barcodeNotRead = notreadbarcode.getJSONObject(i);
                            // An empty id is written as JSON null rather than as an empty string,
                            // for example "" gives "SubStatusId": null and "12" gives
                            // "SubStatusId": "12".
                            if (sunstatusid.equals(""))
                                barcodeNotRead.put("SubStatusId", JSONObject.NULL);
                            else
                                barcodeNotRead.put("SubStatusId", sunstatusid);
                            barcodeNotRead.put("Description", deliverproblemdescription);
                            // No photo exists yet on this branch, so each barcode goes out with a
                            // null image.
                            barcodeNotRead.put("BarcodeImage", JSONObject.NULL);
                            barcodeInfo.put(barcodeNotRead);
                        }
                        catch (JSONException e)
                        {
                            // If a put fails, that barcode is only logged and left out of
                            // barcodeInfo; the loop goes on with the next index.
                            e.printStackTrace();
                        }

                    }
                    // An anonymous subclass whose OnContinue hook opens the photo source chooser
                    // of this class.
                    new PopUpSelectImage(context, refno, loadId, barcodeInfo, sunstatusid, statusId)
                    {
                        @Override
                        protected void OnContinue()
                        {
                            takePhoto();
                        }
                    };
                    dialog.dismiss();
                }
                else
                {
                    // Fills shared static counters in AppEngine before the image popup opens: the
                    // number of unread barcodes, and a counter that starts at 1.
                    AppEngine.lengthbarcodejarray =notreadbarcode.length();
                    AppEngine.specifictcount = 1;
                    new PopUpDeliverProblemImage(context, notreadbarcode, notreadbarcode.length(), sunstatusid, statusId, deliverproblemdescription, refno,loadId)
                    {
                        @Override
                        protected void OnContinue()
                        {
                            takePhoto();

                        }
                    };
                }
                // Both branches end here, so this dialog closes after the next popup has been
                // created.
                dialog.dismiss();
            }
        });
        EditText description = dialog.findViewById(R.id.txt_description);

        // Makes the field focusable on the first touch. Returning false lets the EditText go on
        // with its own touch handling, so the cursor still moves.
        description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(null, 0);
                return false;
            }
        });
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable text)
            {
                // For example, typing "Door closed" stores "Door closed", and clearing the field
                // stores "" again.
                if(text.toString().length() >0)
                {
                    deliverproblemdescription = text.toString();
                }
                else
                {
                    deliverproblemdescription = "";
                }
                Log.e("deliverproblemdescription", deliverproblemdescription);

            }
        });
        // Bound before show so the adapter and the row click listener are in place when the dialog
        // first draws.
        bindDataForCommon(mobileDomLoadSubStatus);
        dialog.show();
    }

    /**
     * Offers camera, gallery or cancel in an AlertDialog. The context must be an Activity, because
     * both picks call startActivityForResult on it with CAMERA_REQUEST (1313) or RESULT_LOAD_IMAGE
     * (1).
     */
    private  void  takePhoto(){
        final CharSequence[] options = {context.getResources().getString(R.string.takephoto),  context.getResources().getString(R.string.takegallery), context.getResources().getString(R.string.takephotocancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped label is matched against the same string resources used to build
                // options, so changing a label keeps the matching in step.
                if (options[item].equals(context.getResources().getString(R.string.takephoto))) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ((Activity) context).startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                }
                else if (options[item].equals(context.getResources().getString(R.string.takegallery))) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ((Activity) context).startActivityForResult(Intent.createChooser(intent,"Select Picture"), RESULT_LOAD_IMAGE);
                }
                else if (options[item].equals(context.getResources().getString(R.string.takephotocancel))) {
                    // This dialog is the DialogInterface parameter, which hides the field of the
                    // same name, so only the choice list closes here.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The three-argument path. It differs from showCommon in three ways: cancel resets only the
     * barcode counter, continue does nothing when an image is required, and continue never closes
     * this dialog.
     */
    private void show()
    {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deliver_problem_popup_main);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(null, 0);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

//                btn_continue
        RelativeLayout btn_continue = dialog.findViewById(R.id.btn_continue);
        btn_continue.setClickable(false);
        btn_continue.setEnabled(false);
        btn_continue.setBackgroundResource(R.color.list_border);
        //btn_cancel
        RelativeLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared counter in AppEngine; unlike showCommon, it leaves the
                // DomMobileLoadListDetailActivity flags as they are.
                AppEngine.conrolcountforbarcode = 0;
                dialog.dismiss();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the selected row requires an image, the click has no effect and the dialog
                // stays open.
                if (!isimagerequriment) {
                    new PopUpSelectImage(context, refno);
                }
            }
        });

        EditText description = dialog.findViewById(R.id.txt_description);
        description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(null, 0);
                return false;
            }
        });
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Stores the current text, or "" when the field has been cleared.
                if(text.toString().length() >0)
                {
                    deliverproblemdescription = text.toString();
                }
                else
                {
                    deliverproblemdescription = "";
                }
                Log.e("deliverproblemdescription", deliverproblemdescription);

            }
        });
        // Bound before show, for the same reason as in showCommon.
        bindData(mobileDomLoadSubStatus);
        dialog.show();
    }

    /**
     * An empty list gets an EmptyAdapter and no click listener, so continue stays disabled.
     * Otherwise each row click enables continue and records the clicked row; the last click wins.
     */
    private void bindDataForCommon(final ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus)
    {
        list_deliverprobleminfo = dialog.findViewById(R.id.list_deliverprobleminfo);
        if(mobileDomLoadSubStatus.size() == 0)
        {
            EmptyAdapter emptyAdapter = new EmptyAdapter(context);
            list_deliverprobleminfo.setAdapter(emptyAdapter);
        }
        else
        {
            SubStatuesAdapter subStatuesAdapter = new SubStatuesAdapter(context, mobileDomLoadSubStatus);
            list_deliverprobleminfo.setAdapter(subStatuesAdapter);
            list_deliverprobleminfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    RelativeLayout btn_continue = dialog.findViewById(R.id.btn_continue);
                    btn_continue.setClickable(true);
                    btn_continue.setEnabled(true);
                    btn_continue.setBackgroundResource(R.drawable.popupcomlate_btn);
                    // Position i indexes the same list given to SubStatuesAdapter, so the ids
                    // belong to the tapped row.
                    sunstatusid = mobileDomLoadSubStatus.get(i).getId();
                    statusId = mobileDomLoadSubStatus.get(i).getStatusId();
                    Log.e("substatusid", sunstatusid);
                    // Leaves isimagerequriment equal to the row's getIsImageRequired value, which
                    // the continue handler then uses to choose its branch.
                    if (!mobileDomLoadSubStatus.get(i).getIsImageRequired())
                        isimagerequriment = false;
                    else
                        isimagerequriment = true;
                    Log.e("isimagerequriment", String.valueOf(isimagerequriment));

                }
            });
        }

    }

    /**
     * Same as bindDataForCommon, but a row click only enables continue and records the image
     * requirement, not the sub-status or status id.
     */
    private void bindData(final ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus)
    {
        list_deliverprobleminfo = dialog.findViewById(R.id.list_deliverprobleminfo);
        if(mobileDomLoadSubStatus.size() == 0)
        {
            EmptyAdapter emptyAdapter = new EmptyAdapter(context);
            list_deliverprobleminfo.setAdapter(emptyAdapter);
        }
        else
        {
            SubStatuesAdapter subStatuesAdapter = new SubStatuesAdapter(context, mobileDomLoadSubStatus);
            list_deliverprobleminfo.setAdapter(subStatuesAdapter);
            list_deliverprobleminfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    RelativeLayout btn_continue = dialog.findViewById(R.id.btn_continue);
                    btn_continue.setClickable(true);
                    btn_continue.setEnabled(true);
                    btn_continue.setBackgroundResource(R.drawable.popupcomlate_btn);
                    if (!mobileDomLoadSubStatus.get(i).getIsImageRequired())
                        isimagerequriment = false;
                    else
                        isimagerequriment = true;
                    Log.e("isimagerequriment", String.valueOf(isimagerequriment));

                }
            });
        }
    }
}
