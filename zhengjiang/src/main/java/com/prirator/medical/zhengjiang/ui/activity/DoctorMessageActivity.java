/*
 * Shows one doctor or department in a ViewPager with custom TabLayout tabs. A TimeSelectFragment
 * is always shown, with a DoctorIntroFragment as a second tab only when mType is "2".
 * readArguments stores the eleven extras that DoctorListActivity sends, and buildArguments packs
 * the same values back under the same keys. initData builds the pager and replaces each tab that
 * setupWithViewPager made with a custom view carrying a title and an indicator. A tab listener
 * then keeps those views and the pager in step.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.DoctorMessagePresenter;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.TabPagerAdapter;
import com.prirator.medical.zhengjiang.ui.fragment.DoctorIntroFragment;
import com.prirator.medical.zhengjiang.ui.fragment.TimeSelectFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class DoctorMessageActivity extends BaseActivity {

    private String specialty;
    private String depName;
    private String docId;
    private String docName;
    private String hosName;
    private String docIntro;
    private String hosCode;
    private String depId;
    private String principalship;
    private String date;
    private String messageType;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout cancelButton;
    private LinearLayout giftButton;

    /**
     * 获取视图
     */
    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        DoctorMessagePresenter presenter = new DoctorMessagePresenter();
        String userChoice = (String) PreferenceUtil.get("patientFlow", "");
        String authentication = (String) PreferenceUtil.get("isAuthentication", "0");


        tabLayout = findView(R.id.tb_title);
        viewPager = findView(R.id.vp);
        cancelButton = findView(R.id.ll_canle);
        giftButton = findView(R.id.ll_gong);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_canle:
                startActivity(DoctorMessageActivity.class);
                break;
            case R.id.ll_gong:
                startActivity(DoctorMessageActivity.class);
                break;
        }
    }

    @Override
    public void setListeners() {
        cancelButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
    }

    /**
     * 解析相关参数
     */
    @Override
    public void readArguments(Bundle bundle) {

        docName = bundle.getString("docName");//医生名字
        depName = bundle.getString("depName");//科室名字
        hosName = bundle.getString("hosName");//医院名字
        docIntro = bundle.getString("docIntro");//介绍
        specialty = bundle.getString("specialty");//特长
        docId = bundle.getString("docId");//id
        hosCode = bundle.getString("hosCode");//医院code
        depId = bundle.getString("depId");//科室id
        date = bundle.getString("date");//日期
        principalship = bundle.getString("principalship");
        messageType = bundle.getString("mType");//选择的哪种挂号
    }

    /**
     * Returns a new Bundle on each call with the eleven values readArguments stored, under the
     * keys it reads, so a receiver can unpack it the same way. The values are null until
     * readArguments has run.
     */
    public Bundle buildArguments() {
        Bundle bundle = new Bundle();

        bundle.putString("hosCode", hosCode);
        bundle.putString("depId", depId);
        bundle.putString("docId", docId);
        bundle.putString("docName", docName);
        bundle.putString("depName", depName);
        bundle.putString("hosName", hosName);
        bundle.putString("docIntro", docIntro);
        bundle.putString("specialty", specialty);
        bundle.putString("date", date);
        bundle.putString("principalship", principalship);
        bundle.putString("mType", messageType);

        return bundle;
    }

    /**
     * 获取 Activity Layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_message;
    }

    @Override
    public void initData(Context context) {


        List<Fragment> fragmentList = new ArrayList<>();
        TimeSelectFragment timeSelectFragment = new TimeSelectFragment();
        DoctorIntroFragment fragment = new DoctorIntroFragment();

        fragmentList.add(timeSelectFragment);
        // The fragment list and the titles array use the same mType test, so the adapter gets one
        // title per page: one for any type but "2", and two for "2".
        if (!TextUtils.isEmpty(messageType) && messageType.equals("2")) {
            fragmentList.add(fragment);
        }

        String[] titles;

        if (!TextUtils.isEmpty(messageType) && messageType.equals("2")) {
            titles = new String[]{"选择时间", "医生简介"};
        } else {
            titles = new String[]{"选择时间"};
        }


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                this,
                fragmentList,
                titles);
        viewPager.setAdapter(tabPagerAdapter);                   //给ViewPager设置适配器
        // setupWithViewPager creates one plain tab per page; the loop below swaps each of them for
        // a custom tab.
        tabLayout.setupWithViewPager(viewPager);                 //将TabLayout和ViewPager关联起来
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
            TextView title;
            ImageView indicator;
            title = view.findViewById(R.id.tv_zi_mu);
            indicator = view.findViewById(R.id.iv_zi_mu);
            title.setText(titles[i]);
            // Removes the plain tab at i and inserts a custom tab at the same index, so tab
            // positions still match pages. Example with mType "2": at i=0 tab 0 is replaced and
            // selected, and at i=1 tab 1 is replaced unselected.
            tabLayout.removeTabAt(i);
            if (i == 0) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(view);
                // Added as selected, with the title selected and the indicator shown, to match
                // page 0 chosen below.
                tabLayout.addTab(tab, 0, true);
                title.setSelected(true);
                indicator.setVisibility(View.VISIBLE);
            } else {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(view);
                tabLayout.addTab(tab, i, false);
                title.setSelected(false);
                // Later tabs start unselected. Using INVISIBLE rather than GONE keeps the
                // indicator's space in the tab layout.
                indicator.setVisibility(View.INVISIBLE);
            }
        }

        // Shows the time selection page first, matching the tab selected in the loop.
        viewPager.setCurrentItem(0);
        // onTabUnselected removes the selected styling from the tab it receives. onTabSelected applies that styling and
        // moves the pager to the position tab.getPosition() returns, keeping the custom tab views in step
        // with the pager.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // getCustomView is non-null here because the loop above replaced every tab with a
                // custom one.
                TextView title = tab.getCustomView().findViewById(R.id.tv_zi_mu);
                ImageView indicator = tab.getCustomView().findViewById(R.id.iv_zi_mu);
                title.setSelected(false);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.tv_zi_mu);
                ImageView indicator = tab.getCustomView().findViewById(R.id.iv_zi_mu);
                title.setSelected(true);
                indicator.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /**
     * 配置 ToolBar
     */
    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

}
