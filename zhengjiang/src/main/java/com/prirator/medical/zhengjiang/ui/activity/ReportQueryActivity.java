/*
 * Lets the user choose a patient, a hospital and a report type, type a report number, and then
 * opens one of three report detail screens with those values in a Bundle. The chosen report type
 * is kept only as which of the three indicator icons is visible, and the query branch reads them
 * back. The patient comes from FamilyMemberDialog, either picked from the list or typed in by
 * hand. The hospital comes back from ChoseHospitalActivity through onActivityResult. The query
 * needs a report number and a hospital code, but the patient fields may still be null when it
 * starts.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 报告查询页面
 */
public class ReportQueryActivity extends BaseActivity {
    /**
     * The three tab rows, labels and icons come in jc, jy and tj sets. The visible icon of the
     * three is the only record of the selected report type.
     */
    private LinearLayout jcLayout;
    private LinearLayout jyLayout;
    private LinearLayout tjLayout;
    private LinearLayout btnClick;
    private TextView jcText;
    private TextView jyText;
    private TextView tjText;
    private TextView userText;
    private TextView hosText;
    private TextView btnText;
    private EditText reportIdEdit;
    private ImageView jcIcon;
    private ImageView jyIcon;
    private ImageView tjIcon;
    
    /**
     * Set only by the family member dialog callbacks. They stay null until a member is picked or
     * typed in, and they go into the bundle as they are.
     */
    private String patientName,patientIdCard;
    /**
     * Set only in onActivityResult. An empty hosCode blocks the query with the "请选择医院!" prompt.
     */
    private String hosCode,hosName;
    private String reportId;
    /**
     * One Bundle is reused for every start. The "hospital" and "isCommunity" keys put before
     * opening the hospital chooser therefore stay in it and travel with a later report query too.
     */
    private Bundle bundle; // 所有的数据都用bundle传输

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_query;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        userText = findView(R.id.tv_user);
        hosText = findView(R.id.tv_hos);
        reportIdEdit = findView(R.id.et_username);
        ImageView iv = findView(R.id.iv);
        btnText = findView(R.id.tv_btn_text);
        btnClick = findView(R.id.btn_click);
        jyText = findView(R.id.tv_jian_yan);
        jyIcon = findView(R.id.iv_jian_yan);
        jyLayout = findView(R.id.ll_jian_yan);
        jcText = findView(R.id.tv_jian_cha);
        jcIcon = findView(R.id.iv_jian_cha);
        jcLayout = findView(R.id.ll_jian_cha);
        tjText = findView(R.id.tv_ti_jian);
        tjIcon = findView(R.id.iv_ti_jian);
        tjLayout = findView(R.id.ll_ti_jian);
    }

    @Override
    public void setListeners() {
        btnClick.setOnClickListener(this);
        userText.setOnClickListener(this);
        hosText.setOnClickListener(this);
        jyLayout.setOnClickListener(this);
        jcLayout.setOnClickListener(this);
        tjLayout.setOnClickListener(this);
    }

    @Override
    public void initData(Context savedInstanceState) {
        // The query button's label is set in code rather than read from the layout.
        btnText.setText("查询");
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("报告查询");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back click closes this screen through closeActivity, given this
                // class.
                closeActivity(ReportQueryActivity.class);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                // All four keys are written into the bundle before validation, so a rejected click
                // still updates the shared bundle.
                reportId = reportIdEdit.getText().toString();
                bundle.putString("name", patientName);
                bundle.putString("idCard", patientIdCard);
                bundle.putString("hosCode", hosCode);
                bundle.putString("reportId", reportId);
                // The report number is checked first. If both it and the hospital are empty, only
                // the report number prompt is shown.
                if(TextUtils.isEmpty(reportId)){
                    showToast("请填写报告单号!");
                }else if(TextUtils.isEmpty(hosCode)){
                    showToast("请选择医院!");
                }else{
                    // The icons are checked in the fixed order jy, jc, tj. The tab branches below
                    // keep at most one of them visible, so the first match is the selected type.
                    // If none is visible, the click starts nothing.
                    if(jyIcon.getVisibility() == View.VISIBLE){
                        startActivity(QueryDetailsActivity.class,bundle);
                    }else if(jcIcon.getVisibility() == View.VISIBLE){
                        startActivity(InspectReportDetailActivity.class,bundle);
                    }else if(tjIcon.getVisibility() == View.VISIBLE){
                        startActivity(TJReportDetailActivity.class,bundle);
                    }
                }
                break;
            case R.id.ll_jian_yan:
                // Each tab branch colours its own label light_blue and the other two black_3. It
                // then shows its own icon and hides the others with INVISIBLE, which keeps their
                // space in the layout.
                jyText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                jcText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                tjText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                jyIcon.setVisibility(View.VISIBLE);
                jcIcon.setVisibility(View.INVISIBLE);
                tjIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_jian_cha:
                jcText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                jyText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                tjText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                jcIcon.setVisibility(View.VISIBLE);
                jyIcon.setVisibility(View.INVISIBLE);
                tjIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_ti_jian:
                tjText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                jcText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                jyText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                tjIcon.setVisibility(View.VISIBLE);
                jcIcon.setVisibility(View.INVISIBLE);
                jyIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_hos:
                // Opens the hospital chooser with request code 1. onActivityResult accepts an
                // answer only for that code.
                bundle.putString("hospital", "Payment");
                bundle.putString("isCommunity","Y");
                startActivityForResult(ChoseHospitalActivity.class,bundle,1);
                break;
            case R.id.tv_user:
                // The stored "patientFlow" preference, or "" if none is stored, is passed to the
                // dialog together with "1".
                String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
                final FamilyMemberDialog dialog = new FamilyMemberDialog(this,patientFlow,"1");

                // The gravity is set before show, so the dialog appears anchored to the bottom of
                // the window.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                // Every callback ends by dismissing the dialog. Only the select and manual-input
                // callbacks change the patient fields and the label.
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {

                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean bean) {
                        patientName = bean.getName();
                        patientIdCard = bean.getIdcardNumber();
                        userText.setText(patientName);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAddMember() {
                        // 跳到添加就诊人页面
                        startActivity(AddMemberOfFamilyActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onManualInput(String name, String idCard) {
                        // A typed-in name and id card are stored the same way as a selected
                        // member, and loadData is then called before the dialog closes.
                        patientName = name;
                        patientIdCard = idCard;
                        userText.setText(name);
                        loadData();
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取医院信息
        if(requestCode == 1 && resultCode==100){
            hosName = data.getStringExtra("hosName");
            hosCode = data.getStringExtra("hosCode");
            this.hosText.setText(hosName);
        }
    }

}
