/*
 * Lists the logged-in patient's family members, loaded through ContactsPresenter and keyed by the
 * patientFlow saved at login. loadData runs on every onResume and on reload from the
 * LoadDataLayout, so the list refreshes after returning from the add or change screens. The
 * presenter answers through showFamilyList, showEmpty or showError, and each one switches the
 * LoadDataLayout state around the list. Tapping a member other than the user opens
 * ChangeFamilyActivity with that member's details.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirator.medical.core.mvp.presenter.ContactsPresenter;
import com.prirator.medical.core.mvp.view.ContactsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.adapter.MemberAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 常用就诊人
 */
public class MemberOfFamilyActivity extends BaseMvpActivity<ContactsPresenter, ContactsView> implements ContactsView<FamilyListBean.RecordBean> {

    private ListView memberListView;
    private MemberAdapter memberAdapter;
    private LoadDataLayout loadDataLayout;
    private ImageView closeView;
    private RelativeLayout showLayout;
    private ContactsPresenter presenter;
    /**
     * One bundle is reused for every tap, and each tap overwrites the same four keys before the
     * change screen starts.
     */
    private Bundle bundle;
    /**
     * The logged-in user's id card number, read from preferences in initData. Each tapped member
     * is compared with it to tell the user's own entry apart.
     */
    private String idCardNumber;
    private String patientFlow;

    @Override
    public void loadData() {
        // Uses the patientFlow that initView read from preferences.
        presenter.getFamilyList(patientFlow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_of_family;
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        presenter = new ContactsPresenter();
        bundle = new Bundle();
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        memberListView = findView(R.id.lv_person);
        loadDataLayout = findView(R.id.load_status);
        closeView = findView(R.id.iv_close);
        showLayout = findView(R.id.rl_is_show);
    }

    @Override
    public void setListeners() {
        closeView.setOnClickListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // Shows the loading state before fetching again; showFamilyList later replaces it
                // with SUCCESS or EMPTY.
                loadDataLayout.setStatus(LoadDataLayout.LOADING, memberListView);
                loadData();
            }
        });
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FamilyListBean.RecordBean recordBean = (FamilyListBean.RecordBean) memberListView.getItemAtPosition(i);
                String familyFlow = recordBean.getFamilyFlow();
                String mobile = recordBean.getMobile();
                String name = recordBean.getName();
                String idcardNumber = recordBean.getIdcardNumber();
                bundle.putString("familyFlow", familyFlow);
                bundle.putString("mobile", mobile);
                bundle.putString("name", name);
                bundle.putString("idcardNumber", idcardNumber);
                // A member whose id card matches the user's own is not opened, so the user's own
                // record cannot be edited from this list.
                if (!idCardNumber.equals(idcardNumber)) {
                    startActivity(ChangeFamilyActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only once at startup, picks up members added or changed on the
        // screens this one opens.
        loadData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                showLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("常用就诊人");
        toolbarHelper.setMenuTitleImage(R.mipmap.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddMemberOfFamilyActivity.class);
            }
        });
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
    }

    @Override
    public void showEmpty() {
        loadDataLayout.setEmptyText("暂无就诊人");
        loadDataLayout.setStatus(LoadDataLayout.EMPTY, memberListView);
    }

    @Override
    public void showLoading() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING, memberListView);
    }

    @Override
    public ContactsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData(Context context) {
        idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
    }

    @Override
    public void showError(String message) {
        loadDataLayout.setErrorText(message);
        loadDataLayout.setStatus(LoadDataLayout.ERROR, memberListView);
    }

    @Override
    public void restoreStatus() {
        // Reapplies the current state to the list; any state other than EMPTY, ERROR or SUCCESS is
        // shown as LOADING.
        int status = loadDataLayout.getStatus();
        if (status == LoadDataLayout.EMPTY){
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, memberListView);
        }else if (status == LoadDataLayout.ERROR){
            loadDataLayout.setStatus(LoadDataLayout.ERROR, memberListView);
        }else if (status == LoadDataLayout.SUCCESS){
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, memberListView);
        }else {
            loadDataLayout.setStatus(LoadDataLayout.LOADING, memberListView);
        }
    }

    @Override
    public void showFamilyList(List<FamilyListBean.RecordBean> msg) {
        // familyDefault is the stored index of the default member. If it points past the end, it
        // is reset to 0 and saved; for example, a stored 3 with two members becomes 0, so the
        // first member is marked. The member at that index is marked selected and every other one
        // is cleared.
        Integer defaultName = 0;
        int familyDefault = (Integer) PreferenceUtil.get("familyDefault", defaultName);
        if (msg != null && msg.size() > 0) {
            if (familyDefault > msg.size() - 1) {
                PreferenceUtil.put("familyDefault", 0);
                familyDefault = 0;
            }
            for (int i = 0; i < msg.size(); i++) {
                if (i == familyDefault) {
                    msg.get(i).setSelected(true);
                } else {
                    msg.get(i).setSelected(false);
                }
            }
            memberAdapter = new MemberAdapter(this, msg);
            memberListView.setAdapter(memberAdapter);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, memberListView);
        }else {
            // A null or empty list shows the empty state, and the previous adapter is left in
            // place.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, memberListView);
        }
    }
}
