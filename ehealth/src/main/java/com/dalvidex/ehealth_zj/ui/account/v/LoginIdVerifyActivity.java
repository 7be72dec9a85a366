/*
 * Page where a user enters a name and an ID number before moving on to the lock set page. The
 * phone number comes in through the "phone" extra, and a watcher on the ID field shows or hides
 * the clear button. The finish button validates the input and checks the age derived from the ID
 * number before it starts LoginLockSetActivity. A login_suc result from that page is passed back
 * to the caller and closes this page.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.IDCardUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * @description 完善信息页面
 */

public class LoginIdVerifyActivity extends BaseToolBarActivity {
    /**
     * Package-private rather than private, so the injector in this package can assign it directly.
     */
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    private EditText nameEt, idNoEt;
    private ImageView clearBtn;
    /**
     * Stays null when the page starts without a "phone" extra, and is passed on as-is to the lock
     * set page.
     */
    private String userPhone;

    public static void startForResult(Activity act, String phone, int reqCode) {
        Intent mIntent = new Intent();
        mIntent.setClass(act, LoginIdVerifyActivity.class);
        // This key must match the one read in initData.
        mIntent.putExtra("phone", phone);
        act.startActivityForResult(mIntent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_id_verify;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "完善信息";
    }

    @Override
    protected void initInjector() {
        // The component's inject(this) fills tasksRepository and accountPresenter, so both are
        // null until this method has run.
        super.initInjector();
        DaggerAccountComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(activityModule)
                .accountModule(new AccountModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bindView(Bundle bundle) {
        nameEt = findView(R.id.id_verify_user_name);
        idNoEt = findView(R.id.id_verify_user_id);
        clearBtn = findView(R.id.iv_clear);
        bindClickEvent(clearBtn);
        bindClickEvent(findView(R.id.id_verify_finish_btn));
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("phone")) {
            userPhone = getIntent().getStringExtra("phone");
        }

        // Each text change is mapped to a String; an empty ID field hides clearBtn (GONE) and any
        // text shows it.
        Subscription idNoEtSub = RxTextView.textChanges(idNoEt).map(s -> s.toString()).subscribe(editable -> clearBtn.setVisibility(AppUtil.isEmpty(editable) ? View.GONE : View.VISIBLE));
        tasksRepository.addLifeCycleTask(idNoEtSub);
    }

    /**
     * @description 页面数据合法化校验
     */
    private boolean checkInput(EditText... editTexts) {
        // Fields are checked in the order passed. The first one whose trimmed text is empty shows
        // its own hint and ends the check, so a field holding only spaces counts as empty. Passing
        // no fields returns true.
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showMsg(editText.getHint());
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text also fires the watcher from initData, which then hides
                // clearBtn.
                idNoEt.setText("");
                break;
            case R.id.id_verify_finish_btn:
                if (checkInput(nameEt, idNoEt)) {
                    int age = IDCardUtil.getAgeByUserId(idNoEt.getText().toString());
                    // An age of 15 takes the guardian path with a local Response coded 1035, whose
                    // callback passes the guardian ID to startUserPwdSet; an age of 16 or more
                    // starts it with an empty guardian.
                    if (age < 16) {
                        Response rsp = new Response();
                        rsp.setRspCode(1035);
                        accountPresenter.checkIdNoUnderAge(this, rsp, guarderIdNo -> {// 绑定未成年用户子父关系
                            startUserPwdSet(guarderIdNo);
                        });
                    } else {
                        startUserPwdSet("");
                    }
                }
                break;
        }
    }

    /**
     * 跳转到登录锁设置页面
     */
    final void startUserPwdSet(String guarder) {
        // Request code login must match the case in onActivityResult.
        LoginLockSetActivity.startForResult(this, nameEt.getText().toString(), idNoEt.getText().toString(),
                userPhone, guarder, "", AppConstant.ActReqCode.login, AppConstant.ActStartIntent.LockType.新用户);
    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.login:
                // Only result login_suc is passed back, with its data, and closes this page; any other
                // result leaves it open.
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    // setResult comes before finish, so the page that started this one receives
                    // login_suc and the same Intent.
                    setResult(AppConstant.ActResCode.login_suc, data);
                    finish();
                }
                break;
        }
    }
}
