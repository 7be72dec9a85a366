/*
 * Runs the first-launch guide: four layouts inflated into a ViewPager, with a start button on the
 * last page. initView must run before initData, because initData sets the adapter on the ViewPager
 * that initView looks up. Tapping the start button records that the guide was seen, opens
 * MainActivity and closes the guide.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.adapter.GuidePagerAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private View pageFour;
    private ImageView startButton;
    private List<View> pages = new ArrayList<>();

    @Override
    public void initData(Context context) {
        pageOne = View.inflate(this,R.layout.pager_item_one,null);
        pageTwo = View.inflate(this,R.layout.pager_item_two,null);
        pageThree = View.inflate(this,R.layout.pager_item_three,null);
        pageFour= View.inflate(this,R.layout.pager_item_four,null);
        // Only the fourth page has the start button; the activity is its listener, so taps arrive
        // in widgetClick.
        startButton=pageFour.findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);
        pages.add(pageFour);
        viewPager.setAdapter(new GuidePagerAdapter(pages,this));
    }

    @Override
    public void initView(View contentView) {
        viewPager = findView(R.id.vp_guide);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only this button is handled; other views passed in do nothing.
            case R.id.btn_start: //点击开始
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                // The IsFirst flag is stored as "1" before MainActivity starts, marking the guide
                // as already seen.
                PreferenceUtil.put("IsFirst", "1"); //不是第一次进入
                startActivity(intent);
                // Finishing removes the guide from the back stack, so pressing Back in
                // MainActivity does not return here.
                GuideActivity.this.finish();
                break;
        }
    }

    @Override
    public void readArguments(Bundle b) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
