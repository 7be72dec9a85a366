/*
 * Shows one family member from the extras and, on request, fetches the account's family list for
 * the stored patientFlow. When the list arrives, the member is found by familyFlow and its
 * position in the list is saved as familyDefault. The saved value is therefore an index into the
 * list in the order the server returns it.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.ContactsPresenter;
import com.prirator.medical.core.mvp.view.ContactsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.List;

/**
 * One family member (extras familyFlow, name, idcardNumber, mobile), made the default patient on
 * request: its place in the account's list becomes the familyDefault preference the other screens read.
 */
public class ChangeFamilyActivity extends BaseMvpActivity<ContactsPresenter, ContactsView> implements ContactsView<FamilyListBean.RecordBean> {
    /**
     * Created along with the screen, so getPresenter is non-null when the base attaches it after
     * initView and when it detaches it on destroy.
     */
    private final ContactsPresenter presenter = new ContactsPresenter();
    private String familyFlow, name, idcardNumber, mobile;

    @Override
    public void readArguments(Bundle bundle) {
        familyFlow = bundle.getString("familyFlow");
        name = bundle.getString("name");
        idcardNumber = bundle.getString("idcardNumber");
        mobile = bundle.getString("mobile");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_family;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("就诊人信息");
        toolbarHelper.setOnClick(v -> finish());
    }

    @Override
    public void initView(View view) {
        ((TextView) findView(R.id.tv_name)).setText(name);
        ((TextView) findView(R.id.tv_id_card)).setText(idcardNumber);
        ((TextView) findView(R.id.tv_phone)).setText(mobile);
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void setListeners() {
        findView(R.id.tv_set_default).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only tv_set_default is registered, so every click here is the set-default request; the
        // answer comes back in showFamilyList.
        presenter.getFamilyList((String) PreferenceUtil.get("patientFlow", ""));
    }

    @Override
    public void showFamilyList(List<FamilyListBean.RecordBean> members) {
        // The first match wins. For members A, B and C where B's familyFlow equals this one,
        // familyDefault becomes 1 and the screen closes. An empty list or no match falls through
        // to the toast, and the screen stays open.
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getFamilyFlow().equals(familyFlow)) {
                PreferenceUtil.put("familyDefault", i);
                showToast("已设为默认就诊人");
                finish();
                return;
            }
        }
        showToast("就诊人不存在");
    }

    @Override
    public ContactsPresenter getPresenter() {
        return presenter;
    }
}
