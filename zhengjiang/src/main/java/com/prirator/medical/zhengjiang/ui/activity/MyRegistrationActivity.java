/*
 * Shows the user's appointments on two tabbed pages, waiting visits and history, with a toolbar
 * menu for choosing which patient they belong to. The menu opens a family-member dialog. Picking a
 * patient posts an IdCardEvent carrying that ID card on the default EventBus, which is how the new
 * patient reaches any subscriber, and a manually typed patient also asks every BaseView page to
 * load again. A tappable banner at the top hides itself when touched.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.app.event.IdCardEvent;
import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.ui.adapter.TabPagerAdapter;
import com.prirator.medical.zhengjiang.ui.fragment.registration.HistoryVisitFragment;
import com.prirator.medical.zhengjiang.ui.fragment.registration.WaitingVisitFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的挂号页面
 */

public class MyRegistrationActivity extends BaseActivity {

    private RelativeLayout hideLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the ID card of the patient picked from the list; manual entry resets it to empty
     * rather than storing the typed number.
     */
    private String idCardNumber;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_registration;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        hideLayout = findView(R.id.rl_is_show);
        tabLayout = findView(R.id.tb_title);
        viewPager = findView(R.id.vp);

    }

    @Override
    public void setListeners() {
        hideLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.rl_is_show:
                // Nothing in this class sets the banner visible again.
                hideLayout.setVisibility(View.GONE);
                break;

                default:break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("我的挂号");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        final TextView menuTitleView=toolbarHelper.getTextView();
        // The menu starts with the all-patients label and changes only after a choice in the
        // dialog.
        toolbarHelper.setMenuTitle("1", "全部就诊人", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = (String) PreferenceUtil.get("patientFlow", "");
                // Built with the stored patientFlow preference, empty if none is saved, and shown
                // anchored at the bottom of the screen.
                final FamilyMemberDialog dialog = new FamilyMemberDialog(MyRegistrationActivity.this,phone,"1");
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean memberData) {
                        String name = memberData.getName();
                        //更新选择就诊人成功的信息
                        idCardNumber = memberData.getIdcardNumber();
                        menuTitleView.setText(name);
                        // Posting the event is the only update here; unlike manual entry, this
                        // method does not reload the pages.
                        EventBus.getDefault().post(new IdCardEvent(idCardNumber));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAddMember() {
                        startNewActivity(AddMemberOfFamilyActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onManualInput(String name, String idCard) {
                        // The typed number is sent only in the event, and the field is cleared, so
                        // the field holds a value only after a listed member was chosen.
                        idCardNumber = "";
                        menuTitleView.setText(name);
                        EventBus.getDefault().post(new IdCardEvent(idCard));
                        // After the event is posted, each BaseView page is asked to load again.
                        reloadData();
                        dialog.dismiss();
                    }
                });
            }
        }, R.color.light_blue, 0);

    }

    /** Loads the pages again. */
    public void reloadData() {
        // Skips fragments that are not a BaseView, so only pages able to load are refreshed.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseView) {
                ((BaseView) page).loadData();
            }
        }
    }

    @Override
    public void initData(Context context) {
        List<Fragment> lists = new ArrayList<>();
        WaitingVisitFragment waitingVisitFragment = new WaitingVisitFragment();
        HistoryVisitFragment vistedFragment = new HistoryVisitFragment();

        // Waiting visits are page 0 and history page 1, in the same order as the titles.
        lists.add(waitingVisitFragment);
        lists.add(vistedFragment);

        String[] strings = new String[]{"待就诊","历史记录"};

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), context,lists,strings);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void readArguments(Bundle bundle) {

    }
}
