/*
 * Shows the details of one vaccine. readArguments reads the vaccine and the time string from the
 * intent bundle, and initView binds the thirteen text views. initData then copies the vaccine's
 * fields into those views and reveals the optional sections. Both readArguments and initView must
 * run before initData, because initData reads the fields they set and checks none of them for
 * null. The toolbar's back arrow finishes this screen by its class.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.VaccineBean;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Shows one vaccine passed in the intent as a Parcelable, together with a time string passed
 * alongside it.
 */
public class VaccineDetActivity extends BaseActivity {


    /**
     * Set only in readArguments. It stays null if the sender used a different key.
     */
    private VaccineBean.Vaccine vaccine;
    /**
     * Shown unchanged in timeText, with no formatting or parsing.
     */
    private String time;

    private TextView nameText;
    private TextView countText;
    private TextView briefingText;
    private TextView effectText;
    private TextView timeText;
    /**
     * Each optional section is a prompt label paired with its text view. initData shows both of a
     * pair together, so add or remove them in pairs.
     */
    private TextView considerationsPrompt;
    private TextView considerationsText;
    private TextView nursingPrompt;
    private TextView nursingText;
    private TextView reminderPrompt;
    private TextView reminderText;
    private TextView replacePrompt;
    private TextView replaceText;

    @Override
    public void initView(View rootView) {

        nameText = findView(R.id.vaccine_name_tv);
        countText = findView(R.id.vaccine_count_tv);
        briefingText = findView(R.id.vaccine_briefing_tv);
        effectText = findView(R.id.vaccine_effect_tv);
        timeText = findView(R.id.vaccine_time_tv);
        considerationsPrompt = findView(R.id.vaccine_considerations_tv_prompt);
        considerationsText = findView(R.id.vaccine_considerations_tv);
        nursingPrompt = findView(R.id.vaccine_nursing_tv_prompt);
        nursingText = findView(R.id.vaccine_nursing_tv);
        reminderPrompt = findView(R.id.vaccine_reminder_tv_prompt);
        reminderText = findView(R.id.vaccine_reminder_tv);
        replacePrompt = findView(R.id.vaccine_replace_tv_prompt);
        replaceText = findView(R.id.vaccine_replace_tv);

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that initView looks up, or findView leaves that field
        // without a view.
        return R.layout.activity_vaccine_det;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    public void initData(Context context) {

        // vaccine must have been put under "itemAtPosition", or every line below throws.
        nameText.setText(vaccine.getName());
        countText.setText(vaccine.getCount());
        briefingText.setText(vaccine.getBriefing());
        effectText.setText(vaccine.getEffect());
        // A missing "time" extra leaves this field empty.
        timeText.setText(time);
        // Each optional section shows its label and text only when the text is non-empty. Nothing
        // here hides them, so otherwise their visibility is whatever the layout gives.
        if(!TextUtils.isEmpty(vaccine.getConsiderations())) {
            considerationsPrompt.setVisibility(View.VISIBLE);
            considerationsText.setVisibility(View.VISIBLE);
            considerationsText.setText(vaccine.getConsiderations());
        }

        if(!TextUtils.isEmpty(vaccine.getNursing())) {
            nursingPrompt.setVisibility(View.VISIBLE);
            nursingText.setVisibility(View.VISIBLE);
            nursingText.setText(vaccine.getNursing());
        }

        if(!TextUtils.isEmpty(vaccine.getReminder())) {
            reminderPrompt.setVisibility(View.VISIBLE);
            reminderText.setVisibility(View.VISIBLE);
            reminderText.setText(vaccine.getReminder());
        }

        // The four sections are checked one after another and independently, so any mix of them
        // can show.
        if(!TextUtils.isEmpty(vaccine.getReplace())) {
            replacePrompt.setVisibility(View.VISIBLE);
            replaceText.setVisibility(View.VISIBLE);
            replaceText.setText(vaccine.getReplace());
        }
    }

    @Override
    public void readArguments(Bundle args) {
        time = args.getString("time");
        // The key must match the one the sender used when it put the Parcelable in the extras.
        vaccine = args.getParcelable("itemAtPosition");
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("疫苗详情");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen by class through finishActivity, the same way
                // TJReportDetailActivity does.
                finishActivity(VaccineDetActivity.class);
            }
        });
    }
}
