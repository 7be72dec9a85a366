/*
 * Shows the user's saved items as two swipeable pages, one of doctors and one of hospitals, under
 * a tab strip. initView finds the tab strip and pager, and initData then builds both fragments,
 * wraps them with their titles in a TabPagerAdapter and links the tabs to the pager, so initData
 * needs initView to have run first.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.TabPagerAdapter;
import com.prirator.medical.zhengjiang.ui.fragment.collect.MyDoctorFragment;
import com.prirator.medical.zhengjiang.ui.fragment.collect.MyHospitalFragment;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 */
public class MyCollectActivity extends BaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("我的收藏");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initView(View rootView) {
        tabLayout = findView(R.id.tb_title);
        viewPager = findView(R.id.vp);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initData(Context context) {

        // Page order here sets tab order: the doctor list is page 0 and the hospital list page 1,
        // matching the two titles below.
        List<Fragment> fragments = new ArrayList<>();
        MyDoctorFragment doctorFragment = new MyDoctorFragment();
        MyHospitalFragment hospitalFragment = new MyHospitalFragment();

        fragments.add(doctorFragment);
        fragments.add(hospitalFragment);

        String[] strings = new String[]{"我的医生","我的医院"};

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), context, fragments, strings);
        // Keeps focus on the pager itself rather than letting a view inside a page take it.
        viewPager.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);
        viewPager.setAdapter(pagerAdapter);
        // Builds one tab per adapter page and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);

    }
}
