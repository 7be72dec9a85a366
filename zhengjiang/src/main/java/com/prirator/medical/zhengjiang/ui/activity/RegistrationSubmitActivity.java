/*
 * Confirms a registration before it is placed. readArguments keeps the chosen slot's details from
 * the intent. initData shows them together with the logged-in user's saved name, id and phone. The
 * submit button branches on whether the visit date is today: a same-day visit goes to the
 * pay-method screen, and a later date is submitted through RegistrationSubmitPresenter. Tapping
 * the family row opens a member picker whose choice replaces userName, idCard and phone for both
 * paths. The presenter's success and failure callbacks both open SubscribeSuccessActivity, with a
 * "success" value of "1" or "0".
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.RegistrationSubmitPresenter;
import com.prirator.medical.core.mvp.presenter.ReservationPresenter;
import com.prirator.medical.core.mvp.view.LoadingView;
import com.prirator.medical.core.mvp.view.RegistrationSubmitView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.bean.RegistrationSubmitBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class RegistrationSubmitActivity extends BaseMvpActivity<RegistrationSubmitPresenter, RegistrationSubmitView>
        implements RegistrationSubmitView<RegistrationSubmitBean>, LoadingView {

    private RegistrationSubmitPresenter presenter;
    private ReservationPresenter reservationPresenter;
    /**
     * Created anew on each submit click, so the dismiss calls in the callbacks and in hideLoading
     * act on the dialog from the latest click.
     */
    private Dialog loadingDialog;
    /**
     * Read from preferences in initView, then passed both to the family-member dialog and to the
     * submit request.
     */
    private String patientFlow;

    private TextView familyText;
    private TextView hosNameText;
    private TextView docNameText;
    private TextView depNameText;
    private TextView registerTimeText;
    private TextView registerFreeText;
    private TextView kindlyReminderText;
    private LinearLayout submitLayout;
    private TextView submitText;

    private String depName;
    private String docName;
    private String hosName;
    private String schCode;
    private String workTime;
    private String workDate;
    private String week;
    private String time;
    private String takeTime;
    private String charge;
    private String segFlow;
    private String hosCode;
    private String mType;
    private String userName;
    private String registerDate;
    private String idCard;
    private String phone;

    private LinearLayout doctorLayout;
    /**
     * A single Bundle reused by both result callbacks, so keys from an earlier result stay in it.
     * For example, after a failure and then a success, "message" is still present alongside
     * "success" = "1".
     */
    private Bundle submitExtras;
    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_submit;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View mRootView) {
        // Only reservationPresenter is attached to this activity here; presenter is returned from
        // getPresenter.
        presenter = new RegistrationSubmitPresenter();
        reservationPresenter = new ReservationPresenter();
        reservationPresenter.attachView(this);
        submitExtras = new Bundle();
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        familyText = findView(R.id.tv_family);
        hosNameText = findView(R.id.tv_hos_name);
        docNameText = findView(R.id.tv_doc_name);
        depNameText = findView(R.id.tv_dep_name);
        registerTimeText = findView(R.id.tv_register_time);
        registerFreeText = findView(R.id.tv_register_free);
        kindlyReminderText = findView(R.id.tv_kindly_reminder);
        submitLayout = findView(R.id.btn_click);
        submitText = findView(R.id.tv);
        doctorLayout = findView(R.id.mDocLayout);
    }

    @Override
    public void setListeners() {
        submitLayout.setOnClickListener(this);
        familyText.setOnClickListener(this);
    }

    @Override
    public void readArguments(Bundle intentExtras) {

        // Each value is stored as given; a key missing from the intent leaves its field null.
        depName = intentExtras.getString("depName");
        docName = intentExtras.getString("docName");
        hosName = intentExtras.getString("hosName");
        schCode = intentExtras.getString("schCode");
        workTime = intentExtras.getString("workTime");
        workDate = intentExtras.getString("workDate");
        week = intentExtras.getString("week");
        time = intentExtras.getString("time");
        takeTime = intentExtras.getString("takeTime");
        charge = intentExtras.getString("charge");
        segFlow = intentExtras.getString("segFlow");
        hosCode = intentExtras.getString("hosCode");
        mType = intentExtras.getString("mType");

    }

    @Override
    public void initData(Context context) {
        userName = (String) PreferenceUtil.get("UserName", "");
        idCard = (String) PreferenceUtil.get("IdCardNumber", "");
        phone = (String) PreferenceUtil.get("Phone", "");
        // workDate goes through TimeUtils with the yyyy-MM-dd pattern both ways. The result is
        // shown on screen and is the value both "today" comparisons use.
        registerDate = TimeUtils.time(TimeUtils.data("yyyy-MM-dd", workDate), "yyyy-MM-dd");
        depNameText.setText(depName);
        docNameText.setText(docName);
        hosNameText.setText(hosName);
        registerFreeText.setText(charge);
        registerTimeText.setText(registerDate);
        familyText.setText(userName);
        // The doctor row is shown only when mType is exactly "2". A null, empty or any other value
        // hides it, and the isEmpty check keeps a null mType from reaching equals.
        if (!TextUtils.isEmpty(mType) && mType.equals("2")) {
            doctorLayout.setVisibility(View.VISIBLE);
        } else {
            doctorLayout.setVisibility(View.GONE);
        }
        kindlyReminderText.setText("① 目前手机挂号缴费业务均为自费支付\n" +
                "② 若您是初诊用户，请您先在院内完成注册，方可使用在线挂号业务\n" +
                "③ 如您尚未办理就诊卡或就诊卡无身份信息，请先至人工窗口办卡或补录");
        String todayDateTime = TimeUtils.getTodayDateTime("yyyy-MM-dd");
        // The button label follows the same comparison that widgetClick repeats, so the label and
        // the action agree unless the day changes while the screen is open.
        if (TimeUtils.isDateTheSame(registerDate, todayDateTime, "yyyy-MM-dd")) {
            submitText.setText("确认支付");
        } else {
            submitText.setText("确认预约");
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setPic(R.mipmap.left);
        mToolbarHelper.setTitle("就诊信息确认");
        mToolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Adds a menu item that opens KindlyReminderActivity.
        mToolbarHelper.setMenuTitle("1", "就诊须知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KindlyReminderActivity.class);
            }
        }, 0, 0);
    }

    @Override
    public RegistrationSubmitPresenter getPresenter() {
        return presenter;
    }

    /**
     * 提交挂号接口回调成功
     */
    @Override
    public void onSubmitSuccess(RegistrationSubmitBean data) {
        // Forwards the server's reservation data plus the slot strings from the intent. "success"
        // is set to "1" here and to "0" in onSubmitFailed.
        RegistrationSubmitBean.DataBean reservationInfo = data.getData();
        submitExtras.putSerializable("reservationInfo", reservationInfo);
        submitExtras.putString("workTime", workTime);
        submitExtras.putString("workDate", workDate);
        submitExtras.putString("week", week);
        submitExtras.putString("time", time);
        submitExtras.putString("takeTime", takeTime);
        submitExtras.putString("charge", charge);
        submitExtras.putString("success", "1");
        loadingDialog.dismiss();
        startActivity(SubscribeSuccessActivity.class, submitExtras);
    }

    @Override
    public void onRequestError() {
        // Only closes the dialog; the user stays on this screen and can submit again.
        loadingDialog.dismiss();
    }

    /**
     * 提交挂号接口回调失败
     */
    @Override
    public void onSubmitFailed(String message) {
        loadingDialog.dismiss();
        submitExtras.putString("success","0");
        submitExtras.putString("message",message);
        startActivity(SubscribeSuccessActivity.class,submitExtras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the screen closes before any submit click has
        // created the dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                loadingDialog = AppUtils.getDialog(this, "加载中");
                loadingDialog.show();
                String todayDateTime = TimeUtils.getTodayDateTime("yyyy-MM-dd");
                boolean isToday = TimeUtils.isDateTheSame(registerDate, todayDateTime, "yyyy-MM-dd");
                // A same-day visit makes no request, so the dialog shown just above is dismissed
                // at once. The pay screen gets payType "0" and the person currently selected.
                if (isToday) {
                    // 当天挂号: 取号支付 (the "确认支付" button)
                    loadingDialog.dismiss();
                    Bundle payExtras = new Bundle();
                    payExtras.putString("payType", "0");
                    payExtras.putString("schCode", schCode);
                    payExtras.putString("charges", charge);
                    payExtras.putString("segFlow", segFlow);
                    payExtras.putString("hosCode", hosCode);
                    payExtras.putString("idCardNumber", idCard);
                    payExtras.putString("phone", phone);
                    payExtras.putString("userName", userName);
                    startActivity(ChosePayMethodActivity.class, payExtras);
                    // Leaves the switch so that submitRegistration is not also called.
                    break;
                }
                // 下订单
                submitRegistration();
                break;

            case R.id.tv_family:
                //家庭成员弹框
                final FamilyMemberDialog dialog = new FamilyMemberDialog(this, patientFlow, "2");
                // Gravity is set on the dialog's window before show, and the listener is attached
                // right after.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean familyMember) {
                        // The picked member replaces the person used by both the pay path and
                        // submitRegistration; patientFlow stays as read from preferences.
                        userName = familyMember.getName();
                        idCard = familyMember.getIdcardNumber();
                        phone = familyMember.getMobile();
                        familyText.setText(userName);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAddMember() {
                        // Opening the add-member screen does not change the current person.
                        startActivity(AddMemberOfFamilyActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onManualInput(String content, String idCard) {
                        // The typed name and id are not applied here; the current person stays as
                        // it was.
                        dialog.dismiss();
                    }
                });

                break;

            default:
                break;
        }
    }

    // 提交预约
    public void submitRegistration() {
        // For time "x-y", timeType is "x" and realTime is "y", and parts after a second "-" are
        // dropped. A time without "-" makes timeArray[1] throw ArrayIndexOutOfBoundsException, and
        // a null time throws NullPointerException.
        String[] timeArray = time.split("-");
        String timeType = timeArray[0];
        String realTime = timeArray[1];
        // Sends the person currently selected, which may have been changed by the family picker,
        // together with patientFlow from preferences.
        presenter.submit(hosCode, idCard, phone, userName, schCode, segFlow, patientFlow, timeType, realTime);
    }

    @Override
    public void hideLoading() {
        // Acts on the dialog from the latest submit click; before any click, loadingDialog is
        // null.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

}
