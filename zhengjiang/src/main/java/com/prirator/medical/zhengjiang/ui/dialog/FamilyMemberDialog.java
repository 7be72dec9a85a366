/*
 * A full-width Dialog that, in onCreate, attaches itself to a ContactsPresenter and requests the
 * family list for patientFlow. The presenter answers through showFamilyList or showError.
 * showFamilyList marks the member at the stored default index and fills the list with a
 * MemberAdapter. Each button reports to the listener. Only cancel with no listener set dismisses
 * the dialog here, so otherwise the listener decides when to close it. The manual name and ID
 * section shows only when type is "1", and the presenter is detached in onStop.
 */
package com.prirator.medical.zhengjiang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.prirator.medical.core.mvp.presenter.ContactsPresenter;
import com.prirator.medical.core.mvp.view.ContactsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.adapter.MemberAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import java.util.List;

/**
 * The patient picker: loads the members of the account {@code patientFlow} itself when shown, with
 * the default one marked, and hands the caller's choice to its {@link FamilyMemberListener}: a
 * member, "add a member", cancel, or (type "1") a name and ID number typed in.
 */
public class FamilyMemberDialog extends Dialog implements ContactsView<FamilyListBean.RecordBean> {
    private final String patientFlow;
    private final String type;
    private final ContactsPresenter presenter = new ContactsPresenter();
    private FamilyMemberListener listener;
    private ListView memberList;
    private EditText nameEdit, idCardEdit;

    public interface FamilyMemberListener {
        void onMemberSelected(FamilyListBean.RecordBean member);

        void cancel();

        void onAddMember();

        void onManualInput(String name, String idCard);
    }

    public FamilyMemberDialog(Context context, String patientFlow, String type) {
        super(context);
        this.patientFlow = patientFlow;
        this.type = type;
    }

    public void setListener(FamilyMemberListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_family_member);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        memberList = findViewById(R.id.lv_family_member);
        nameEdit = findViewById(R.id.et_dialog_name);
        idCardEdit = findViewById(R.id.et_dialog_id_card);
        // Any type other than "1", including null, hides the manual-entry section. Calling equals
        // on the literal keeps a null type from throwing.
        findViewById(R.id.ll_manual).setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        memberList.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The cast expects the MemberAdapter to hand back FamilyListBean.RecordBean items.
                listener.onMemberSelected((FamilyListBean.RecordBean) memberList.getItemAtPosition(position));
            }
        });
        findViewById(R.id.tv_add_member).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddMember();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            String idCard = idCardEdit.getText().toString().trim();
            // Both fields are trimmed first, so input of only spaces counts as empty and just
            // shows a toast.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                showError("请填写姓名和身份证号");
            } else if (listener != null) {
                listener.onManualInput(name, idCard);
            }
        });
        // The view is attached before the request, so it is in place when the presenter reports
        // back.
        presenter.attachView(this);
        presenter.getFamilyList(patientFlow);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void showFamilyList(List<FamilyListBean.RecordBean> members) {
        // The index defaults to 0, so the first member is marked when nothing is stored. A stored
        // index past the end marks no one.
        int familyDefault = (Integer) PreferenceUtil.get("familyDefault", 0);
        for (int i = 0; i < members.size(); i++) {
            // Every member's flag is rewritten, so exactly one member, or none, ends up selected.
            members.get(i).setSelected(i == familyDefault);
        }
        memberList.setAdapter(new MemberAdapter(getContext(), members));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
