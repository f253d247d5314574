/*
 * Shows the lines of one load and hands one to the editor. Each onResume posts the credentials and
 * the load id through Retrofit, and a successful answer replaces the cached case types and
 * products and rebinds the list. Tapping a line, or the add button with a new empty line, passes
 * the load id, the line and the latest lists to AbsAddOrUpdateDetailActivity. Because the fetch
 * runs on every resume, changes saved in the editor appear when it closes.
 */
package com.fenbedor.lojisoft.abstransport.androidstudionewaggragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.activities.BaseActivity;
import com.fenbedor.lojisoft.abstransport.adapters.AbsLoadDetailAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.configs.Constants;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsDomLoadDetail;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsDomLoadDetailResponse;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsEntityModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsProductModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.DomLoadDetailWithRetrofit;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.LoadDetailsRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The lines of one load (extra "LoadId"): listed, one opened or a new one added in
 * AbsAddOrUpdateDetailActivity, with the load's case types and products for its pickers. The
 * list is loaded again each time the screen comes back.
 */
public class AbsDetailListActivity extends BaseActivity {

    private String loadId;
    private ListView list_details;
    /**
     * Start empty, so the add button works before any answer has arrived; each successful answer
     * replaces both lists.
     */
    private ArrayList<AbsEntityModel> caseTypes = new ArrayList<>();
    private ArrayList<AbsProductModel> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the layout come before super.onCreate, as in the other screens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abs_detail_list);
        super.onCreate(savedInstanceState);
        // The id is sent to the service and passed to the editor as it is; a missing extra gives
        // null.
        loadId = getIntent().getStringExtra("LoadId");
        list_details = findListViewById(R.id.list_details);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDetail(new AbsDomLoadDetail());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load and every return from the editor
        // use the same path.
        getDetails();
    }

    private void getDetails() {
        LoadDetailsRequest request = new LoadDetailsRequest();
        request.UserName = AppEngine.USERNAME;
        request.Password = AppEngine.PASSWORD;
        request.LoadId = loadId;
        // The main-thread executor makes both callbacks run on the UI thread, so they can toast
        // and set adapters directly.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.service_url)).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(ContextCompat.getMainExecutor(this)).build();
        DomLoadDetailWithRetrofit service = retrofit.create(DomLoadDetailWithRetrofit.class);
        // The popup is hidden at the start of both callbacks, so every outcome closes it.
        showLoadingPopup();
        service.GetAbsDomLoadDetails(Constants.API_KEY, "text/json;charset=UTF-8", request).enqueue(new Callback<AbsDomLoadDetailResponse>() {
            @Override
            public void onResponse(Call<AbsDomLoadDetailResponse> call, Response<AbsDomLoadDetailResponse> response) {
                hideLoadingPopup();
                // An HTTP error or an empty body shows the HTTP status message and leaves the
                // current list in place.
                if (!response.isSuccessful() || response.body() == null) {
                    toastMessage(AbsDetailListActivity.this, response.message());
                    return;
                }
                AbsDomLoadDetailResponse body = response.body();
                // Status is compared as text, case-insensitively, so "True" passes and a null
                // status fails.
                if (!"true".equalsIgnoreCase(body.getStatus())) {
                    toastMessage(AbsDetailListActivity.this, body.getMessage());
                    return;
                }
                // Missing lists become empty ones, so the adapter and the editor's extras never
                // get null.
                caseTypes = body.getCaseTypes() != null ? body.getCaseTypes() : new ArrayList<AbsEntityModel>();
                products = body.getProducts() != null ? body.getProducts() : new ArrayList<AbsProductModel>();
                bindDetails(body.getDetails() != null ? body.getDetails() : new ArrayList<AbsDomLoadDetail>());
            }

            @Override
            public void onFailure(Call<AbsDomLoadDetailResponse> call, Throwable t) {
                hideLoadingPopup();
                toastMessage(AbsDetailListActivity.this, t.getMessage());
            }
        });
    }

    private void bindDetails(final ArrayList<AbsDomLoadDetail> details) {
        if (details.isEmpty()) {
            list_details.setAdapter(new EmptyAdapter(this));
            // The listener is removed so that a tap on the placeholder row cannot index into an
            // earlier list of lines.
            list_details.setOnItemClickListener(null);
            return;
        }
        list_details.setAdapter(new AbsLoadDetailAdapter(this, details));
        list_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list captured in this bind is read, so a later answer cannot shift which
                // line a tap opens.
                openDetail(details.get(position));
            }
        });
    }

    // A line without DetailId (the add button's) opens the editor empty, and is saved as a new line.
    private void openDetail(AbsDomLoadDetail detail) {
        Intent intent = new Intent(this, AbsAddOrUpdateDetailActivity.class);
        intent.putExtra("LoadId", loadId);
        intent.putExtra("DetailId", detail.getDetailId() != null ? detail.getDetailId() : "");
        // The editor gets the pickers' choices from the latest answer, so they match the lines
        // shown.
        intent.putExtra("CaseTypes", caseTypes);
        intent.putExtra("Products", products);
        intent.putExtra("CurrentDetail", detail);
        // No result is awaited; the refetch in onResume picks up whatever the editor saved.
        startActivity(intent);
    }
}
