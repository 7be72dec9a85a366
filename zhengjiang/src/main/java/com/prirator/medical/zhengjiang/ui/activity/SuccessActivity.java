/*
 * Shows the result of a completed sign-up. readArguments reads the QR code URL, ID card number,
 * name and expiry string from the extras. initData loads the QR image with Picasso and writes the
 * name, a masked card number and a reordered expiry string into the text views, so it needs
 * readArguments and initView to have run. The confirm button stores "IsAuto" as "1" and moves on
 * to LoginActivity, while the back control only finishes.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.luck.picture.lib.tools.PictureFileUtils;

/**
 * 功能：注册成功界面
 */
public class SuccessActivity extends BaseActivity {

    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private Button successButton;
    private String patientName;
    private ImageView qrCodeImage;
    private TextView nameText;
    private TextView cardText;
    private TextView timeText;
    private String qrcodeUrl;
    private String idcardNumber;
    private String expiryDate;

    @Override
    public void readArguments(Bundle bundle) {
        qrcodeUrl = bundle.getString("qrcodeUrl");
        idcardNumber = bundle.getString("idcardNumber");
        patientName = bundle.getString("name");
        expiryDate = bundle.getString("expiryDate");
    }

    @Override
    public void initView(View view) {
        // The back and right controls come from this layout's own title bar, since setupToolbar
        // does nothing.
        backLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        qrCodeImage = findView(R.id.success_iv_erweicode);
        successButton = findView(R.id.success_btn);
        nameText = findView(R.id.tv_name);
        cardText = findView(R.id.tv_card);
        timeText = findView(R.id.tv_time);
        //删除缓存
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
        successButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.success_btn:
                // Saves "IsAuto" as "1" in the application's default preferences; commit writes
                // synchronously, before LoginActivity is opened. SymptomResultActivity treats the
                // value "1" under this key as logged in.
                SharedPreferences read = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getApplication());
                SharedPreferences.Editor edit = read.edit();
                edit.putString("IsAuto","1");
                edit.commit();
                openActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    /**
     * Left empty; the title is set directly on titleText in initData.
     */
    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void initData(Context context) {
        titleText.setText("注册");
        Picasso.with(context).load(qrcodeUrl).into(qrCodeImage);
        nameText.setText("姓名 : "+patientName);
        // Keeps the first 4 characters and everything from index 14, with ten stars between. For
        // 18 characters this shows 4, ten stars and 4; for 16 it shows 4, ten stars and 2. A
        // string shorter than 14 characters makes substring throw.
        String idcardNumberStart = idcardNumber.substring(0, 4);
        String idcardNumberEnd = idcardNumber.substring(14);
        String idcardNumberReplace = idcardNumberStart+"**********"+idcardNumberEnd;
        cardText.setText("卡号 : "+idcardNumberReplace);
        // Shows characters 4–5, a slash, then characters 2–3, so "ABCDEF" becomes "EF/CD"; the
        // string needs at least 6 characters.
        String expiryDateReplace1 = expiryDate.substring(2,4);
        String expiryDateReplace2 = expiryDate.substring(4,6);
        timeText.setText(expiryDateReplace2+"/"+expiryDateReplace1);

        // INVISIBLE hides the right control but keeps its space in the title bar.
        rightLayout.setVisibility(View.INVISIBLE);
    }
}
