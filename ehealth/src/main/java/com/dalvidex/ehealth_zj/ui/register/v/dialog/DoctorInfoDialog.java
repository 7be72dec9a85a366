/*
 * Shows one expert's name, a department/title line, speciality and introduction in a dialog whose
 * confirm button closes it. newInstance stores the expert and department name in fields, and the
 * bindView override reads them to fill the four text views.
 */
package com.dalvidex.ehealth_zj.ui.register.v.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_zj.R;

public class DoctorInfoDialog extends BaseDialog {
    private static final String TAG = "DoctorInfoDialog";

    private Expert expert;
    private String depName;

    /**
     * Both values are kept only in fields, not in fragment arguments, so a recreated instance has
     * no expert and bindView closes it.
     */
    public static DoctorInfoDialog newInstance(Expert expert, String depName) {
        DoctorInfoDialog dialog = new DoctorInfoDialog();
        dialog.expert = expert;
        dialog.depName = depName;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_doctor_info;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        TextView nameTv = findViewById(R.id.doc_info_name_tv);
        TextView titleTv = findViewById(R.id.doc_info_title_tv);
        TextView specialityTv = findViewById(R.id.doc_info_speciality_tv);
        TextView introTv = findViewById(R.id.doc_info_intro_tv);
        // The confirm listener is attached before the null check, so the button is wired even on
        // the path where the dialog closes itself.
        findViewById(R.id.doc_info_confirm_btn).setOnClickListener(v -> dismiss());

        // With no expert the dialog dismisses at once and the text views keep whatever the layout
        // gives them.
        if (expert == null) {
            dismiss();
            return;
        }
        nameTv.setText(expert.getExpertName());
        // Built by plain concatenation, e.g. department "Cardiology" and title "Chief Physician"
        // give "Cardiology/Chief Physician".
        titleTv.setText(depName + "/" + expert.getExpertTitle());
        // TextUtils.isEmpty treats null and "" alike, so a missing speciality or description shows
        // fixed placeholder text instead of a blank view.
        specialityTv.setText(TextUtils.isEmpty(expert.getExpertSpeciality()) ? "暂无擅长" : expert.getExpertSpeciality());
        introTv.setText(TextUtils.isEmpty(expert.getExpertDesc()) ? "暂无简介" : expert.getExpertDesc());
    }
}
