/*
 * Deprecated two-tab home for sign packages. A RadioGroup selects pages of a ViewPager holding a
 * package list fragment at index 0 and a "mine" fragment at index 1. bindView creates both
 * fragments, and initInjector then fills their fields from one SignComponent. Switching pages
 * refreshes the title, which follows the current page.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_lib.view.widget.NoScrollViewPager;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth_zj.ui.sign.di.SignComponent;
import com.dalvidex.ehealth_zj.ui.sign.di.SignModule;

import java.util.ArrayList;

/**
 * 签约服务 首页
 */
@Deprecated
public class SignHomeActivity extends BaseToolBarActivity {
    /**
     * Sized for the two tabs and filled from their labels in initTabFrags.
     */
    private String[] fragmentNames = new String[2];
    private ArrayList<Fragment> mFragments;
    private FragVPAdapter vpAdapter;

    private NoScrollViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton pkgListTab;
    private RadioButton pkgMineTab;
    private PackageListFragment pkgListFragment;
    private PackageMineFragment pkgMineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_home;
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // Both fragments must already exist here, since they are made in initTabFrags during
        // bindView; a null pkgMineFragment makes its generated injector throw
        // NullPointerException.
        SignComponent component = DaggerSignComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .signModule(new SignModule(null))
                .build();

        component.inject(pkgListFragment);
        component.inject(pkgMineFragment);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        tabGroup = findView(R.id.sign_home_tab_group);
        pkgListTab = findView(R.id.sign_home_tab_list);
        pkgMineTab = findView(R.id.sign_home_tab_mine);
        viewPager = findView(R.id.sign_home_viewpager);
        // Both sizes are read once in pixels and used with COMPLEX_UNIT_PX, so they are applied
        // without being scaled again.
        final float selectedTx = getResources().getDimension(R.dimen.tx_huge_size);
        final float unSelectTx = getResources().getDimension(R.dimen.tx_normal_size);
        initTabFrags();
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the list tab selects page 1, the "mine" page.
                if (checkedId == R.id.sign_home_tab_list) {
                    viewPager.setCurrentItem(0);
                    pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTx);
                    pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectTx);
                } else {
                    viewPager.setCurrentItem(1);
                    pkgListTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectTx);
                    pkgMineTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTx);
                }
            }
        });
    }

    /**
     * Needs the tab views bound first, because the page titles are read from their text. The order
     * of adds fixes the page indices that the tab listener and getTitleTx rely on.
     */
    private void initTabFrags() {
        mFragments = new ArrayList<>();
        fragmentNames[0] = pkgListTab.getText().toString();
        fragmentNames[1] = pkgMineTab.getText().toString();
        pkgListFragment = PackageListFragment.newInstance();
        pkgMineFragment = PackageMineFragment.newInstance();

        mFragments.add(pkgListFragment);
        mFragments.add(pkgMineFragment);
        vpAdapter = new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        viewPager.setNoScroll(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitleTx();
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // With a limit of 2, both pages stay alive while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected String getTitleTx() {
        // The title is centred on every call, and the text is picked by page index: 0 gives the
        // list tab label, and any other index gives the "mine" label.
        setTitleInCenter();
        return viewPager.getCurrentItem() == 0 ? pkgListTab.getText().toString() : pkgMineTab.getText().toString();
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}
