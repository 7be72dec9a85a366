/*
 * Shows a visit-history screen made of a list of time entries, a message list tied to the chosen
 * entry, and a grid of services. initView binds the views. initData fills the shared `times` list,
 * builds the time adapter and selects entry 0 through selectTime. Selecting an entry marks it in
 * TimeAdapter and rebuilds the message list. Tapping a message opens
 * MedicalHistoryDetailsActivity. initData relies on the views bound in initView, and selectTime
 * relies on timeAdapter already being set.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.MessageAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.ServiceAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.TimeAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;

/**
 * Description : 就诊服务
 */

public class OutpatientServiceActivity extends BaseActivity {
    private LinearLayout backButton;
    private TextView titleView;
    private LinearLayout rightLayout;

    private GridView serviceGrid;
    private ListView timeList;
    private ListView messageList;

    /**
     * One list feeds the time list, every rebuilt message list and the service grid.
     */
    private ArrayList<String> times;

    private TimeAdapter timeAdapter;
    private MessageAdapter messageAdapter;

    @Override
    public void initView(View view) {
        backButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        serviceGrid = findView(R.id.gridView);
        timeList = findView(R.id.lv_time);
        messageList = findView(R.id.lv_message);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        timeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These steps match selectTime: mark the tapped row, redraw, then rebuild the
                // message list and its click handler.
                timeAdapter.setSelectedPosition(position);
                // The list only redraws its rows after the adapter is told that its data changed,
                // so the new selected position would not show without this call.
                timeAdapter.notifyDataSetChanged();
                // A new MessageAdapter is built on every selection, always from the same `times`
                // list and never from the tapped position.
                messageAdapter = new MessageAdapter(OutpatientServiceActivity.this, times);
                messageList.setAdapter(messageAdapter);
                messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        openActivity(MedicalHistoryDetailsActivity.class);
                    }
                });
            }
        });

        serviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void widgetClick(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Marks a row as selected and refreshes the message list. timeAdapter must already exist, or
     * the first call throws.
     */
    private void selectTime(int position) {
        timeAdapter.setSelectedPosition(position);
        timeAdapter.notifyDataSetChanged();
        messageAdapter = new MessageAdapter(OutpatientServiceActivity.this, times);
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openActivity(MedicalHistoryDetailsActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {

        titleView.setText("就诊病史");
        rightLayout.setVisibility(View.GONE);

        // Four fixed entries, so index 0 exists and selectTime(0) below is in range.
        times = new ArrayList<>();
        times.add("555");
        times.add("666");
        times.add("777");
        times.add("888");
        timeAdapter = new TimeAdapter(context, times);
        timeList.setAdapter(timeAdapter);

        // Must come after timeAdapter is assigned just above, because selectTime calls into it
        // straight away.
        selectTime(0);

        // ServiceAdapter takes the list first and the context second, the reverse of the other
        // adapters here.
        ServiceAdapter serviceAdapter = new ServiceAdapter(times, context);
        serviceGrid.setAdapter(serviceAdapter);
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outpatient_service;
    }
}
