/*
 * Shows the user's reports as three tabs, one MyReportFragment per report type, in a ViewPager
 * linked to a TabLayout. bindView creates the fragments and their tab titles. initInjector builds
 * a ReportComponent from the application's AppComponent and this activity's ActivityModule, then
 * injects each fragment with it, so all three share the component's cached instances.
 */
package com.dalvidex.ehealth_zj.ui.report.v;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.report.di.DaggerReportComponent;
import com.dalvidex.ehealth_zj.ui.report.di.ReportComponent;

import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseToolBarActivity {
    MyReportFragment JYFragment, JCFragment, TJFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // The three fragments must already exist when this runs: injecting a null fragment makes
        // MyReportFragment_MembersInjector throw a NullPointerException.
        ReportComponent build = DaggerReportComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent()).activityModule(super.getActivityModule()).build();
        build.inject(JYFragment);
        build.inject(JCFragment);
        build.inject(TJFragment);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initTabFrags();
    }

    private void initTabFrags() {
        ViewPager viewPager = findView(R.id.my_report_vp);
        TabLayout tabLayout = findView(R.id.my_report_tab);
        List<Fragment> mFragments = new ArrayList<>();
        JYFragment = MyReportFragment.newInstance(Report.ReportType.检验);
        JCFragment = MyReportFragment.newInstance(Report.ReportType.检查);
        TJFragment = MyReportFragment.newInstance(Report.ReportType.体检);
        mFragments.add(JYFragment);
        mFragments.add(JCFragment);
        mFragments.add(TJFragment);

        // Titles are placed by index to match the order in which the fragments were added. Adding
        // or removing a tab means editing both the list and these indices together.
        String[] titles = new String[mFragments.size()];
        titles[0] = JYFragment.getReportType().getName();
        titles[1] = JCFragment.getReportType().getName();
        titles[2] = TJFragment.getReportType().getName();

        FragVPAdapter vpAdapter = new FragVPAdapter(getSupportFragmentManager(),titles,mFragments);
        viewPager.setAdapter(vpAdapter);
        // A limit equal to the page count (3) is at least the largest distance between any two
        // pages (2), so no tab's fragment is torn down while another tab is shown.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected String getTitleTx() {
        // Centers the toolbar title as a side effect before supplying its text.
        setTitleInCenter();
        return "我的报告单";
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}
