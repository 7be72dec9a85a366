/*
 * Shows one appointment's full details and lets the user cancel it. Every value comes from the
 * launch bundle in readArguments, and initData then fills the views, loading the doctor photo with
 * Picasso and masking the ID card and phone number. Tapping the action button shows a loading
 * dialog and hands the appointment to RegistrationDetailsPresenter. The presenter's answers come
 * back through the RegistrationDetailsView methods, which close that dialog and, on success,
 * announce the change and turn the button into an inert cancelled label.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirator.medical.core.event.HeadPhotoChangeEvent;
import com.prirator.medical.app.mvp.presenter.RegistrationDetailsPresenter;
import com.prirator.medical.app.mvp.view.RegistrationDetailsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 挂号详情页面
 */

public class MyRegistrationDetailsActivity extends BaseMvpActivity<RegistrationDetailsPresenter,RegistrationDetailsView>
        implements RegistrationDetailsView{

    private TextView payButton;
    private CircleImageView doctorHead;
    private TextView doctorName;
    private TextView deptName;
    private TextView hospitalName;
    private TextView registerTimeView;
    private TextView registerTypeView;
    private TextView takeCodeView;
    private TextView takeTimeView;
    private TextView moneyView;
    private TextView patientNameView;
    private TextView patientIdCardView;
    private TextView phoneView;

    /**
     * Created in initView, and getPresenter returns this same instance.
     */
    private RegistrationDetailsPresenter presenter;
    /**
     * Created only on a pay-button click. showError, showLoading, hideLoading, restoreStatus and
     * cancelSuccess all call it directly, so they expect a request to have been started.
     */
    private Dialog loadingDialog;
    private String reserveCode;
    private String idNum;
    private String depName;
    private String hosCode;
    private String photoUrl;
    private String docName;
    private String hosName;
    private String patientName;
    private String mobile;
    private String clinicTime;
    private String startTime;
    private String endTime;
    private String verifyCode;
    private String registerFee;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_registration_detail;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        presenter = new RegistrationDetailsPresenter();

        doctorHead = findView(R.id.iv_doctor_head);
        doctorName = findView(R.id.tv_doctor_name);
        deptName = findView(R.id.tv_ke_shi);
        hospitalName = findView(R.id.tv_hospital);
        registerTimeView = findView(R.id.tv_register_time);
        registerTypeView = findView(R.id.tv_register_type);
        takeCodeView = findView(R.id.tv_take_code);
        takeTimeView = findView(R.id.tv_take_time);
        moneyView = findView(R.id.tv_money);
        payButton = findView(R.id.tv_pay);
        patientNameView = findView(R.id.tv_name);
        patientIdCardView = findView(R.id.tv_id_card);
        phoneView = findView(R.id.tv_phone_numb);

    }

    @Override
    public void setListeners() {
        payButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_pay://退号
                // A new dialog is made on every tap, and the field always points at the latest
                // one, which the callbacks dismiss.
                loadingDialog = AppUtils.getDialog(this, "加载中");
                loadingDialog.show();
                // Passes the patient's ID card, hospital code, reservation code and patient name,
                // with 0 as the last argument; the outcome arrives later through cancelSuccess,
                // showError or restoreStatus.
                presenter.pay(idNum,hosCode,reserveCode,patientName,0);
                break;
                default:break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("挂号详情");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void showError(String error) {
        loadingDialog.dismiss();
        showToast(error);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void cancelSuccess(String mesg, int resultCode) {
        loadingDialog.dismiss();
        // Posts a HeadPhotoChangeEvent(true) on the default EventBus so any subscriber elsewhere
        // can react to the cancellation.
        EventBus.getDefault().post(new HeadPhotoChangeEvent(true));
        // Resources are taken from the application object, not this activity; the gray background
        // and dark text mark the button as done.
        payButton.setBackground(BaseApplication.getApplication().getResources().
                getDrawable(R.drawable.background_gray_5_radius));
        payButton.setTextColor(BaseApplication.getApplication().getResources().
                getColor(R.color.black_6));
        payButton.setText("已退约");
        // Removing the listener stops a second cancel request from this screen.
        payButton.setOnClickListener(null);
        showToast(mesg);
    }

    @Override
    public void restoreStatus() {
        // Only closes the dialog; the button keeps its original look and listener, so the user can
        // tap it again.
        loadingDialog.dismiss();
    }

    @Override
    public RegistrationDetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void readArguments(Bundle bundle) {
        reserveCode = bundle.getString("reserveCode");
        idNum = bundle.getString("idnum");
        depName = bundle.getString("depName");
        docName = bundle.getString("docName");
        hosName = bundle.getString("hosName");
        patientName = bundle.getString("name");
        photoUrl = bundle.getString("photo");
        mobile = bundle.getString("mobile");
        clinicTime = bundle.getString("clinicTime");
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        verifyCode = bundle.getString("verifyCode");
        registerFee = bundle.getString("registerFee");
        hosCode = bundle.getString("hosCode");
    }

    @Override
    public void initData(Context context) {
        // Picasso loads the photo into the round head view asynchronously and shows the default
        // doctor image if the load fails.
        RequestCreator placeholder = Picasso.with(context).load(photoUrl);
        placeholder.error(R.mipmap.doctor_no_more);
        placeholder.into(doctorHead);
        doctorName.setText(docName);
        deptName.setText(depName);
        hospitalName.setText(hosName);
        takeCodeView.setText(verifyCode);
        takeTimeView.setText(clinicTime);
        // The fee string is shown after a yuan sign exactly as received, with no number
        // formatting.
        moneyView.setText("￥" + registerFee);
        patientNameView.setText(patientName);
        // The type label is fixed text and does not come from the bundle.
        registerTypeView.setText("专家号");
        // Masked through StringFormatUtils before display, so these views never show the full ID
        // card or phone number.
        patientIdCardView.setText(StringFormatUtils.Companion.EncodeIDCard(idNum));
        phoneView.setText(StringFormatUtils.Companion.EncodePhone(mobile));
        // clinicTime must be in yyyy-MM-dd form: it is turned into MM/dd for the date part and
        // into a weekday by getWeek.
        String timeStart = TimeUtils.conversionDate("yyyy-MM-dd", "MM/dd", clinicTime);
        String timeEnd = TimeUtils.getWeek("yyyy-MM-dd", clinicTime);
        // The label joins the date, weekday and start time with no separators, then adds a hyphen
        // and the end time.
        registerTimeView.setText(timeStart + timeEnd + startTime + "-" + endTime);
    }
}
