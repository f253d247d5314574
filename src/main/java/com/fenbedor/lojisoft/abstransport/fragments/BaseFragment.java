/*
 * Fragment base class that scopes view lookups to rootView and returns the host as BaseActivity.
 */
package com.fenbedor.lojisoft.abstransport.fragments;

import android.app.Fragment;
import android.view.View;

import com.fenbedor.lojisoft.abstransport.activities.BaseActivity;

public class BaseFragment extends Fragment {
    public View rootView;

    /**
     * rootView must be set in onCreateView first, or this throws NullPointerException.
     */
    public View findViewById(int res){
        return rootView.findViewById(res);
    }

    public BaseActivity getBaseActivity(){
        return (BaseActivity) this.getActivity();
    }
}
