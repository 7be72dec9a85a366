/*
 * Shows the stored profile and lets the user replace the head photo. initData reads every field
 * from preferences. Tapping the photo opens a dialog whose album and camera choices start the
 * picture picker, and onActivityResult hands the result to uploadSelectedPictures, which asks the
 * presenter to upload it. The loading and error callbacks show and dismiss the 修改中 dialog, and
 * onHeadPhotoUploaded shows the new photo, saves its URL and posts a HeadPhotoChangeEvent. The
 * change-phone icon opens ChangePhoneActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirator.medical.core.event.HeadPhotoChangeEvent;
import com.prirator.medical.core.mvp.presenter.PersonalInfoPresenter;
import com.prirator.medical.core.mvp.view.PersonalInfoView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HeadPhotoBean;
import com.prirator.medical.zhengjiang.ui.dialog.PhotoSelectDialog;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.FileCacheUtils;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.PictureSelectorUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<PersonalInfoPresenter, PersonalInfoView> implements PersonalInfoView<HeadPhotoBean> {
    private TextView tv_name;
    private TextView tv_id_card;
    private TextView tv_sex;
    private CircleImageView iv_pic_head;
    private TextView tv_birthday;
    private TextView tv_phone;
    private ImageView iv_change_phone;
    /**
     * Set in initData, which runs before any click can start an upload; it is empty when nothing
     * is stored.
     */
    private String patientFlow;
    private PersonalInfoPresenter presenter;
    private Dialog dialog;
    /**
     * Kept from initData so that onHeadPhotoUploaded picks the same placeholder and error image as
     * the first load.
     */
    private String sex;

    /**
     * Uploads each picture by its compressed path and skips any item that was not compressed; an
     * empty list uploads nothing. Every upload uses the patientFlow read in initData.
     */
    private void uploadSelectedPictures(List<LocalMedia> list) {
        for (LocalMedia localMedia : list) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                presenter.uploadHeadPhoto(patientFlow, compressPath);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Ignores the extras, because everything shown here comes from preferences.
     */
    @Override
    public void readArguments(Bundle arguments) {
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("基本信息");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void initView(View rootView) {
        // showLoading shows this dialog, and hideLoading, showError, onComplete and a successful
        // upload all dismiss it.
        dialog = AppUtils.getDialog(SettingActivity.this, "修改中");
        // Created in initView so the base's attach step, which runs right after, finds it through
        // getPresenter.
        presenter = new PersonalInfoPresenter();
        iv_pic_head = findView(R.id.iv_pic_head);
        tv_name = findView(R.id.tv_name);
        tv_id_card = findView(R.id.tv_id_card);
        tv_sex = findView(R.id.tv_sex);
        tv_birthday = findView(R.id.tv_birthday);
        tv_phone = findView(R.id.tv_phone);
        iv_change_phone = findView(R.id.iv_change_phone);
    }

    @Override
    public void setListeners() {
        // Back is handled by the listener set in setupToolbar; only these two views send clicks to
        // widgetClick.
        iv_pic_head.setOnClickListener(this);
        iv_change_phone.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 23 is handled. Both the album and camera pickers below
        // pass 23, so a change there must also be made here.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 23:
                        // Reads the picked items from the result intent; each LocalMedia carries a
                        // compressed flag and the compressed path.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        uploadSelectedPictures(selectList);
                        break;
                }
                break;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_change_phone:
                openActivity(ChangePhoneActivity.class);
                break;
            case R.id.iv_pic_head:
                // A new dialog is built on each tap and placed at the bottom of the window. Its
                // listener is set after show, which is still before the user can make any choice.
                PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(SettingActivity.this);
                photoSelectDialog.getWindow().setGravity(Gravity.BOTTOM);
                photoSelectDialog.show();
                photoSelectDialog.setPhotoSelectListener(new PhotoSelectDialog.PhotoSelectListener() {
                    @Override
                    public void onAlbum() {
                        // The 23 here is the request code that onActivityResult checks.
                        PictureSelectorUtils.getPhoto(
                                SettingActivity.this,
                                PictureMimeType.ofImage(),
                                1,
                                0,
                                4,
                                1,
                                23,
                                true,
                                false,
                                false,
                                true
                        );
                        // Dismissed once the picker has started; the chosen photo comes back
                        // through onActivityResult, not through this dialog.
                        photoSelectDialog.dismiss();
                    }

                    @Override
                    public void onCamera() {
                        // The 23 here must match the request code checked in onActivityResult.
                        PictureSelectorUtils.getCamera(
                                SettingActivity.this,
                                PictureMimeType.ofImage(),
                                23,
                                true,
                                true,
                                false
                        );
                        photoSelectDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        photoSelectDialog.dismiss();
                    }
                });
        }

    }

    @Override
    public void initData(Context context) {
        // Each profile field is read with a "" default. The ID card number and phone are shown
        // through StringFormatUtils rather than as stored.
        String phone = (String) PreferenceUtil.get("Phone", "");
        String idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        // Also kept in the patientFlow field, so later uploads use the same value.
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        String photo = (String) PreferenceUtil.get("Photo", "");
        String username = (String) PreferenceUtil.get("UserName", "");
        sex = (String) PreferenceUtil.get("Sex", "");
        String birthday = (String) PreferenceUtil.get("Birthday", "");
        tv_name.setText(username);
        tv_id_card.setText(StringFormatUtils.Companion.EncodeIDCard(idCardNumber));
        tv_phone.setText(StringFormatUtils.Companion.EncodePhone(phone));
        // Converts the stored birthday from the yyyy-MM-dd pattern to the 年月日 pattern for display.
        tv_birthday.setText(TimeUtils.conversionDate("yyyy-MM-dd", "yyyy年MM月dd日", birthday));
        // Any value other than "1" or "2", including the "" default, shows 未知.
        switch (sex) {
            case "1":
                tv_sex.setText("男");
                break;
            case "2":
                tv_sex.setText("女");
                break;
            default:
                tv_sex.setText("未知");
                break;
        }
        // The cache size is only logged. A failure while measuring it is printed and does not stop
        // the rest of initData.
        try {
            LogUtils.log("cacheSize", FileCacheUtils.getCacheSize(BaseApplication.getApplication().getExternalCacheDir()), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no photo is stored, the placeholder depends on sex: "1" picks the male image, and
        // every other value picks the female one.
        if (photo.equals("")) {
            // A local resource is loaded straight into the view, so no placeholder or error image
            // is set on this branch.
            Picasso.with(BaseApplication.getApplication())
                    .load(sex.equals("1") ? R.mipmap.personal_no_more_man : R.mipmap.personal_no_more_women)
                    .into(iv_pic_head);
        } else {
            RequestCreator requester = Picasso.with(BaseApplication.getApplication()).load(photo);
            // NO_CACHE skips Picasso's memory cache, so a photo replaced under the same URL is
            // fetched again instead of being shown from memory.
            requester.memoryPolicy(MemoryPolicy.NO_CACHE);
            // The error image shows if the load fails and the placeholder shows while it runs;
            // both follow the same sex rule as the empty-photo branch.
            requester.error(sex.equals("1") ? R.mipmap.personal_no_more_man : R.mipmap.personal_no_more_women);
            requester.placeholder(sex.equals("1") ? R.mipmap.personal_no_more_man : R.mipmap.personal_no_more_women);
            requester.into(iv_pic_head);
        }
    }

    @Override
    public PersonalInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // The only callback that shows the dialog; every other callback below dismisses it.
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        // Dismisses the dialog first and then reports the message as a short toast.
        dialog.dismiss();
        showToast(msg);
    }

    @Override
    public void restoreStatus() {
        // Like hideLoading, this only dismisses the dialog and leaves the shown photo as it was.
        dialog.dismiss();
    }

    @Override
    public void onHeadPhotoUploaded(HeadPhotoBean headPhotoBean) {
        // getData() must be non-null, or this throws before the dialog is dismissed.
        String headUrl = headPhotoBean.getData().getHeadUrl();
        // Uses the same cache and fallback settings as a stored photo in initData.
        RequestCreator requester = Picasso.with(BaseApplication.getApplication()).load(headUrl);
        requester.memoryPolicy(MemoryPolicy.NO_CACHE);
        requester.error(sex.equals("1") ? R.mipmap.personal_no_more_man : R.mipmap.personal_no_more_women);
        requester.placeholder(sex.equals("1") ? R.mipmap.personal_no_more_man : R.mipmap.personal_no_more_women);
        requester.into(iv_pic_head);

        dialog.dismiss();
        showToast("头像修改成功");
        // Saving the URL under "Photo" makes initData load it, instead of a placeholder, the next
        // time this screen opens.
        PreferenceUtil.put("Photo", headUrl);
        // Posted after Photo is saved, so a subscriber that reads the preference finds the new
        // URL.
        EventBus.getDefault().post(new HeadPhotoChangeEvent(true));
    }

    @Override
    public View getCustomView() {
        // Returning null keeps the activity_setting layout from getLayoutId, just as the base
        // default does.
        return null;
    }

}
