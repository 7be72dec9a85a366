/*
 * Shows lab, exam and physical reports as three tabs in a ViewPager. The query filter (hospital,
 * patient name, id card and date range) is kept in fields that start from the intent.
 * buildQueryBundle packs that filter into a Bundle for callers. The toolbar menu opens a
 * family-member picker, which writes patientName and idCard and then calls refreshData so every
 * ReportFragment the fragment manager holds reloads.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.adapter.TabPagerAdapter;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.ui.fragment.ExamReportFragment;
import com.prirator.medical.zhengjiang.ui.fragment.LabReportFragment;
import com.prirator.medical.zhengjiang.ui.fragment.PhysicalReportFragment;
import com.prirator.medical.zhengjiang.ui.fragment.ReportFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;
    private TextView dateText;
    private ImageView dateIcon;

    private String hosCode;
    private String startTime;
    private String endTime;
    /**
     * Written by MemberPickCallback when a member is picked or typed in, and read by
     * buildQueryBundle.
     */
    String idCard;
    String patientName;

    private String hosName;

    /**
     * Built fresh on each call, so it reflects the latest picked member. The id card goes under
     * "idCardNumber" here, although it is read from the intent under "idCard".
     */
    public Bundle buildQueryBundle() {
        Bundle arguments = new Bundle();
        arguments.putString("hosCode", hosCode);
        arguments.putString("hosName", hosName);
        arguments.putString("name", patientName);
        arguments.putString("idCardNumber", idCard);
        arguments.putString("startTime", startTime);
        arguments.putString("endTime", endTime);
        return arguments;
    }

    /** Reloads the report tabs for the current filter. */
    void refreshData() {
        // Reaches only fragments currently held by the support fragment manager; other fragment
        // types are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) {
                ((ReportFragment<?>) fragment).loadData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View mRootView) {
        Bundle arguments = new Bundle();
        tabLayout = findView(R.id.tb_title);
        viewPager = findView(R.id.vp);
        dateText = findView(R.id.tv_date);
        dateIcon = findView(R.id.iv_chose_date);
    }

    @Override
    public void setListeners() {
        dateIcon.setOnClickListener(this);
    }

    @Override
    public void readArguments(Bundle intentExtras) {
        hosCode = intentExtras.getString("hosCode");
        hosName = intentExtras.getString("hosName");
        // A missing "idCard" extra leaves this null, which initData then replaces with the saved
        // id.
        idCard = intentExtras.getString("idCard");
        patientName = intentExtras.getString("name");
        startTime = intentExtras.getString("startTime");
        endTime = intentExtras.getString("endTime");
    }

    @Override
    public void initData(Context context) {

        // The logged-in user's id stands in when no member's "idCard" was passed in the intent.
        if (idCard == null) {
            idCard = (String) PreferenceUtil.get("IdCardNumber", "");
        }
        //创建数据
        List<Fragment> fragments = new ArrayList<>();

        LabReportFragment labReportFragment = new LabReportFragment();
        ExamReportFragment examReportFragment = new ExamReportFragment();
        PhysicalReportFragment physicalReportFragment = new PhysicalReportFragment();
        fragments.add(labReportFragment);
        fragments.add(examReportFragment);
        fragments.add(physicalReportFragment);
        // Titles line up by index with the fragments list: lab, exam, physical.
        String[] titles = new String[]{"检验报告", "检查报告", "体检报告"};
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), context, fragments, titles);

        // FOCUS_BLOCK_DESCENDANTS stops the pager's child views from taking focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewPager.setAdapter(mAdapter);

        // TabLayout builds one tab per adapter page and labels it from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);

        // With no range passed in, only the label shows the last 90 days up to today; startTime
        // and endTime stay null, so buildQueryBundle sends nulls.
        if (startTime != null && endTime != null) {
            dateText.setText(startTime + " - " + endTime);
        } else {
            dateText.setText("近三个月 " + TimeUtils.getOldDate("yyyy-MM-dd", 90) + " - " + TimeUtils.getTodayDateTime("yyyy-MM-dd"));
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setPic(R.mipmap.left);
        mToolbarHelper.setTitle("我的报告单");

        TextView toolbarTextView = mToolbarHelper.getTextView();

        // The toolbar's text view is handed to the listener so the chosen member's name can
        // replace the "全部就诊人" label.
        mToolbarHelper.setMenuTitle("1", "全部就诊人", new MemberPickClickListener(ReportListActivity.this, toolbarTextView), R.color.light_blue, 0);
        mToolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(ReportListActivity.class);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Static nested class that holds the activity explicitly, so it reaches the filter fields and
     * refreshData through that reference.
     */
    private static class MemberPickClickListener implements View.OnClickListener {
        final ReportListActivity activity;
        final TextView textView;

        MemberPickClickListener(ReportListActivity activity, TextView textView) {
            this.activity = activity;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // patientFlow is read on each click, so the dialog always gets the value currently
            // saved.
            String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
            FamilyMemberDialog dialog = new FamilyMemberDialog(activity, patientFlow, "1");
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            dialog.setListener(new MemberPickCallback(dialog));
        }

        private final class MemberPickCallback implements FamilyMemberDialog.FamilyMemberListener {
            final FamilyMemberDialog dialog;

            MemberPickCallback(FamilyMemberDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onMemberSelected(FamilyListBean.RecordBean familyMember) {
                // The fields are set before refreshData so the reload sees the new person.
                activity.patientName = familyMember.getName();
                activity.idCard = familyMember.getIdcardNumber();
                textView.setText(activity.patientName);
                activity.refreshData();
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onAddMember() {
                // Adding a member leaves the current filter and label unchanged.
                activity.startActivity(AddMemberOfFamilyActivity.class);
                dialog.dismiss();
            }

            /**
             * Manual input updates patientName, idCard and the label, then reloads the reports.
             */
            @Override
            public void onManualInput(String name, String cardId) {
                // The fields are set before refreshData, as in onMemberSelected.
                activity.patientName = name;
                activity.idCard = cardId;
                textView.setText(name);
                activity.refreshData();
                dialog.dismiss();
            }
        }
    }
}
