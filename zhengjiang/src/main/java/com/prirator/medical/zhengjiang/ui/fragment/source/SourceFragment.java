/*
 * Builds the discovery tab by inflating fragment_source and adding one row per tool to its entries
 * container through HomeFragment.addEntry. Rows appear in call order, so reordering the calls
 * reorders the screen. Unlike the mine tab, this fragment adds no sign-in check of its own to any
 * row; each row opens its screen as HomeFragment.addEntry sets it up.
 */
package com.prirator.medical.zhengjiang.ui.fragment.source;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.ui.activity.CommunityServersActivity;
import com.prirator.medical.zhengjiang.ui.activity.HealthConsultActivity;
import com.prirator.medical.zhengjiang.ui.activity.HealthDHMapActivity;
import com.prirator.medical.zhengjiang.ui.activity.HomeDocterActivity;
import com.prirator.medical.zhengjiang.ui.activity.HospitalGuidanceActivity;
import com.prirator.medical.zhengjiang.ui.activity.MoreHospitalActivity;
import com.prirator.medical.zhengjiang.ui.activity.VaccineTimeActivity;
import com.prirator.medical.zhengjiang.ui.fragment.home.HomeFragment;

/**
 * The discovery tab: entries to the health tools and the hospitals.
 */
public class SourceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_source, container, false);
        LinearLayout entries = view.findViewById(R.id.ll_source_entries);
        // The labels are the shown text, passed as literals rather than string resources.
        HomeFragment.addEntry(entries, "智能导诊", HospitalGuidanceActivity.class);
        HomeFragment.addEntry(entries, "疫苗接种", VaccineTimeActivity.class);
        HomeFragment.addEntry(entries, "健康导航", HealthDHMapActivity.class);
        HomeFragment.addEntry(entries, "健康咨询", HealthConsultActivity.class);
        HomeFragment.addEntry(entries, "医院信息", MoreHospitalActivity.class);
        HomeFragment.addEntry(entries, "社区服务", CommunityServersActivity.class);
        HomeFragment.addEntry(entries, "家庭医生", HomeDocterActivity.class);
        return view;
    }
}
