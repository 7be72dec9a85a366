/*
 * Each screen's onCreate runs in a fixed order: setContentView with the subclass layout, bindView,
 * initInjector, initData, and then registration with ActivityMgt. onDestroy hides any progress,
 * calls destroy and unregisters. initInjector here only builds the ActivityModule, so the @Inject
 * fields stay null unless an override injects them, which is why activityMgt and toast are
 * null-checked. Progress uses the dialog from getLoadingDialog when there is one, or else a reused
 * ProgressDialog.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * Screen plumbing: setContentView(getLayoutId()), then bindView, initInjector and initData; clicks
 * are throttled into onSingleClick; destroy() runs from onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /** Clicks on one view closer together than this are dropped. */
    private static final long CLICK_GAP_MS = 500;

    protected ActivityModule activityModule;

    @Inject
    protected Toast toast;
    @Inject
    protected ActivityMgt activityMgt;
    @Inject
    @ForActivity
    protected BmpUtil bmpUtil;

    private ProgressDialog progressDialog;
    private BaseDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // bindView runs before initInjector, so views exist there but injected fields and
        // activityModule are still null.
        bindView(savedInstanceState);
        initInjector();
        initData();
        if (activityMgt != null) {
            activityMgt.add(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(Bundle savedInstanceState);

    protected abstract void onSingleClick(View v);

    public abstract void destroy();

    protected void initInjector() {
        activityModule = new ActivityModule(this);
    }

    protected void initData() {
    }

    public ActivityModule getActivityModule() {
        return activityModule;
    }

    /** The dialog shown by showProgress; null shows the plain progress dialog. */
    protected BaseDialog getLoadingDialog() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    public void bindClickEvent(View v) {
        // Example: two taps 300 ms apart give a single onSingleClick, because throttleFirst passes
        // the first click and drops the rest of its 500 ms window.
        bindClickEventOb(v).subscribe(aVoid -> onSingleClick(v));
    }

    public Observable<Void> bindClickEventOb(View v) {
        return RxView.clicks(v).throttleFirst(CLICK_GAP_MS, TimeUnit.MILLISECONDS);
    }

    public void startAct(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /** Puts the fragment in the container, replacing what was there. */
    public void rplFrag(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** The id of the resource of the given type ("id", "mipmap"...) and name in this app. */
    public Integer getRid(String defType, String name) {
        // Returns 0 when no such resource exists, as Resources.getIdentifier does.
        return getResources().getIdentifier(name, defType, getPackageName());
    }

    @Override
    public void showProgress() {
        // getLoadingDialog is asked again on each call, and hideProgress dismisses the dialog this
        // call showed.
        loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show(this);
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中…");
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            // This form allows dismissing after the activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMsg(CharSequence msg) {
        if (toast == null) {
            // Without an injected toast, one is made once on the application context and reused,
            // so a new message replaces the text shown.
            toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void showMsg(int msgId) {
        showMsg(getString(msgId));
    }

    @Override
    protected void onDestroy() {
        // Runs before destroy, so subclass cleanup never meets an open progress dialog.
        hideProgress();
        destroy();
        if (activityMgt != null) {
            activityMgt.remove(this);
        }
        super.onDestroy();
    }
}
