/*
 * Hosts the three home tabs as fragments in one container and shows one at a time. bindView finds
 * or adds the fragments and wires the radio group. initInjector builds a separate component for
 * each fragment, so each gets itself as the view in MainModule. initData then shows the first tab.
 * The radio group and switchTab keep each other in step: a tap reaches switchTab through the
 * listener, and a direct switchTab call checks the matching button.
 */
package com.dalvidex.ehealth_zj.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_zj.ui.home.di.MainComponent;
import com.dalvidex.ehealth_zj.ui.home.di.MainModule;
import com.dalvidex.ehealth_zj.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_zj.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_zj.ui.home.v.MineFragment;

/**
 * The app's home: the 首页, 发现 and 我的 tabs.
 */
public class MainTabActivity extends BaseActivity implements MainContract.MainView {
    /**
     * Button ids in tab order: index i matches tabs[i] and the fragment tagged with i, so all
     * three orders must stay the same.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_discovery, R.id.main_tab_mine};

    private HomeFragment homeFragment;
    private DiscoveryFragment discoveryFragment;
    private MineFragment mineFragment;
    private Fragment[] tabs;
    private RadioGroup tabGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the fragments, so they
        // are looked up by tag first; adding them again would stack duplicates in the container.
        homeFragment = (HomeFragment) fm.findFragmentByTag("0");
        discoveryFragment = (DiscoveryFragment) fm.findFragmentByTag("1");
        mineFragment = (MineFragment) fm.findFragmentByTag("2");
        // All three are added in one transaction, so the home fragment alone tells whether they
        // exist.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            discoveryFragment = new DiscoveryFragment();
            mineFragment = new MineFragment();
            fm.beginTransaction()
                    .add(R.id.main_tab_content, homeFragment, "0")
                    .add(R.id.main_tab_content, discoveryFragment, "1")
                    .add(R.id.main_tab_content, mineFragment, "2")
                    .commit();
        }
        tabs = new Fragment[]{homeFragment, discoveryFragment, mineFragment};
        tabGroup = findView(R.id.main_tab_group);
        // Maps the checked button id back to its index; for example main_tab_mine gives 2.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    switchTab(i);
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // A MainModule holds a single view, so each fragment needs its own component built with
        // that fragment.
        component(new MainModule(homeFragment)).inject(homeFragment);
        component(new MainModule(discoveryFragment)).inject(discoveryFragment);
        component(new MainModule(mineFragment)).inject(mineFragment);
    }

    private MainComponent component(MainModule module) {
        return DaggerMainComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(getActivityModule())
                .mainModule(module)
                .build();
    }

    @Override
    protected void initData() {
        switchTab(0);
    }

    @Override
    public void switchTab(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == position) {
                ft.show(tabs[i]);
            } else {
                ft.hide(tabs[i]);
            }
        }
        ft.commit();
        // check() fires the listener, which calls switchTab again; this test ends that second
        // call. For example, initData calls switchTab(0), which checks main_tab_home; the listener
        // calls switchTab(0), the ids now match, and it stops.
        if (tabGroup.getCheckedRadioButtonId() != TAB_IDS[position]) {
            tabGroup.check(TAB_IDS[position]);
        }
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    public void destroy() {
    }
}
