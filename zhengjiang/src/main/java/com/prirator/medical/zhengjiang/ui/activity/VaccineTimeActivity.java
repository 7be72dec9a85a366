/*
 * Loads a vaccine schedule from the bundled asset "vaccine.json" and shows it in a list. initView
 * must run before initData, because initData hands the parsed list to the ListView that initView
 * looks up. The toolbar shows a back icon and a title, and its click closes this activity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.VaccineBean;
import com.prirator.medical.zhengjiang.ui.adapter.VaccineAdapter;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class VaccineTimeActivity extends BaseActivity {


    /**
     * Set only in initData, and only when the whole asset reads and parses without an exception;
     * otherwise it stays null.
     */
    private List<VaccineBean> vaccineList;
    private ListView listView;

    @Override
    public void readArguments(Bundle savedInstanceState) {



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_time;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        listView = findView(R.id.listView1);
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
       // Back icon and title; the click handler below closes this activity through the base class.
       helper.setPic(R.mipmap.left);
       helper.setTitle("疫苗时间表");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(VaccineTimeActivity.class);

            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public  void initData(Context context){
        String json ="";
        // try-with-resources closes the asset stream on both the normal path and the exception
        // path.
        try (InputStream inputStream = getResources().getAssets().open("vaccine.json")) {
            InputStreamReader reader = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(reader);
            String line = "";
            while ((line = br.readLine()) != null) {
                // Line breaks are dropped while joining; JSON parsing does not need them.
                json += line;
            }
            vaccineList = GsonUtils.fromJsonList(json, VaccineBean.class);
        }catch (Exception e){
            // a missing or malformed asset leaves the list unset
        }
      // Runs after the try block, so the list always gets an adapter, even when reading or parsing
      // failed.
      VaccineAdapter vaccineAdapter =  new VaccineAdapter(context,vaccineList);
        listView.setAdapter(vaccineAdapter);
    }
}
