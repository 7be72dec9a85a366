package com.prirator.medical.zhengjiang.ui.fragment.source;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirator.medical.zhengjiang.R;

/**
 * The discovery tab: entries to the health tools and the hospitals.
 */
public class SourceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_source, container, false);
        LinearLayout entries = view.findViewById(R.id.ll_source_entries);
        return view;
    }
}
