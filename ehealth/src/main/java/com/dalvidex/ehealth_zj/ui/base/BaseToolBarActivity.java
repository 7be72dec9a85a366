package com.dalvidex.ehealth_zj.ui.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_zj.R;

/**
 * A screen under a toolbar: the layout of getLayoutId() goes below it. The title comes from
 * getTitleTx() once initData has run (centred if setTitleInCenter() was called), the menu from
 * getTitleMenu() (also then); the back arrow closes the screen.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    protected Toolbar mToolbar;

    private TextView titleTv;
    private boolean titleInCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the menu once the screen is injected and its data read (bindMenuView may show them)
        if (getTitleMenu() != 0) {
            mToolbar.inflateMenu(getTitleMenu());
            bindMenuView(mToolbar.getMenu());
        }
        changeTitleTx();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_toolbar);
        ViewGroup content = findViewById(R.id.toolbar_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        mToolbar = findViewById(R.id.toolbar);
        titleTv = findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        View leftTx = findViewById(R.id.toolbar_left_tx);
        bindClickEvent(leftTx);
    }

    /** The toolbar's title; by default the app's name. */
    protected String getTitleTx() {
        return getString(R.string.app_name);
    }

    protected void setTitleInCenter() {
        titleInCenter = true;
    }

    /** The menu shown in the toolbar; 0 for none. */
    protected int getTitleMenu() {
        return 0;
    }

    /** Called once the toolbar's menu is inflated. */
    protected void bindMenuView(Menu menu) {
    }

    /** Shows getTitleTx() again. */
    protected void changeTitleTx() {
        String title = getTitleTx();
        titleTv.setText(titleInCenter ? title : "");
        mToolbar.setTitle(titleInCenter ? "" : title);
    }
}
