/*
 * Shows a fixed grid of cities, each paired with an area code, and returns the one the user taps.
 * initData builds the CityBean list from the two parallel arrays and preselects the first cell.
 * The grid's click listener then saves the choice to preferences, puts the city and code in a
 * result Intent and finishes. The result code depends on the "Location" extra the caller passed,
 * so each caller can tell its own pick apart.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.CityBean;
import com.prirator.medical.zhengjiang.ui.adapter.CityAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class LocationActivity extends BaseActivity

{

    private TextView locationTextView;
    private GridView cityGridView;
    private CityAdapter cityAdapter;
    private LinearLayout backLayout;
    private TextView titleView;
    private LinearLayout rightLayout;
    @SuppressLint("HandlerLeak")
    private String currentCity;
    /**
     * Parallel to cityCodes: the name at index i belongs to the code at index i, so both arrays
     * must keep the same length and order. Index 0 is the "不限" entry with code "0".
     */
    private String[] cityNames = {"不限", "银川", "石嘴山", "吴忠", "固原", "中卫"};
    private String[] cityCodes = {"0", "640100", "640200", "640300", "640400", "640500"};

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        locationTextView = findView(R.id.tv_location);
        backLayout = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        cityGridView = findView(R.id.gv_location);
        locationTextView.setText("正在获取当前位置");
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
        cityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped cell before the screen closes. The area code is saved for
                // every pick; for example, tapping index 3 stores "640300".
                cityAdapter.setSelectedPosition(i);
                CityBean itemAtPosition = (CityBean) cityGridView.getItemAtPosition(i);
                String city = itemAtPosition.getCity();
                String area = itemAtPosition.getAreaCode();
                Intent intent = new Intent();
                Bundle bundle = getIntent().getExtras();
                PreferenceUtil.put("areaCode", area);
                // Picking "不限" stores the last located city as the search location rather than the
                // literal label.
                if (city.equals("不限")) {
                    PreferenceUtil.put("SeacrchLocation", currentCity);
                } else {
                    PreferenceUtil.put("SeacrchLocation", city);
                }
                intent.putExtra("city", city);
                intent.putExtra("cityid", area);
                // Result codes by caller: "Hospital" gives 100, "ChoseHospital" 200 and
                // "HospitalLocation" 300. An unknown name, a missing name or missing extras finish
                // with no result set.
                if (bundle != null) {
                    String classname = bundle.getString("Location");
                    if (classname != null) {
                        switch (classname) {
                            case "Hospital":
                                finishWithResult(intent, 100);
                                break;
                            case "ChoseHospital":
                                finishWithResult(intent, 200);
                                break;
                            case "HospitalLocation":
                                finishWithResult(intent, 300);
                                break;
                        }
                    } else {
                        finish();
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }

    }

    private void finishWithResult(Intent intent, int resultCode) {
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void initData(Context context) {
        // Builds one CityBean for each entry of cityNames, taking the code at the same index, and
        // relies on initView having already bound cityGridView. Position 0 is preselected so "不限"
        // shows as chosen before any tap.
        List<CityBean> list = new ArrayList<>();
        for (int i = 0; cityNames.length > i; i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(cityNames[i]);
            cityBean.setAreaCode(cityCodes[i]);
            list.add(cityBean);
        }
        currentCity = (String) PreferenceUtil.get("Location", "");
        cityAdapter = new CityAdapter(context, list);
        cityGridView.setAdapter(cityAdapter);
        cityAdapter.setSelectedPosition(0);
        rightLayout.setVisibility(View.INVISIBLE);
        this.titleView.setText("定位");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
