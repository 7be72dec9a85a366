/*
 * Shows the user's health archive: a header filled from stored preferences, plus input fields for
 * height, weight, blood pressure and heart rate whose text watchers update unit labels and rating
 * labels as the user types. initView binds every view and creates bloodPressureBuffer, so it must
 * run before setListeners and initData, which use those fields. Height and weight edits both feed
 * computeBmi once both fields hold text, while blood pressure input is reformatted to
 * systolic/diastolic form and then rated. Profile data is read once in initData and is not
 * refreshed afterwards.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class HealthyArchiveActivity extends BaseActivity {

    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private CircleImageView headImage;
    private TextView nameText;
    private ImageView sexImage;
    private TextView ageText;
    private TextView idCardText;
    private TextView myDoctorText;
    private EditText heightEdit;
    private TextView cmText,kgText,hmmgText,ciText;
    private EditText weightEdit;
    private TextView bimNatureText;
    private TextView bimText;
    private TextView bloodPressureNatureText;
    private EditText bloodPressureEdit;
    private EditText heartRateEdit;
    private RelativeLayout smokeLayout,eatLayout,drinkLayout,exerciseLayout,allergyLayout,marryLayout,diseaseLayout,familyLayout,operationLayout;
    private TextView outpatientServiceText,hospitalizedText,inspectText;
    /**
     * Scratch buffer used only by the blood pressure watcher to build the text with the inserted
     * slash; it is emptied before each use so earlier input never carries over.
     */
    private StringBuffer bloodPressureBuffer;

    /**
     * Left empty: the title and back control of this screen come from the layout views titleText
     * and backLayout, set in initData and setListeners.
     */
    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_archive;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        backLayout = findView(R.id.iv_left);
        titleText =  findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        headImage = findView(R.id.civ_head);
        nameText = findView(R.id.tv_name);
        sexImage = findView(R.id.iv_sex);
        ageText =  findView(R.id.tv_old);
        idCardText =  findView(R.id.tv_idcard);
        myDoctorText =  findView(R.id.tv_my_doctor);
        heightEdit =  findView(R.id.et_height);
        weightEdit =  findView(R.id.et_weight);
        bimNatureText =  findView(R.id.tv_bim_nature);
        bimText =  findView(R.id.tv_bim);
        bloodPressureNatureText =  findView(R.id.tv_blood_pressure_nature);
        bloodPressureEdit =  findView(R.id.et_blood_pressure);
        heartRateEdit =  findView(R.id.et_heart_rate);
        smokeLayout =  findView(R.id.rl_smoke);
        eatLayout =  findView(R.id.rl_eat);
        drinkLayout =  findView(R.id.rl_drink);
        exerciseLayout =  findView(R.id.rl_take_exercise);
        allergyLayout =  findView(R.id.rl_allergy);
        marryLayout =  findView(R.id.rl_marry);
        diseaseLayout =  findView(R.id.rl_disease);
        familyLayout =  findView(R.id.rl_family);
        operationLayout =  findView(R.id.rl_operation);
        outpatientServiceText =  findView(R.id.tv_outpatient_service);
        hospitalizedText = findView(R.id.tv_be_hospitalized);
        inspectText = findView(R.id.tv_inspect);
        cmText=findView(R.id.tv_cm);
        hmmgText=findView(R.id.tv_hmmg);
        kgText=findView(R.id.tv_kg);
        ciText=findView(R.id.tv_ci);

        // Created here, before setListeners attaches the watcher that writes into it.
        bloodPressureBuffer = new StringBuffer();
    }

    /**
     * Other views given this listener in setListeners reach here but match no case, so clicking
     * them does nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.rl_smoke:
                openActivity(SmokeQuestionnaireActivity.class);//吸烟
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_outpatient_service:
                openActivity(OutpatientServiceActivity.class);//门诊
                break;
        }
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
        myDoctorText.setOnClickListener(this);
        smokeLayout.setOnClickListener(this);
        drinkLayout.setOnClickListener(this);
        exerciseLayout.setOnClickListener(this);
        allergyLayout.setOnClickListener(this);
        marryLayout.setOnClickListener(this);
        diseaseLayout.setOnClickListener(this);
        familyLayout.setOnClickListener(this);
        operationLayout.setOnClickListener(this);
        outpatientServiceText.setOnClickListener(this);
        hospitalizedText.setOnClickListener(this);
        inspectText.setOnClickListener(this);
        eatLayout.setOnClickListener(this);

        // Height watcher: onTextChanged only toggles the cm label and clears the BMI display when
        // the field is empty, and afterTextChanged recomputes BMI when both fields hold text, so
        // clearing height leaves no stale BMI and refilling it brings one back.
        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (heightEdit.getText().toString().trim().length()==0){
                    bimNatureText.setVisibility(View.INVISIBLE);
                    cmText.setText("");
                    bimText.setText("");
                }else {
                    cmText.setText("cm");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String weightString = weightEdit.getText().toString().trim();
                String heightString = heightEdit.getText().toString().trim();
                if (!(weightString.length()==0)&&!(heightString.length()==0)){
                    // Weight is parsed as a whole number and height as a decimal, so inputs such
                    // as 70 and 175.5 are used as typed.
                    int weight = Integer.parseInt(weightString);
                    double height = Double.parseDouble(heightString);
                    computeBmi(weight,height);
                }
            }
        });

        // Weight watcher: unlike the height one, it also computes BMI in onTextChanged, so a
        // weight edit with height filled runs computeBmi twice with the same inputs and the same
        // result.
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String weightString = weightEdit.getText().toString().trim();
                // Empty weight clears the kg label and the BMI value and hides its rating, even if
                // height is still filled.
                if (weightString.length()==0){
                    bimNatureText.setVisibility(View.INVISIBLE);
                    kgText.setText("");
                    bimText.setText("");
                }else {
                    kgText.setText("kg");
                    String heightString = heightEdit.getText().toString().trim();
                    if (!(heightString.length()==0)){
                        int weight = Integer.parseInt(weightString);
                        double height = Double.parseDouble(heightString);
                        computeBmi(weight,height);
                    }
                }

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String weightString = weightEdit.getText().toString().trim();
                String heightString = heightEdit.getText().toString().trim();
                if (!(heightString.length()==0)&&!(weightString.length()==0)){
                    int weight = Integer.parseInt(weightString);
                    double height = Double.parseDouble(heightString);
                    computeBmi(weight,height);
                }
            }
        });

        // Blood pressure watcher: formats and rates the text on each change; its afterTextChanged
        // does nothing.
        bloodPressureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String bloodPressureString = bloodPressureEdit.getText().toString().trim();
                // Keeps the cursor at the end; after the setText below rewrites the field, this
                // call runs again in the nested change and puts the cursor after the slash, so
                // typing continues with the diastolic digits.
                bloodPressureEdit.setSelection(bloodPressureString.length());

                if (bloodPressureString.length()==0){
                    hmmgText.setText("");
                    bloodPressureNatureText.setVisibility(View.INVISIBLE);
                }else {
                    // after three digits a "/" is inserted between systolic and diastolic values
                    if (bloodPressureString.length()==3&&!bloodPressureString.contains("/")){
                        // Example: typing the third digit of "120" builds "120/" and sets it; that
                        // setText fires this watcher again with "120/", length 4, which matches
                        // neither branch and only sets the unit label.
                        bloodPressureBuffer.delete(0, bloodPressureBuffer.length());
                        bloodPressureBuffer.append(bloodPressureString).insert(3,"/");
                        bloodPressureEdit.setText(bloodPressureBuffer.toString());
                    }else if(bloodPressureString.length()>=5){
                        // A rating needs at least one diastolic digit: "120/8" has length 5 and
                        // splits into "120" and "8", so a rating shows from the first diastolic
                        // digit and updates with each digit after it.
                        String[] s_strs = bloodPressureString.split("/");
                        String systolicText = s_strs[0];
                        String diastolicText = s_strs[1];
                        if (!(systolicText.length() <= 0)&&!(diastolicText.length() <= 0)){
                            int systolic = Integer.parseInt(systolicText);
                            int diastolic = Integer.parseInt(diastolicText);
                            // Checked in order, and the first match wins: "120/80" gives 正常,
                            // "150/92" gives 偏高, "170/105" (either value above 160/95) gives 高血压,
                            // and "85/55" (below 90/60, neither value at 140/90 or more) gives 偏低.
                            if (systolic >= 90&&systolic <= 139&&diastolic >= 60&&diastolic <= 89){
                                bloodPressureNatureText.setVisibility(View.VISIBLE);
                                bloodPressureNatureText.setText("正常");
                            }else if ((systolic >= 140||diastolic >= 90)&&systolic <= 160&&diastolic <= 95) {
                                bloodPressureNatureText.setVisibility(View.VISIBLE);
                                bloodPressureNatureText.setText("偏高");
                            } else if (systolic >= 161||diastolic >= 96) {
                                bloodPressureNatureText.setVisibility(View.VISIBLE);
                                bloodPressureNatureText.setText("高血压");
                            } else {
                                bloodPressureNatureText.setVisibility(View.VISIBLE);
                                bloodPressureNatureText.setText("偏低");
                            }
                        }
                    }
                    // The unit label is set for any non-empty text, whether or not a rating was
                    // made.
                    hmmgText.setText("Hmmg");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any delete key press on a non-empty field clears the whole reading instead of one
        // character; the cleared text sends the watcher down its empty branch, which clears the
        // unit and hides the rating. Returning false leaves the key event unconsumed.
        bloodPressureEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    if (bloodPressureEdit.getText().toString().trim().length()>0){
                        bloodPressureEdit.setText("");
                    }
                }
                return false;
            }
        });
        // Heart rate only toggles its unit label; no rating is computed for it.
        heartRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (heartRateEdit.getText().toString().trim().length()==0){
                    ciText.setText("");
                }else {
                    ciText.setText("次/分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Computes BMI as weight in kg over height in metres squared, rounds it to one decimal and
     * picks a rating label. Example: 70 and 175 give 70 / (1.75 × 1.75) = 22.857..., rounded to
     * 22.9 and rated 正常.
     */
    private void computeBmi(int weight, double height) {
        // A height of 0 would make the double division give infinity, and new BigDecimal rejects
        // infinity with NumberFormatException, so the display is cleared instead.
        if (height == 0) {
            bimNatureText.setVisibility(View.INVISIBLE);
            bimText.setText("");
            return;
        }
        double bmi = (double) weight / ((height / 100.0) * (height / 100.0));
        // The ratings below test this rounded value, not the raw one, so a raw BMI of 27.96
        // becomes 28.0 and is rated 肥胖 rather than 过重.
        double rounded = new BigDecimal(bmi).setScale(1,
                BigDecimal.ROUND_HALF_UP).doubleValue();//保留小数点1位,四舍五入
        LogUtils.log("getBIM","" + bmi, 1);
        LogUtils.log("getBIM","bims : " + rounded, 1);
        bimText.setText("" + rounded);

        if (rounded < 18.5) {
            bimNatureText.setVisibility(View.VISIBLE);
            bimNatureText.setText("过轻");
        } else if (rounded >= 18.5&&rounded<=23.9) {
            bimNatureText.setVisibility(View.VISIBLE);
            bimNatureText.setText("正常");
        } else if (rounded >= 24.0&&rounded < 28.0) {
            bimNatureText.setVisibility(View.VISIBLE);
            bimNatureText.setText("过重");
        } else if (rounded >= 28.0&&rounded <= 32.0) {
            bimNatureText.setVisibility(View.VISIBLE);
            bimNatureText.setText("肥胖");
        } else if (rounded > 32.0) {
            bimNatureText.setVisibility(View.VISIBLE);
            bimNatureText.setText("非常肥胖");
        } else {
            bimNatureText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void readArguments(Bundle bd) {

    }

    @Override
    public void initData(Context cx) {
        // The title is set here and the right-hand toolbar control is hidden.
        titleText.setText("健康档案");
        rightLayout.setVisibility(View.GONE);

        // The rating labels start hidden when their inputs are empty; for BMI, both height and
        // weight must be empty.
        String bloodPressureString = bloodPressureEdit.getText().toString().trim();
        String heightString = heightEdit.getText().toString().trim();
        String weightString = weightEdit.getText().toString().trim();
        if (bloodPressureString.length() == 0) {
            bloodPressureNatureText.setVisibility(View.INVISIBLE);
        }
        if (heightString.length() == 0&&weightString.length() == 0) {
            bimNatureText.setVisibility(View.INVISIBLE);
        }

        // Each profile value defaults to "" when the key is missing, which leaves the name blank
        // and skips the sex icon, the ID text, the age and the custom photo below.
        String name = (String) PreferenceUtil.get("UserName","");
        String sex = (String) PreferenceUtil.get("Sex","");// 1 代表男 2 代表 女
        String birthday = (String) PreferenceUtil.get("Birthday","");
        String idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        String photo = (String) PreferenceUtil.get("Photo","");
        nameText.setText(name);
        // Any sex value other than "1" or "2" leaves whatever icon the layout holds.
        if ("1".equals(sex)){
            sexImage.setImageResource(R.mipmap.men_ioc);
        }else if ("2".equals(sex)){
            sexImage.setImageResource(R.mipmap.women_icon);
        }
        // The length check keeps substring(14) in range. An 18-character number shows its first 4
        // and last 4 characters around 11 asterisks, and a 14-character one shows only the first 4
        // plus the asterisks.
        if (idCardNumber.length() >= 14) {
            idCardText.setText(idCardNumber.substring(0, 4)+"***********"+idCardNumber.substring(14));
        }
        // Age is the current year minus the first four characters of the stored birthday, so month
        // and day are ignored and a birthday still ahead in the year already counts as a full
        // year.
        String todayDateTime = TimeUtils.getTodayDateTime("yyyyMMdd");
        String year = todayDateTime.substring(0,4);
        // The length check keeps substring(0, 4) in range; a shorter birthday leaves the age text
        // unchanged.
        if (birthday.length() >= 4) {
            String birthYear = birthday.substring(0, 4);
            LogUtils.log("age","todayDateTime : " + year + "-substring" + birthYear, 1);
            int todayTime = Integer.parseInt(year);
            int birthdayTime = Integer.parseInt(birthYear);
            LogUtils.log("age","todayTime : " + todayTime + "-birthdayTime" + birthdayTime, 1);
            ageText.setText(todayTime - birthdayTime+"岁");
        }
        LogUtils.log("age","photo : " + photo, 1);
        // An empty photo value loads the bundled default image; otherwise the stored value is
        // loaded by Picasso, with that same image shown as placeholder until it arrives.
        if (photo.equals("")){
            Picasso.with(cx).load(R.mipmap.personal_no_more).into(headImage);
        } else {
            RequestCreator request = Picasso.with(cx).load(photo);
            request.placeholder(R.mipmap.personal_no_more);
            request.into(headImage);
        }
    }

}
