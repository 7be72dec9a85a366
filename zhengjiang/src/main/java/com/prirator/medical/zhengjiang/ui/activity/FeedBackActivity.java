/*
 * Lets a logged-in user pick a feedback type, write up to 200 characters, attach up to three
 * images, and submit. Two presenters split the work: the one held in feedBackView is returned by
 * getPresenter and loads the type list in loadData, answering in onTypesSuccess;
 * feedBackPresenter, attached in initView, sends the feedback. Picked images come back in
 * onActivityResult under request code 188, and their compressed paths feed both the image grid and
 * the Base64 list sent on submit. Phone and ID number come from stored preferences. One loading
 * dialog is shown before each presenter call and closed by the view callbacks.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.FeedBackPresenter;
import com.prirator.medical.common.mvp.presenter.FeedBackTypePresenter;
import com.prirator.medical.common.mvp.view.FeedBackTypeView;
import com.prirator.medical.common.mvp.view.FeedBackView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FeedBackBean;
import com.prirator.medical.zhengjiang.ui.adapter.FeedBackImageAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.FeedBackTypeAdapter;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.Base64Util;
import com.prirator.medical.zhengjiang.utils.PictureSelectorUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */

public class FeedBackActivity extends BaseMvpActivity<FeedBackTypePresenter, FeedBackTypeView> implements FeedBackTypeView<FeedBackBean>, FeedBackView {
    private GridView typeGrid;
    private EditText contentEdit;
    private TextView phoneText;
    private LinearLayout submitLayout;
    private GridView imageGrid;
    private TextView countText;

    /**
     * Built only in onTypesSuccess; the type grid has no adapter before the types arrive.
     */
    private FeedBackTypeAdapter typeAdapter;
    /**
     * Code of the chosen type: set to the first record when types load, then replaced on each grid
     * tap.
     */
    private String infoTypeCode;
    /**
     * Raw stored values, "" when the preference is missing; the phone is shown masked but sent
     * unmasked.
     */
    private String phone;
    private String idCard;
    private String content;
    private FeedBackPresenter feedBackPresenter;
    /**
     * Type-list presenter returned by getPresenter; unlike feedBackPresenter it is not attached in
     * initView.
     */
    private FeedBackTypePresenter feedBackView;
    private FeedBackImageAdapter imageAdapter;
    /**
     * The same list object is handed to imageAdapter in initData, and notifyDataSetChanged follows
     * each add.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Null until the first compressed image is converted, so a submit without images passes null;
     * otherwise rebuilt from every path in imagePaths.
     */
    private List<String> base64Images;
    private Dialog loadingDialog;
    private List<FeedBackBean.RecordBean> records;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("问题反馈");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(FeedBackActivity.class);
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        feedBackView = new FeedBackTypePresenter();
        feedBackPresenter = new FeedBackPresenter();
        feedBackPresenter.attachView(this);

        typeGrid = findView(R.id.gv_type);
        contentEdit = findView(R.id.et_content);
        phoneText = findView(R.id.tv_phone_numb);
        submitLayout = findView(R.id.btn_submit);
        imageGrid = findView(R.id.gridView);
        countText = findView(R.id.text_count);

        // Created once here and reused by every show and dismiss below.
        loadingDialog = AppUtils.getDialog(this, "加载中");

    }

    @Override
    public void initData(Context context) {

        phone = (String) PreferenceUtil.get("Phone", "");
        idCard = (String) PreferenceUtil.get("IdCardNumber", "");
        // The masked form goes to the TextView, while phone keeps the raw number for
        // submitFeedback.
        String s = StringFormatUtils.Companion.EncodePhone(phone);
        phoneText.setText(s);

        imageAdapter = new FeedBackImageAdapter(context, imagePaths);
        imageGrid.setAdapter(imageAdapter);
    }

    @Override
    public void setListeners() {
        submitLayout.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters left: with 150 typed, 200 - 150 = 50 gives "50/200";
                // exactly 200 typed shows "200/200" and a toast.
                if (200 - editable.length() == 0) {
                    showToast("字数已达上限!");
                    countText.setText("200/200");
                } else {
                    countText.setText(200 - editable.length() + "/200");
                }
            }
        });

        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped record supplies the code used on submit, and its position is passed
                // to the adapter.
                FeedBackBean.RecordBean recordBean = (FeedBackBean.RecordBean) typeAdapter.getItem(position);
                String infoTypeName = recordBean.getInfoTypeName();
                infoTypeCode = recordBean.getInfoTypeCode();
                typeAdapter.setSelectedPosition(position);
            }
        });

        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap counts only on the last child view of the grid; getChildCount counts the
                // child views the grid currently holds.
                if (position == parent.getChildCount() - 1) {
                    // Caps attachments at three by asking the picker for the remaining count, e.g.
                    // one image already chosen allows 3 - 1 = 2 more; 188 is the request code
                    // checked in onActivityResult.
                    if (imagePaths.size() == 3) {
                        showToast("最多添加3张图片");
                    } else {
                        PictureSelectorUtils.getPhoto(FeedBackActivity.this, PictureMimeType.ofImage(), 3 - imagePaths.size(), 0, 4,
                                2, 188, false, true, false, false);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for any other request code.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            convertImages(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * 取压缩后的图片，图片转Base64编码
     *
     * @param list
     */
    private void convertImages(List<LocalMedia> list) {
        // Entries not marked compressed are skipped. For each compressed one the path is added,
        // the grid refreshed, and base64Images rebuilt from all paths, so picking two images when
        // one exists rebuilds the list twice and ends with three strings. A file that fails to
        // encode is logged and left out, so the list can be shorter than imagePaths.
        for (LocalMedia localMedia : list) {
            boolean compressed = localMedia.isCompressed();
            if (compressed) {
                String path = localMedia.getCompressPath();
                //已压缩，则直接使用
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
                base64Images = new ArrayList<>();
                for (String imagePath : imagePaths) {
                    File file = new File(imagePath);
                    try {
                        String s = Base64Util.getFileByteString(file);
                        base64Images.add(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                content = contentEdit.getText().toString();
                // Content is not trimmed, so text of only spaces passes this check.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                } else {
                    submitFeedback();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog so it is not left showing after the activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public FeedBackTypePresenter getPresenter() {
        return feedBackView;
    }

    @Override
    public void onTypesSuccess(FeedBackBean feedBackBean) {
        records = feedBackBean.getRecord();
        typeAdapter = new FeedBackTypeAdapter(records, this);
        typeGrid.setAdapter(typeAdapter);

        // Expects at least one record; the first becomes the default type, so a submit without any
        // tap still has a code.
        FeedBackBean.RecordBean recordBean = records.get(0);
        String infoTypeName = recordBean.getInfoTypeName();
        infoTypeCode = recordBean.getInfoTypeCode();

        loadingDialog.show();
    }

    private void submitFeedback() {
        // The dialog is shown first; onSuccess or showError closes it when the presenter replies.
        loadingDialog.show();
        feedBackPresenter.submitFeedback(phone, idCard, infoTypeCode, content, base64Images);
    }

    @Override
    public void loadData() {
        // Runs the type request behind the dialog; the reply arrives in onTypesSuccess.
        loadingDialog.show();
        feedBackView.getFeedBackTypes();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Shared by both view interfaces this activity implements: closes the dialog and shows the
     * message.
     */
    @Override
    public void showError(String message) {
        loadingDialog.dismiss();
        showToast(message);
    }

    /**
     * Closes the dialog and shows the message from the submit reply.
     */
    @Override
    public void onSuccess(String msg) {
        loadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void restoreStatus() {
        loadingDialog.dismiss();
    }
}
