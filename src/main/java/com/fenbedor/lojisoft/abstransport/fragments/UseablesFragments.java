package com.fenbedor.lojisoft.abstransport.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.UseableActionModelListAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;

/**
 * Uses the same screen_popup layout as ScreenPopupFragment but extends the platform Fragment directly and
 * keeps its own view.
 */
public class UseablesFragments extends Fragment {
    View layout;
    ListView lst;
    ListView lv_popup;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.screen_popup, container, false);
        lv_popup = layout.findViewById(R.id.list_action);
        // The adapter takes AppEngine.useableActionModels as it stands when the view is created.
        UseableActionModelListAdapter useableActionModelListAdapter = new UseableActionModelListAdapter(getActivity(), AppEngine.useableActionModels);
        lv_popup.setAdapter(useableActionModelListAdapter);
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        return layout;
    }

}
