package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.adapters.ChoosePopUpBarcodeAdapter;
import com.fenbedor.lojisoft.abstransport.models.account.ChoosePopUpBarcodeModels;

import java.util.ArrayList;

/**
 * Asks how the packages left unread are reported. The constructor shows it. The second choice, a
 * status per product, calls OnApplyConfirmation; the first, one status for all of them, calls
 * OnCancelConfirmation; either way it then closes. The activity must be the load screen, which
 * ChoosePopUpBarcodeAdapter is written for.
 */
public abstract class ChoosePopUpBarcode extends Dialog {

    public ChoosePopUpBarcode(Activity activity, String sameStatus, String productStatus) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_popup_barcode);

        ArrayList<ChoosePopUpBarcodeModels> items = new ArrayList<>();
        items.add(new ChoosePopUpBarcodeModels(sameStatus, productStatus));
        ChoosePopUpBarcodeAdapter adapter = new ChoosePopUpBarcodeAdapter((DomMobileLoadListDetailActivity) activity, items);
        LinearLayout layout_choices = findViewById(R.id.layout_choices);
        View row = adapter.getView(0, null, layout_choices);
        layout_choices.addView(row);

        row.findViewById(R.id.txt_same).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnCancelConfirmation();
                dismiss();
            }
        });
        row.findViewById(R.id.txt_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnApplyConfirmation();
                dismiss();
            }
        });

        show();
    }

    protected abstract void OnApplyConfirmation();

    protected abstract void OnCancelConfirmation();
}
