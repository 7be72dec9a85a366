/*
 * Gathers a hospital, a date range and optionally a patient, then opens ReportListActivity with
 * them in one Bundle, queryParams. The hospital returns from ChoseHospitalActivity through
 * onActivityResult. The dates come from two DatePickerDialog instances seeded with today's date
 * from initData. The patient is picked through a FamilyMemberDialog opened from the toolbar menu,
 * and the chosen name replaces that menu's text. The patient name and card are not read from
 * preferences, so they stay null until chosen. queryParams is reused for both the picker launch
 * and the query, so earlier keys persist, and initView must run before setListeners.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.dialog.DatePickerDialog;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.DateUtil;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class MineReportActivity extends BaseActivity {

    private TextView queryButtonText;
    private LinearLayout queryButton;
    private Bundle queryParams;
    private TextView hospitalText;
    private TextView startTimeText;
    private TextView endTimeText;
    private String hosName;
    private String hosCode;
    private String startTime;
    private String endTime;
    /**
     * Today in "yyyy-MM-dd" form, set in initData and passed to both date pickers.
     */
    private String currentDate;
    /**
     * Package-private and null until a family member or a manual entry is chosen; sent as "name"
     * and "idCard".
     */
    String patientName, idCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_report;
    }

    @Override
    public void initView(View view) {
        queryParams = new Bundle();
        hospitalText = findView(R.id.tv_hos);
        startTimeText = findView(R.id.tv_start_time);
        endTimeText = findView(R.id.tv_end_time);
        queryButtonText = findView(R.id.tv_btn_text);
        queryButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners() {
        queryButton.setOnClickListener(this);
        hospitalText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result 200 is accepted; request 2 matches the launch from the
        // hospital label.
        if (requestCode == 2 && resultCode == 200) {
            hosName = data.getStringExtra("hosName");
            hosCode = data.getStringExtra("hosCode");
            hospitalText.setText(hosName);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                queryParams.putString("hosCode", hosCode);
                queryParams.putString("hosName", hosName);
                queryParams.putString("idCard", idCard);
                queryParams.putString("name", patientName);
                queryParams.putString("startTime", startTime);
                queryParams.putString("endTime", endTime);
                // TextUtils.isEmpty rejects both a null and an empty code, stopping before
                // ReportListActivity starts; by then the values are already in queryParams.
                if (TextUtils.isEmpty(hosCode)) {
                    showToast("请选择医院");
                    return;
                }
                startActivity(ReportListActivity.class, queryParams);
                break;
            case R.id.tv_hos:
                // These two keys stay in queryParams afterwards, so they also reach
                // ReportListActivity on the next query.
                queryParams.putString("hospital", "QueryReport");
                queryParams.putString("isCommunity", "Y");
                openActivityForResult(ChoseHospitalActivity.class, queryParams, 2);
                break;
            case R.id.tv_start_time:
                // The confirm listener reads the chosen date from the clicked view's tag as a
                // String; the start date is not compared with the end date here.
                final DatePickerDialog datePickerStart = DatePickerDialog
                        .create("", currentDate, 2);
                datePickerStart.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTime = (String) v.getTag();
                        startTimeText.setText(startTime);
                        datePickerStart.dismiss();
                    }
                });
                datePickerStart.show(this);
                break;
            case R.id.tv_end_time:
                final DatePickerDialog datePickerEnd = DatePickerDialog
                        .create("", currentDate, 2);
                datePickerEnd.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTime = (String) v.getTag();
                        // endTime is written before the check. After a rejection it holds the
                        // refused date while the label still shows the previous one, and the
                        // dialog stays open for another pick.
                        boolean isBig = TimeUtils.isDateSwichBig(startTime, endTime, "yyyy-MM-dd");
                        if (isBig) {
                            showToast("结束时间必须大于开始时间!");
                            return;
                        }
                        endTimeText.setText(endTime);
                        datePickerEnd.dismiss();
                    }
                });
                datePickerEnd.show(this);
                break;
        }
    }

    @Override
    public void initData(Context context) {
        queryButtonText.setText("查询");
        // The format matches the pattern used when the start and end dates are compared.
        currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
    }

    @Override
    public void readArguments(Bundle extra) {

    }


    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("我的报告单");
        // Captured as final so the dialog callbacks below can put the chosen patient's name into
        // the toolbar text.
        final TextView legend = toolbarHelper.getTextView();
        toolbarHelper.setMenuTitle("1", "全部就诊人",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
                        final FamilyMemberDialog dialog = new FamilyMemberDialog(MineReportActivity.this, patientFlow, "1");
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.show();
                        // onMemberSelected calls the inherited loadData before closing, while
                        // onManualInput only stores the name and card and then closes.
                        dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                            @Override
                            public void onMemberSelected(FamilyListBean.RecordBean record) {
                                patientName = record.getName();
                                idCard = record.getIdcardNumber();
                                legend.setText(patientName);
                                loadData();
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onAddMember() {
                                openActivity(AddMemberOfFamilyActivity.class);
                                dialog.dismiss();
                            }

                            @Override
                            public void onManualInput(String patientName, String patientCard) {
                                MineReportActivity.this.patientName = patientName;
                                idCard=patientCard;
                                legend.setText(patientName);
                                dialog.dismiss();
                            }
                        });
                    }
                }, R.color.light_blue, 0);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartActivity(MineReportActivity.class);
            }
        });
    }
}
