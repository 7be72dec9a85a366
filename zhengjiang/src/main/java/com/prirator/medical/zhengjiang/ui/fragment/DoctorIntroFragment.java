/*
 * Shows the doctor's details as one block of text, built from the host DoctorMessageActivity's
 * arguments and placed in the list layout's empty-state TextView.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.ui.activity.DoctorMessageActivity;

/**
 * The doctor's profile: name and title, department and hospital, specialty and introduction.
 */
public class DoctorIntroFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The host must be a DoctorMessageActivity; through string concatenation, a missing key
        // appears as the text "null".
        Bundle a = ((DoctorMessageActivity) getActivity()).buildArguments();
        TextView text = view.findViewById(R.id.tv_empty);
        text.setText(a.getString("docName") + " " + a.getString("principalship") + "\n" + a.getString("depName") + " "
                + a.getString("hosName") + "\n\n擅长：" + a.getString("specialty") + "\n\n简介：" + a.getString("docIntro"));
        // The list itself stays empty; only this text view is made visible.
        text.setVisibility(View.VISIBLE);
        return view;
    }
}
