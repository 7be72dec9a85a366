/*
 * Shows the account card and a set of account entries on the mine tab. The presenter fills the
 * card through updateUserView. That read is requested in initData, each time the tab becomes
 * visible, and after any screen started from here returns. Entries tied to the account check login
 * first and otherwise open the login screen with REQ_LOGIN; the settings screen is started with
 * REQ_SETTING.
 */
package com.dalvidex.ehealth_zj.ui.home.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.home.MainContract;
import com.dalvidex.ehealth_zj.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_zj.ui.home.SettingActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_zj.ui.home.p.MinePresenter;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientDetailActivity;

import javax.inject.Inject;

/**
 * 我的: the user card (tap it to log in) and the settings. The card is read again when a login
 * (2000) or a logout (2001) comes back, and whenever the tab is shown (a login through another tab's gate).
 */
public class MineFragment extends BaseFragment implements MainContract.MineView {
    private static final int REQ_LOGIN = 1000;
    /**
     * REQ_SETTING + 1, that is 1002, is the request code used for the card screen.
     */
    private static final int REQ_SETTING = 1001;

    @Inject
    MinePresenter presenter;

    private ImageView userIv;
    private TextView userNameTv;
    private TextView userTelTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        userIv = findView(R.id.mine_user_iv);
        userNameTv = findView(R.id.mine_user_name_tv);
        userTelTv = findView(R.id.mine_user_tel_tv);
        bindClickEvent(findView(R.id.mine_user_ll));
        bindClickEvent(findView(R.id.mine_setting_tv));
        bindClickEvent(findView(R.id.mine_report_tv));
        bindClickEvent(findView(R.id.mine_health_record_tv));
        bindClickEvent(findView(R.id.mine_reg_his_tv));
        bindClickEvent(findView(R.id.mine_patient_tv));
        bindClickEvent(findView(R.id.mine_card_tv));
    }

    @Override
    protected void initData() {
        presenter.initUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.initUserInfo();
        }
    }

    @Override
    public void updateUserView(int accountType, String name, String tel) {
        // accountType goes straight to setImageResource, so the presenter must pass a drawable
        // resource id here, not an account code.
        userIv.setImageResource(accountType);
        userNameTv.setText(name);
        userTelTv.setText(tel);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.mine_user_ll:
                // When already logged in, tapping the card does nothing.
                if (!presenter.isLogin()) {
                    presenter.turnToLoginUI(this, REQ_LOGIN);
                }
                break;
            case R.id.mine_report_tv:
            case R.id.mine_health_record_tv:
                if (!presenter.isLogin()) {
                    presenter.turnToLoginUI(this, REQ_LOGIN);
                } else {
                    // Both entries share this case; the view id decides between reports and the
                    // health record.
                    startActivity(new Intent(getActivity(), v.getId() == R.id.mine_report_tv ? MyReportActivity.class : HealthRecordActivity.class));
                }
                break;
            case R.id.mine_reg_his_tv:
            case R.id.mine_patient_tv:
            case R.id.mine_card_tv:
                if (!presenter.isLogin()) {
                    presenter.turnToLoginUI(this, REQ_LOGIN);
                } else if (v.getId() == R.id.mine_reg_his_tv) {
                    startActivity(new Intent(getActivity(), RegHisActivity.class));
                } else if (v.getId() == R.id.mine_patient_tv) {
                    PatientActivity.startFor(getActivity());
                } else {
                    // the holder's own cards: the account's user is its first patient
                    UserLogin user = presenter.getCurUser();
                    // The card screen takes a Patient, so one is built from the logged-in user's
                    // name, id number and phone; getCurUser is reached only after isLogin()
                    // returned true.
                    Patient self = new Patient();
                    self.setPatientName(user.getName());
                    self.setPatientID(user.getIdNo());
                    self.setPatientPhoneNum(user.getPhoneNumber());
                    // Started with 1002 (REQ_SETTING + 1), so its return also reaches
                    // onActivityResult and re-reads the card.
                    PatientDetailActivity.startFor(this, self, REQ_SETTING + 1);
                }
                break;
            case R.id.mine_setting_tv:
                // Settings is started for a result so that returning from it, for example after
                // its logout, re-reads the card.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), REQ_SETTING);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked: any return re-reads the card, a cancelled
        // login included.
        presenter.initUserInfo();
    }

    @Override
    public void destroy() {
        // Detaches this view from the presenter it used in initData and onHiddenChanged.
        presenter.detachView();
    }
}
