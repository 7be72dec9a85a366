/*
 * Lists a patient's pending and paid bills at a chosen hospital on two tabbed pages. The hospital
 * code and name, patient name and ID card number arrive in the launch bundle, and the screen keeps
 * them as the current selection. Tapping the hospital row opens ChoseHospitalActivity, and
 * onActivityResult replaces the hospital; the toolbar menu opens a family-member dialog that
 * replaces the patient and asks every loadable page to load again. buildArguments hands the
 * current selection back out as a bundle under the same keys it was read from.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.ui.adapter.TabPagerAdapter;
import com.prirator.medical.zhengjiang.ui.fragment.PaidPaymentFragment;
import com.prirator.medical.zhengjiang.ui.fragment.PendingPaymentFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的缴费页面
 */
public class MyPaymentActivity extends BaseActivity{

    private TextView selectHosView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Reused for every hospital-picker launch; the two keys are overwritten on each click.
     */
    private Bundle extras;
    private String hosCode;
    private String hosName;
    private String name;
    private String idCardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_payment;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {
        hosCode = bundle.getString("hosCode");
        hosName = bundle.getString("hosName");
        name = bundle.getString("name");
        idCardNumber = bundle.getString("idCardNumber");
    }

    @Override
    public void initView(View rootView) {
        extras = new Bundle();
        tabLayout = findView(R.id.tb_title);
        selectHosView = findView(R.id.tv_select_hos);
        viewPager = findView(R.id.vp);
    }

    @Override
    public void setListeners() {
        selectHosView.setOnClickListener(this);
    }

    /**
     * Packs the current selection into a new bundle on each call, so later changes to the fields
     * are not seen by bundles already returned.
     */
    public Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("hosCode", hosCode);
        bundle.putString("hosName", hosName);
        bundle.putString("name", name);
        bundle.putString("idCardNumber", idCardNumber);
        return bundle;
    }

    /** Loads the pages again, for the patient now chosen. */
    public void reloadData() {
        // Walks every fragment the manager holds and skips any that is not a BaseView, so only
        // loadable pages are refreshed.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseView) {
                ((BaseView) page).loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch in widgetClick, and only result code 100 carries a new
        // hospital, so a cancelled or other result leaves hosCode and hosName as they were.
        if (requestCode == 1 && resultCode == 100){
            hosName = data.getStringExtra("hosName");
            hosCode = data.getStringExtra("hosCode");
            // Only the label changes here; the pages are not reloaded for the new hospital.
            selectHosView.setText(hosName);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_hos://选择就诊医院
                extras.putString("hospital", "Payment");
                extras.putString("isCommunity", "");
                // Launched with request code 1, which onActivityResult checks to pick out this
                // result.
                openActivityForResult(ChoseHospitalActivity.class, extras, 1);
                break;
                default:break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("我的缴费");

        final TextView menuTitleView=toolbarHelper.getTextView();
        // The menu starts with the patient name read from the launch bundle, so readArguments must
        // have run before the toolbar is set up for that name to show.
        toolbarHelper.setMenuTitle("1", name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with the stored patientFlow preference, which is empty if
                // none is saved.
                String phone = (String) PreferenceUtil.get("patientFlow", "");
                final FamilyMemberDialog dialog = new FamilyMemberDialog(MyPaymentActivity.this,phone,"1");
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean memberData) {
                        // Choosing a listed member replaces both the name and the ID card, updates
                        // the menu label, then reloads the pages.
                        name = memberData.getName();
                        //更新选择就诊人成功的信息
                        idCardNumber = memberData.getIdcardNumber();
                        menuTitleView.setText(name);
                        reloadData();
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
                    public void onManualInput(String memberName, String idCard) {
                        // Manual entry takes the typed name and ID card directly, with the same
                        // label update and reload as a listed member.
                        idCardNumber = idCard;
                        name = memberName;
                        menuTitleView.setText(memberName);
                        reloadData();
                        dialog.dismiss();
                        }
                    });
            }
        }, R.color.light_blue, 0);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen through closeActivity with its own class rather than
                // goBack.
                closeActivity(MyPaymentActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {
        selectHosView.setText(hosName);
        List<Fragment> fragments = new ArrayList<>();
        PendingPaymentFragment pendingPaymentFragment = new PendingPaymentFragment();
        PaidPaymentFragment paidPaymentFragment = new PaidPaymentFragment();

        // Pending bills are page 0 and paid bills page 1, matching the title order below.
        fragments.add(pendingPaymentFragment);
        fragments.add(paidPaymentFragment);

        String[] stringsArray = new String[]{"待缴费","已缴费"};

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),context ,fragments,stringsArray);
        viewPager.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
