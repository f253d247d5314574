/*
 * Lets the user create or edit one detail line of a load and send it to the web service. onCreate
 * reads the load id, detail id, case-type and product lists, and an optional existing detail from
 * the intent. It then wires the listeners in initButtons and fills the form in AssignData. The
 * popups and text watchers keep currentCaseType, currentProduct and the computed volume field in
 * step with the form as the user edits. Save runs validate, copies the form into an
 * AbsSaveDetailRequest and posts it with Retrofit, closing the screen only when the service
 * reports a true status.
 */
package com.fenbedor.lojisoft.abstransport.androidstudionewaggragement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.BaseAppCompatActivitiy;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsDomLoadDetail;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsEntityModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsProductModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsSaveDetailRequest;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.BaseResponse;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.DomLoadDetailWithRetrofit;
import com.fenbedor.lojisoft.abstransport.widgets.SelectCaseTypePopUp;
import com.fenbedor.lojisoft.abstransport.widgets.SelectProductPopUp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AbsAddOrUpdateDetailActivity extends BaseAppCompatActivitiy {

    /**
     * Both ids are replaced in onCreate by intent extras, which are null when the caller did not
     * supply them; Save sends detailId back unchanged as the detail's id.
     */
    String loadId = "";
    String detailId = "";
    /**
     * Existing detail passed by the caller; when it is non-null with a non-empty detail id,
     * AssignData treats the screen as an edit and fills the form from it.
     */
    AbsDomLoadDetail currentDetail;
    TextView txt_caseTypeValue;
    TextView txt_productValue;
    EditText txt_weight_value;
    EditText txt_volume_value;
    /**
     * Choices offered by the case-type and product popups; onCreate replaces these empty lists
     * with the ones from the intent.
     */
    ArrayList<AbsEntityModel> caseTypes = new ArrayList<AbsEntityModel>();
    ArrayList<AbsProductModel> products = new ArrayList<AbsProductModel>();
    /**
     * Current selections: seeded from currentDetail in edit mode, replaced when the user picks
     * from a popup, and read by Save for the ids and by updateMultiply for the case-type code.
     */
    AbsEntityModel currentCaseType;
    AbsProductModel currentProduct;
    EditText txt_Count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_domload_detail);
        super.onCreate(savedInstanceState);
        loadId = getIntent().getStringExtra("LoadId");
        detailId = getIntent().getStringExtra("DetailId");
        // The unchecked casts rely on the caller putting ArrayLists of these types under the keys
        // CaseTypes and Products; a missing extra leaves the field null.
        this.caseTypes = (ArrayList<AbsEntityModel>) getIntent().getSerializableExtra("CaseTypes");
        this.products = (ArrayList<AbsProductModel>) getIntent().getSerializableExtra("Products");
        this.currentDetail = (AbsDomLoadDetail) getIntent().getSerializableExtra("CurrentDetail");

        // Placeholder selections with no id, so AssignData can set ids on them and Save skips ids
        // that were never filled; an AbsProductModel is used for the case type too, which the
        // AbsEntityModel field type allows.
        currentCaseType = new AbsProductModel();
        currentProduct = new AbsProductModel();
        txt_Count = findEditTextById(R.id.txt_no_value);
        txt_weight_value = findEditTextById(R.id.txt_weight_value);
        txt_volume_value = findEditTextById(R.id.txt_volume_value);
        txt_caseTypeValue = findTextViewById(R.id.txt_caseTypeValue);
        txt_productValue = findTextViewById(R.id.txt_productValue);
        // initButtons runs before AssignData, so the text watchers are already attached when
        // AssignData fills count and dimensions, and each of those setText calls triggers
        // updateMultiply.
        initButtons();
        AssignData();
    }

    private void AssignData() {
        // Only an existing detail with an id fills the form; for a new detail the fields keep
        // their layout defaults and the placeholder selections stay empty.
        if (this.currentDetail != null && !ValidationHelper.isStringOrEmpty(this.currentDetail.getDetailId())) {

            findEditTextById(R.id.txt_no_value).setText(String.valueOf(this.currentDetail.getCount()));
            findTextViewById(R.id.txt_caseTypeValue).setText(this.currentDetail.getCaseTypeName());
            findTextViewById(R.id.txt_productValue).setText(this.currentDetail.getProductName());

            findEditTextById(R.id.txt_carringProduct_value).setText(this.currentDetail.getGoodsDescription());
            findTextViewById(R.id.txt_product_group_value).setText(this.currentDetail.getProductGroup());


            findEditTextById(R.id.txt_weight_value).setText(String.valueOf(this.currentDetail.getWeight()));

            findEditTextById(R.id.txt_lademeter_value).setText(String.valueOf(this.currentDetail.getLademetre()));

            // A zero dimension is shown as an empty field instead of text like 0.0; a non-zero one
            // shows the double's text, e.g. 120.0.
            findEditTextById(R.id.txt_width_value).setText(String.valueOf(this.currentDetail.getWidth() != 0 ? this.currentDetail.getWidth() : ""));
            findEditTextById(R.id.txt_length_value).setText(String.valueOf(this.currentDetail.getLength() != 0 ? this.currentDetail.getLength() : ""));
            findEditTextById(R.id.txt_height_value).setText(String.valueOf(this.currentDetail.getHeight() != 0 ? this.currentDetail.getHeight() : ""));

            // Set after count and the dimensions, so the stored volume overwrites whatever
            // updateMultiply wrote while those fields were being filled.
            findEditTextById(R.id.txt_volume_value).setText(String.valueOf(this.currentDetail.getVolumeMeterCube()));
            findCheckBoxById(R.id.txt_notstackable_value).setChecked(this.currentDetail.isNotStackable());
            findCheckBoxById(R.id.txt_custom_package_value).setChecked(this.currentDetail.isCustomPackage());
            currentCaseType.setId(this.currentDetail.getCaseTypeId());
            currentCaseType.setName(this.currentDetail.getCaseTypeName());
            currentProduct.setId(this.currentDetail.getProductId());
            currentProduct.setName(this.currentDetail.getProductName());
            currentProduct.setProductGrupName(this.currentDetail.getProductGroup());
        }
    }

    /**
     * Checks run in a fixed order (product, case type, count, weight, volume, then number parsing)
     * and stop at the first failure, showing one toast named after that field; the zero checks
     * match only the exact text 0.
     */
    private boolean validate(String txt_Count, String txt_weight_value, String txt_volume_value, String txt_productValue, String txt_caseTypeValue) {
        if (ValidationHelper.isStringOrEmpty(txt_productValue)) {
            toastValidationMessage(R.string.product);
            return false;
        }

        // The product text view shows the R.string.product label until a product is picked, so
        // equal text means nothing was chosen.
        if (txt_productValue.equals(getResources().getString(R.string.product))) {
            toastValidationMessage(R.string.product);
            return false;
        }

        if (ValidationHelper.isStringOrEmpty(txt_caseTypeValue)) {
            toastValidationMessage(R.string.case_type);
            return false;
        }

        // Same test for the case type, whose view shows the R.string.case_type label until a pick.
        if (txt_caseTypeValue.equals(getResources().getString(R.string.case_type))) {
            toastValidationMessage(R.string.case_type);
            return false;
        }

        if (ValidationHelper.isStringOrEmpty(txt_Count)) {
            toastValidationMessage(R.string.piece);
            return false;
        }


        if (txt_Count.equals("0")) {
            toastValidationMessage(R.string.piece);
            return false;
        }

        if (ValidationHelper.isStringOrEmpty(txt_weight_value)) {
            toastValidationMessage(R.string.weight);
            return false;
        }

        if (txt_weight_value.equals("0")) {
            toastValidationMessage(R.string.weight);
            return false;
        }

        if (ValidationHelper.isStringOrEmpty(txt_volume_value)) {
            toastValidationMessage(R.string.volume);
            return false;
        }

        if (txt_volume_value.equals("0")) {
            toastValidationMessage(R.string.volume);
            return false;
        }

        // Save reads these as AssignToDouble does; text such as a lone separator does not parse.
        for (int id : new int[]{R.id.txt_weight_value, R.id.txt_lademeter_value, R.id.txt_width_value, R.id.txt_length_value, R.id.txt_height_value, R.id.txt_volume_value}) {
            try {
                AssignToDouble(id);
            } catch (NumberFormatException e) {
                // The field's hint names it in the toast, and the first field that fails to parse
                // ends the loop.
                toastValidationMessage(findEditTextById(id).getHint().toString());
                return false;
            }
        }

        return true;
    }

    /**
     * Empty text gives 0 and a comma decimal separator becomes a dot, so 1,5 reads as 1.5; any
     * other text Double.parseDouble rejects throws NumberFormatException, which validate catches
     * and updateMultiply logs.
     */
    private double AssignToDouble(int id) {
        String value = findEditTextById(id).getText().toString();

        // Every read, including those from validate and updateMultiply, is logged at error level.
        Log.e("Veri", value);
        return (ValidationHelper.isStringOrEmpty(value) ? 0 : Double.parseDouble(value.replace(",", ".")));
    }

    private void Save() {
        // Nothing is sent unless validate passes; the loading popup is shown only then and is
        // hidden in both callbacks.
        if (validate(txt_Count.getText().toString(), txt_weight_value.getText().toString(), txt_volume_value.getText().toString(), txt_productValue.getText().toString(), txt_caseTypeValue.getText().toString())) {
            showLoadingPopup();
            AbsSaveDetailRequest request = new AbsSaveDetailRequest();
            request.UserName = AppEngine.USERNAME;
            request.Password = AppEngine.PASSWORD;
            request.LoadId = loadId;
            request.Detail = new AbsDomLoadDetail();
            request.Detail.setDetailId(detailId);
            // Count is parsed as an integer here; validate checks only that it is non-empty and
            // not 0.
            request.Detail.setCount(Integer.parseInt(txt_Count.getText().toString()));
            request.Detail.setGoodsDescription(findEditTextById(R.id.txt_carringProduct_value).getText().toString());
            request.Detail.setWeight(AssignToDouble(R.id.txt_weight_value));
            request.Detail.setLademetre(AssignToDouble(R.id.txt_lademeter_value));
            request.Detail.setWidth(AssignToDouble(R.id.txt_width_value));
            request.Detail.setLength(AssignToDouble(R.id.txt_length_value));
            request.Detail.setHeight(AssignToDouble(R.id.txt_height_value));
            request.Detail.setVolumeMeterCube(AssignToDouble(R.id.txt_volume_value));
            request.Detail.setNotStackable(findCheckBoxById(R.id.txt_notstackable_value).isChecked());
            request.Detail.setCustomPackage(findCheckBoxById(R.id.txt_custom_package_value).isChecked());
            // Ids left empty are not set on the request, so a detail saved without a picked case
            // type or product carries no id for it.
            if (currentCaseType != null && !ValidationHelper.isStringOrEmpty(currentCaseType.getId()))
                request.Detail.setCaseTypeId(currentCaseType.getId());
            if (currentProduct != null && !ValidationHelper.isStringOrEmpty(currentProduct.getId()))
                request.Detail.setProductId(currentProduct.getId());

            // A new client with 120-second read and connect timeouts is built on each save.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
            // The main-thread callback executor lets the callbacks below touch views, show toasts
            // and call finish directly.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.service_url)).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).callbackExecutor(ContextCompat.getMainExecutor(this)).build();
            DomLoadDetailWithRetrofit service = retrofit.create(DomLoadDetailWithRetrofit.class);

            service.AbsSaveOrUpdateLoadDetail("DE/qRKa0MjIpCpOOUGlUdQhwfmDCy5tEv0Zvdo1MaE/NZC3x6QNMTA==", "text/json;charset=UTF-8", request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The status is compared as text and only true or True counts as success;
                        // the screen closes only in that case.
                        if (response.body().getStatus().equals("true") || response.body().getStatus().equals("True")) {
                            toastMessage(AbsAddOrUpdateDetailActivity.this, getResources().getString(R.string.updateIsSuccessfully));
                            closeKeyboard();
                            finish();
                        } else {
                            toastMessage(AbsAddOrUpdateDetailActivity.this, getResources().getString(R.string.error_found));
                        }
                    } else {
                        // For an unsuccessful HTTP response the toast shows the HTTP status
                        // message.
                        toastMessage(AbsAddOrUpdateDetailActivity.this, response.message());
                    }
                    hideLoadingPopup();
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // On a transport failure the loading popup is hidden and the exception message
                    // is shown.
                    hideLoadingPopup();
                    toastMessage(AbsAddOrUpdateDetailActivity.this, t.getMessage());
                }
            });
        }
    }

    /**
     * Wires the exit, popup and save buttons, plus text watchers on width, length, height and
     * count that recompute the volume on each change.
     */
    private void initButtons() {
        findViewById(R.id.btnexit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeKeyboard();
                finish();
            }
        });

        findViewById(R.id.btn_caseType).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Picking a case type recomputes the volume because its code may fix a per-piece
                // volume in updateMultiply; picking a product only updates the product and group
                // labels.
                new SelectCaseTypePopUp(AbsAddOrUpdateDetailActivity.this, caseTypes) {
                    @Override
                    protected void OnItemSelected(AbsEntityModel item, String ItemGroupKey, int Position) {
                        currentCaseType = item;
                        findTextViewById(R.id.txt_caseTypeValue).setText(item.getName());
                        updateMultiply();
                    }
                };
            }
        });

        findViewById(R.id.btn_product).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new SelectProductPopUp(AbsAddOrUpdateDetailActivity.this, products) {
                    @Override
                    protected void OnItemSelected(AbsProductModel item, String ItemGroupKey, int Position) {
                        currentProduct = item;
                        findTextViewById(R.id.txt_productValue).setText(item.getName());
                        findTextViewById(R.id.txt_product_group_value).setText(item.getProductGrupName());
                    }
                };
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Save();
            }
        });

        // The volume field itself has no watcher, so updateMultiply writing it does not re-enter.
        findEditTextById(R.id.txt_width_value).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMultiply();
            }
        });

        findEditTextById(R.id.txt_length_value).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMultiply();
            }
        });

        findEditTextById(R.id.txt_height_value).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMultiply();
            }
        });

        // Count changes recompute the volume since the total scales with it.
        findEditTextById(R.id.txt_no_value).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMultiply();
            }
        });

    }

    /**
     * Fills the volume field with the per-piece volume times the count. Example: with no matching
     * code, 120 × 80 × 100 gives 960000 / 1000000 = 0.96 per piece, and count 3 gives 2.88; with
     * code UNIT0004 and count 5 the result is 0.12 × 5 = 0.6. An empty count gives 0, so the field
     * shows 0.
     */
    private void updateMultiply() {
        try {
            // Known case types have a fixed unit volume; otherwise it is computed from the dimensions (cm³ to m³)
            double volume = 0;
            if (currentCaseType != null && !currentCaseType.getId().isEmpty()) {
                if (currentCaseType.getCode() != null) {
                    if (currentCaseType.getCode().equals("UNIT0005")) volume = 0.1;
                    else if (currentCaseType.getCode().equals("UNIT0004")) volume = 0.12;
                    else if (currentCaseType.getCode().equals("UNIT0003")) volume = 0.061;
                    else if (currentCaseType.getCode().equals("UNIT0002")) volume = 0.048;
                    else if (currentCaseType.getCode().equals("UNIT0001")) volume = 0.022;
                }
            }
            // A code outside the list, a null code or no case type leaves volume at 0 and falls
            // back to the dimensions; an empty dimension reads as 0 and makes the product 0.
            if (volume == 0)
                volume = AssignToDouble(R.id.txt_width_value) * AssignToDouble(R.id.txt_length_value) * AssignToDouble(R.id.txt_height_value) / 1000000;
            // Text like 2.5 or a space makes parseInt throw; the catch below logs it and the
            // volume field keeps its previous text.
            int count = (isSet(findEditTextById(R.id.txt_no_value)) ? Integer.parseInt(findEditTextById(R.id.txt_no_value).getText().toString()) : 0);
            EditText txt = findEditTextById(R.id.txt_volume_value);
            // DecimalFormat keeps at most three decimals and uses the device locale's separator,
            // and any comma is then replaced by a dot, matching the form AssignToDouble parses.
            DecimalFormat decim = new DecimalFormat("##.###");
            txt.setText(decim.format((volume * count)).replace(",", "."));
        } catch (Exception e) {
            Log.e("Hata", e.getMessage());
        }
    }

    /**
     * matches("") is true only for empty text, so a field holding only spaces counts as set.
     */
    private boolean isSet(EditText editText) {
        return !editText.getText().toString().matches("");
    }
}
