/*
 * Shows the resident health card from values kept in preferences: the user name, a masked card
 * number, a head photo and a QR code image. initData reads the stored strings, fills the views
 * that initView bound and hands the photo and QR sources to Picasso, falling back to bundled
 * images when a value is empty. Only the left back view has a click listener, and widgetClick
 * closes the screen from it.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Describe: 居民健康卡二维码
 */
public class IdCardActivity extends BaseActivity {

    private LinearLayout backLayout;
    private TextView titleText, nameText, idText;
    private LinearLayout rightLayout;
    private ImageView qrImage;
    private CircleImageView headImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    public void initView(View view) {
        backLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        qrImage = findView(R.id.er_wei_ma);
        nameText = findView(R.id.tv_name);
        idText = findView(R.id.tv_id);
        headImage = findView(R.id.civ_head);
        TextView timeText = findView(R.id.tv_time);
    }

    @Override
    public void initData(Context context) {
        // Each value is read with an empty-string default and cast to String; the photo and QR
        // branches below test for "" to choose a fallback image.
        String userName = (String) PreferenceUtil.get("UserName", "");
        String qrcode = (String) PreferenceUtil.get("QrcodeUrl", "");
        String idCardNo = (String) PreferenceUtil.get("IdCardNumber", "");
        String eCardNumber = (String) PreferenceUtil.get("ECardNumber", "");
        String photo = (String) PreferenceUtil.get("Photo", "");
        String expiryDate = (String) PreferenceUtil.get("expiryDate", "");
        titleText.setText("居民健康卡");
        rightLayout.setVisibility(View.INVISIBLE);
        nameText.setText("姓名: " + userName);
        rightLayout.setVisibility(View.INVISIBLE);
        // The masked id needs at least 14 characters, shorter values are shown as stored; an
        // 18-character number keeps its first 4 and last 4 around 11 stars.
        String maskedId = idCardNo;
        // A 14-character value becomes the first 4 characters plus 11 stars with no tail, since
        // substring(14) is empty there.
        if (idCardNo.length() >= 14) {
            String idStart = idCardNo.substring(0, 4);
            String idEnd = idCardNo.substring(14);
            maskedId = idStart + "***********" + idEnd;
        }

        idText.setText("卡号: " + maskedId);
        // With no stored photo the default avatar loads directly; otherwise that avatar is the
        // placeholder shown while the photo URL loads.
        if (photo.equals("")) {
            Picasso.with(BaseApplication.getApplication()).load(R.mipmap.personal_no_more).into(headImage);
        } else {
            RequestCreator requestCreator = Picasso.with(BaseApplication.getApplication()).load(photo);
            requestCreator.placeholder(R.mipmap.personal_no_more);
            requestCreator.into(headImage);
        }
        // The QR image follows the same pattern with the small no-content image, loading through
        // the activity context instead of the application.
        if (qrcode.equals("")) {
            RequestCreator requestCreator = Picasso.with(context).load(R.mipmap.pic_nomore_small);
            requestCreator.placeholder(R.mipmap.pic_nomore_small);
            requestCreator.into(qrImage);
        } else {
            RequestCreator requestCreator = Picasso.with(context).load(qrcode);
            requestCreator.placeholder(R.mipmap.pic_nomore_small);
            requestCreator.into(qrImage);
        }
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    /**
     * The title is set on this screen's own text view in initData, so nothing is set on the
     * toolbar helper.
     */
    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
    }
}
