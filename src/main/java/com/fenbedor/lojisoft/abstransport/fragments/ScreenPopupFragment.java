/*
 * Fragment that inflates the screen_popup layout and stores it in rootView, so BaseFragment's
 * findViewById can search it after onCreateView.
 */
package com.fenbedor.lojisoft.abstransport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbedor.lojisoft.abstransport.R;

public class ScreenPopupFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.screen_popup,container,false);

        return rootView;

    }
}
