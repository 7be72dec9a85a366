/*
 * Shows the registration history screen as a tab layout over a view pager with two fragments, one
 * for pending visits and one for past registrations. bindView creates the fragments and tabs.
 * initInjector then gives each fragment its own HistoryComponent, whose module carries that
 * fragment and the matching Type, so both lists are wired the same way and differ only by type.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.viewpager.FragVPAdapter;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth_zj.ui.history.di.HistoryComponent;
import com.dalvidex.ehealth_zj.ui.history.di.HistoryModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegHisActivity extends BaseToolBarActivity {
    private RegIngFragment regIngFrag;
    private RegHisFragment regHisFrag;

    /**
     * The constant names serve as tab titles and tell each HistoryModule which list its fragment
     * shows. Their order matches the order in which the fragments are added.
     */
    public  enum Type implements Serializable {
        待就诊, 历史挂号
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_his;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "我的挂号";
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {


        initTabFrags();
    }

    private void initTabFrags(){
        final ViewPager viewPager = findView(R.id.register_his_vp);
        final TabLayout tabLayout = findView(R.id.register_his_tab);
        List<Fragment> mFragments = new ArrayList<>();
        regIngFrag = RegIngFragment.newInstance();
        regHisFrag = RegHisFragment.newInstance();
        mFragments.add(regIngFrag);
        mFragments.add(regHisFrag);
        // Titles are matched to pages by index, so index 0 and 1 must stay aligned with the order
        // the fragments were added.
        String[] fragmentNames=new String[mFragments.size()];
        fragmentNames[0]=Type.待就诊.toString();
        fragmentNames[1]=Type.历史挂号.toString();

        FragVPAdapter vpAdapter =new FragVPAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        // A limit equal to the page count keeps both fragments alive while switching tabs, so they
        // are not rebuilt.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);



    }

    @Override
    protected void onSingleClick(View v) {

    }


    @Override
    protected void initInjector() {
        super.initInjector();

        // One builder is shared, and each build below swaps in a new HistoryModule. This gives two
        // components with the same app and activity wiring.
        DaggerHistoryComponent.Builder builder = DaggerHistoryComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule());
        // The fragment fields are assigned only in initTabFrags, so this step relies on that
        // having run before the components are built.
        HistoryComponent regIngComponent = builder
                .historyModule(new HistoryModule(regIngFrag, regIngFrag,Type.待就诊))
                .build();
        regIngComponent.inject(regIngFrag);

        HistoryComponent regHisComponent = builder
                .historyModule(new HistoryModule(regHisFrag, regHisFrag,Type.历史挂号))
                .build();
        regHisComponent.inject(regHisFrag);

    }


}
