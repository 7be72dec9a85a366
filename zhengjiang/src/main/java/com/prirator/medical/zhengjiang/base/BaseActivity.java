/*
 * Builds each screen in a fixed order and keeps it registered in AppManager from onCreate until
 * onDestroy. onCreate reads the extras and wraps the content in the activity_base LinearLayout
 * under its toolbar. It then calls setupToolbar, initView, onViewReady, initData, setListeners and
 * onStarted, so each step can use what the earlier ones set up. Clicks on views that take this
 * activity as their listener reach widgetClick. The start and close helpers build Intents or call
 * finish, and closing by class goes through AppManager.
 */
package com.prirator.medical.zhengjiang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Every screen's base: builds the screen in a fixed order (extras, layout under the title bar,
 * title bar, views, data, listeners, first load) and forwards clicks to widgetClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * getClass() returns the runtime subclass, so each screen's TAG is its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView(View contentView);

    public abstract void initData(Context context);

    public abstract void widgetClick(View v);

    /** Receives the intent's extras; never null. */
    public void readArguments(Bundle arguments) {
    }

    /**
     * Called once with a helper for the base toolbar, after setContentView and before initView;
     * the default leaves the toolbar as it was inflated.
     */
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
    }

    /** A view to show in place of getLayoutId's layout; null keeps the layout. */
    public View getCustomView() {
        return null;
    }

    public void setListeners() {
    }

    /** The screen's (re)load. */
    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early return below, so a screen with no layout is still tracked
        // until onDestroy removes it.
        AppManager.getInstance().addActivity(this);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        readArguments(extras == null ? new Bundle() : extras);
        View content = getCustomView();
        int layoutId = getLayoutId();
        // With neither a custom view nor a layout id, nothing is inflated and none of the later
        // hooks run: no initView, no listeners and no first load.
        if (content == null && layoutId == 0) {
            return;
        }
        // Inflated with a null parent because setContentView below attaches it to the window.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        if (content == null) {
            content = LayoutInflater.from(this).inflate(layoutId, root, false);
        }
        // A height of 0 with weight 1 makes the content fill all the space the toolbar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setupToolbar(new ToolbarHelper(root.findViewById(R.id.base_toolbar)));
        initView(content);
        onViewReady();
        initData(this);
        setListeners();
        onStarted();
    }

    /** After initView: the MVP base attaches its presenter here. */
    void onViewReady() {
    }

    /** After setListeners: the MVP base starts the first load here. */
    void onStarted() {
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned, and an unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> cls) {
        startActivity(cls);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(cls, bundle, requestCode);
    }

    /** Starts the screen on top of a cleared task. */
    public void startNewActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivityAndFinish(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    public void closeActivity() {
        finish();
    }

    /** Closes every open screen of the given class. */
    public void closeActivity(Class<?> cls) {
        // Every tracked instance of cls is finished, including this screen when cls is its own
        // class.
        AppManager.getInstance().finishActivity(cls);
    }

    public void finishActivity(Class<?> cls) {
        closeActivity(cls);
    }

    /**
     * Only closes the screens of cls, exactly as closeActivity(cls) does; it starts no new screen.
     */
    public void restartActivity(Class<?> cls) {
        closeActivity(cls);
    }

    public void goBack() {
        finish();
    }

    public void closePage() {
        finish();
    }

    public void finishPage() {
        finish();
    }
}
