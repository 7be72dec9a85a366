/*
 * Two-list symptom picker. The first list holds symptom groups read from the local database and
 * sorted by body-part flow. Choosing a group marks it in SymptomAdapter, scrolls the first list
 * and asks SymptomListPresenter for that group's records, using the gender from the extras. The
 * group is chosen at start from the "bodyNameById" index and later by a tap. showBodyParts fills
 * the second list, and a tap there hands the symptom to the presenter. openSymptomResult starts
 * SymptomResultActivity with the symptom's flow and name.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirator.medical.common.db.DbHelper;
import com.prirator.medical.common.mvp.presenter.SymptomListPresenter;
import com.prirator.medical.common.mvp.view.SymptomListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.BodyPartsListBean;
import com.prirator.medical.zhengjiang.bean.SymptomListsBean;
import com.prirator.medical.zhengjiang.ui.adapter.BodyPartAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.SymptomAdapter;
import com.prirator.medical.zhengjiang.utils.DbUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能：症状列表界面
 */
public class SymptomListActivity extends BaseMvpActivity<SymptomListPresenter,SymptomListView> implements SymptomListView<BodyPartsListBean>{

    private ListView symptomListView;
    private ListView bodyPartListView;
    /**
     * Created in initView and returned by getPresenter.
     */
    private SymptomListPresenter presenter;
    private SymptomAdapter symptomAdapter;
    /**
     * Read with getInt, so it is 0 if the extra is missing; it is sent with every body-part
     * request.
     */
    private int gender;
    private DbUtils dbUtils;
    /**
     * Filled and sorted in initView; positions in the first list match indexes here, which
     * scrollToPosition and initData check against.
     */
    private List<SymptomListsBean> symptomLists;
    /**
     * A position in the sorted list, not an id lookup; a missing extra gives 0, which selects the
     * first group.
     */
    private int bodyNameById;
    private BodyPartAdapter bodyPartAdapter;
    /**
     * One Bundle is reused for each openSymptomResult, so its two keys are overwritten on every
     * launch.
     */
    private Bundle arguments;

    @Override
    public void initView(View view) {
        presenter = new SymptomListPresenter();
        arguments = new Bundle();
        DbHelper dbHelper = new DbHelper(BaseApplication.getApplication());
        dbUtils = new DbUtils(dbHelper);
        // This must run before initData, which builds the adapter from symptomLists and indexes
        // into it with bodyNameById.
        sortSymptoms();
        symptomListView = findView(R.id.lv_fist);
        bodyPartListView = findView(R.id.lv_two);
    }

    //一级菜单按部位编号排序
    private void sortSymptoms() {
        // The list returned by queryData is sorted in place, and that order defines every position
        // used later.
        symptomLists = dbUtils.queryData();
        Collections.sort(symptomLists, new Comparator<SymptomListsBean>() {
            @Override
            public int compare(SymptomListsBean lhs, SymptomListsBean rhs) {
                // Subtraction gives ascending order by flow: flows 3 and 1 compare as 2, so 1
                // comes first. Collections.sort is stable, so equal flows keep their database
                // order.
                int a = lhs.getBodyPartsFlow() - rhs.getBodyPartsFlow();
                if (a == 0) {
                    a = lhs.getBodyPartsFlow() - rhs.getBodyPartsFlow();
                }
                return  a;
            }
        });
    }

    @Override
    public void setListeners() {
        symptomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置一级选中项目为选中
                symptomAdapter.setSelectedPosition(position);
                // A tap scrolls to the tapped row itself, unlike the initial selection, which
                // scrolls one row further.
                scrollToPosition(position);
                symptomAdapter.notifyDataSetChanged();
                //一级菜单点击事件
                SymptomListsBean itemAtPosition = (SymptomListsBean) symptomListView.getItemAtPosition(position);
                int bodyFlow = itemAtPosition.getBodyPartsFlow();
                // Requests the second list for the tapped group's flow.
                presenter.getBodyPartsList(gender,bodyFlow);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    private void scrollToPosition(final int position){
        // Posted so the scroll runs after the list has taken the adapter set in initData.
        // Positions past the end are clamped to the last index.
        symptomListView.post(new Runnable() {
            @Override
            public void run() {
                // With 5 groups, a request for position 5 scrolls to index 4.
                if (position < symptomLists.size()){
                    symptomListView.smoothScrollToPosition(position);
                }else {
                    symptomListView.smoothScrollToPosition(symptomLists.size() - 1);
                }
            }
        });
    }

    /**
     * Called from initData for the starting group. It scrolls to the row after it so the next
     * group also shows: position 2 scrolls to row 3, and the last row is clamped to itself.
     */
    private void selectBodyPart(int position){
        symptomAdapter.setSelectedPosition(position);
        //一级菜单跳转到下一个
        scrollToPosition(position + 1);
        symptomAdapter.notifyDataSetChanged();
        //一级菜单点击事件
        SymptomListsBean itemAtPosition = (SymptomListsBean) symptomListView.getItemAtPosition(position);
        int bodyFlow = itemAtPosition.getBodyPartsFlow();
        presenter.getBodyPartsList(gender,bodyFlow);
    }

    @Override
    public SymptomListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("症状列表");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_symptom_list;
    }

    @Override
    public void readArguments(Bundle bundle) {
        bundle.getString("bodyName");
        gender = bundle.getInt("gender");
        bodyNameById = bundle.getInt("bodyNameById");
    }


    @Override
    public void restoreStatus() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void initData(Context context) {
        // The adapter wraps the sorted list, so adapter positions and symptomLists indexes agree.
        symptomAdapter = new SymptomAdapter(this,symptomLists);
        symptomListView.setAdapter(symptomAdapter);
        // With 6 groups, indexes 0–5 are selected and 6 or more shows the toast and finishes. With
        // an empty list, size-1 is -1, so every non-negative index finishes.
        if (bodyNameById > symptomLists.size()-1){
            showToast("暂无该部位症状");
            finish();
        }else {
            selectBodyPart(bodyNameById);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showBodyParts(BodyPartsListBean bean) {
        // Each call builds a new adapter and item listener for the second list, replacing the
        // previous group's ones.
        List<BodyPartsListBean.RecordBean> listBeen = bean.getRecord();
        bodyPartAdapter = new BodyPartAdapter(getApplicationContext(),listBeen);
        bodyPartListView.setAdapter(bodyPartAdapter);
        bodyPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BodyPartsListBean.RecordBean itemAtPosition = (BodyPartsListBean.RecordBean) bodyPartListView.getItemAtPosition(position);
                String symptomFlow = itemAtPosition.getSymptomFlow();
                String symptomName = itemAtPosition.getSymptomName();
                // Hands the chosen record's flow and name to the presenter; openSymptomResult
                // takes the same two values and starts the result screen.
                presenter.selectSymptom(symptomFlow,symptomName);
            }
        });
    }

    @Override
    public void openSymptomResult(String symptomFlow, String symptomName) {
        arguments.putString("symptomFlow",symptomFlow);
        arguments.putString("symptomName",symptomName);
        // These keys match what SymptomResultActivity.readArguments reads.
        startActivity(SymptomResultActivity.class,arguments);
    }

}
