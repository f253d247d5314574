/*
 * Each call of show() builds a new full-screen Dialog for one package, stores it in the static
 * field, and resets the per-package state: the photo list, its adapter, the chosen sub-status and
 * the description. Grid taps record the slot and a new-or-update flag in AppEngine, then call
 * AddImage(). Long presses delete a tile, and a reason tap enables Continue. Continue turns the
 * package into a JSON answer and closes the dialog, then either raises the counter and calls
 * show() again or hands over to PopUpSelectImage.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.adapters.OnlyComplateMultiplyImageAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.SubStatuesAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;
import com.fenbedor.lojisoft.abstransport.models.account.MobileDomLoadSubStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A status per product: walks the unread packages one by one (AppEngine.baseproductspecificcount,
 * from 1) and asks for each a reason, a description and photos. The photos go into
 * AppEngine.popupbaseproductcomplatemultiplyImageList through the host's onActivityResult, which
 * finds this popup by AppEngine.CheckDialogName. Each answer is added to AppEngine.JAONLYBARCODEINFO;
 * after the last one PopUpSelectImage sends them all with the status of the reason chosen last.
 */
public class PopUpChooseBaseProduct {

    /**
     * Static like PopUpDeliverProblemImage's, so that the host and ImageDescriptionPopUp reach the
     * grid of the package being shown.
     */
    public static Dialog dialog;

    Context context;
    ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus;
    String refno;
    /**
     * The unread packages, read by position as baseproductspecificcount - 1. Each entry needs
     * Barcode, BarcodeId and DetailId.
     */
    JSONArray notreadbarcode;
    String loadId;
    String subStatusId = "";
    /**
     * Unlike subStatusId and description, this is not cleared in show(). Continue stays disabled
     * until a reason is tapped, and that tap sets it again for each package, so the value sent is
     * the last package's.
     */
    String statusId = "";
    String description = "";

    public PopUpChooseBaseProduct(Context context, ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus, String refno, JSONArray notreadbarcode, String loadId) {
        this.context = context;
        this.mobileDomLoadSubStatus = mobileDomLoadSubStatus;
        this.refno = refno;
        this.notreadbarcode = notreadbarcode;
        this.loadId = loadId;
        show();
    }

    /**
     * The partial flow names the popup as well; it is always "PopUpChooseBaseProduct".
     */
    public PopUpChooseBaseProduct(Context context, ArrayList<MobileDomLoadSubStatus> mobileDomLoadSubStatus, String refno, JSONArray notreadbarcode, String loadId, String dialogName) {
        // dialogName is dropped; show() sets AppEngine.CheckDialogName on its own.
        this(context, mobileDomLoadSubStatus, refno, notreadbarcode, loadId);
    }

    /**
     * Called when the add tile or a photo is tapped; the host overrides it to offer camera and
     * gallery.
     */
    protected void AddImage() {
    }

    /**
     * Reads the dialog that show() built last, so after Continue moves on it returns the new
     * package's grid.
     */
    public static GridView getGridviewItem() {
        return dialog.findViewById(R.id.gridView1);
    }

    public static ImageView getDialogImageView() {
        return dialog.findViewById(R.id.popupscreenimgview);
    }

    private void show() {
        // This is set on every package rather than once, so it is in place whenever this popup's
        // dialog is showing.
        AppEngine.CheckDialogName = "PopUpChooseBaseProduct";
        subStatusId = "";
        description = "";
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_base_product_popup);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpImage;

        // baseproductspecificcount must already be between 1 and the array's length, or
        // optJSONObject gives null and the next lines throw. For package 2 of 3, the counter shows
        // "2/3" and the entry read is index 1.
        final JSONObject barcode = notreadbarcode.optJSONObject(AppEngine.baseproductspecificcount - 1);
        ((TextView) dialog.findViewById(R.id.txt_barcode_count)).setText(AppEngine.baseproductspecificcount + "/" + notreadbarcode.length());
        ((TextView) dialog.findViewById(R.id.txt_barcode)).setText(barcode.optString("Barcode"));

        // Each package starts with only the add tile.
        AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
        AppEngine.popupbaseproductcomplatemultiplyImageList.add(placeholder());
        // The adapter wraps this same list, which ImageDescriptionPopUp and the host change
        // through AppEngine.
        AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.popupbaseproductcomplatemultiplyImageList);
        GridView gridview = dialog.findViewById(R.id.gridView1);
        gridview.setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The slot and the flag tell the host whether to fill the add tile or replace a
                // photo. Here the flags are only ever set to true.
                AppEngine.popupbaseproductlistItemPosNumber = position;
                if (AppEngine.popupbaseproductonlymultiplesetadapter.getItem(position).getFileName().equals("Empty")) {
                    AppEngine.popupbaseproductnewphoto = true;
                } else {
                    AppEngine.popupbaseproductupdatephoto = true;
                }
                AddImage();
            }
        });
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tile can be removed, the add tile included. If that empties the list the add
                // tile comes back, so the grid is never blank; long-pressing the lone add tile
                // removes it and adds it back.
                AppEngine.popupbaseproductcomplatemultiplyImageList.remove(position);
                if (AppEngine.popupbaseproductcomplatemultiplyImageList.size() == 0) {
                    AppEngine.popupbaseproductcomplatemultiplyImageList.add(placeholder());
                }
                // A new adapter is set instead of notifying the old one, and AppEngine keeps the
                // new one so later redraws use it.
                AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter((Activity) context, AppEngine.popupbaseproductcomplatemultiplyImageList);
                getGridviewItem().setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
                Toast.makeText(context, context.getResources().getString(R.string.imagedeletedsuccesfully), Toast.LENGTH_LONG).show();
                return true;
            }
        });

        final View btn_continue = dialog.findViewById(R.id.btn_continue);
        // Disabled on each new package until a reason is tapped, so every answer carries a chosen
        // SubStatusId.
        btn_continue.setEnabled(false);
        ListView list_deliverprobleminfo = dialog.findViewById(R.id.list_deliverprobleminfo);
        list_deliverprobleminfo.setAdapter(new SubStatuesAdapter(context, mobileDomLoadSubStatus));
        list_deliverprobleminfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subStatusId = mobileDomLoadSubStatus.get(position).getId();
                statusId = mobileDomLoadSubStatus.get(position).getStatusId();
                btn_continue.setEnabled(true);
            }
        });

        ((EditText) dialog.findViewById(R.id.txt_description)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Kept on every edit so that Continue can read it later; show() clears it for the
                // next package.
                description = text.toString();
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As PopUpDeliverProblemStatu's cancel: a new scan can start the flow again.
                AppEngine.conrolcountforbarcode = 0;
                DomMobileLoadListDetailActivity.notdeliveredflag = false;
                DomMobileLoadListDetailActivity.onlyimageflaf = false;
                // Only the dialog closes; baseproductspecificcount and the answers already in
                // JAONLYBARCODEINFO stay as they are.
                dialog.dismiss();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Placeholder tiles, marked by the file name "Empty", are left out, so a
                    // package with only the add tile sends an empty array.
                    JSONArray images = new JSONArray();
                    for (OnlyCompleteMultiplyImageItem item : AppEngine.popupbaseproductcomplatemultiplyImageList) {
                        if (!item.getFileName().equals("Empty")) {
                            images.put(new JSONObject().put("FileName", item.getFileName()).put("Image", item.getImage())
                                    .put("Description", item.getIdDescription()));
                        }
                    }
                    JSONObject answer = new JSONObject();
                    answer.put("SubStatusId", subStatusId);
                    // getString throws when a key is missing; the catch then skips adding this
                    // answer, while the flow still moves on below.
                    answer.put("BarcodeId", barcode.getString("BarcodeId"));
                    answer.put("Barcode", barcode.getString("Barcode"));
                    answer.put("DetailId", barcode.getString("DetailId"));
                    answer.put("Description", description);
                    answer.put("BarcodeImage", images);
                    // This class only appends: one object per package, in the order the packages
                    // were shown.
                    AppEngine.JAONLYBARCODEINFO.put(answer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                // With 3 packages, Continue at 1 and at 2 raises the counter and shows the next
                // package. At 3, the test 3 < 3 fails and PopUpSelectImage gets all answers, with
                // the statusId of package 3's reason.
                if (AppEngine.baseproductspecificcount < notreadbarcode.length()) {
                    AppEngine.baseproductspecificcount++;
                    show();
                } else {
                    new PopUpSelectImage(context, refno, loadId, statusId, AppEngine.JAONLYBARCODEINFO);
                }
            }
        });

        dialog.show();
    }

    /**
     * A new object on every call, so describing or removing the add tile in one list never touches
     * another.
     */
    private static OnlyCompleteMultiplyImageItem placeholder() {
        OnlyCompleteMultiplyImageItem item = new OnlyCompleteMultiplyImageItem();
        item.setFileName("Empty");
        item.setIdDescription("Resim Ekle");
        item.setImage("");
        return item;
    }
}
