/*
 * Reads a picture file into a Base64 string, posts it with the account's patientFlow to
 * uploadHeadPhoto, and hands the parsed reply to onHeadPhotoUploaded.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.PersonalInfoView;
import com.prirator.medical.zhengjiang.bean.HeadPhotoBean;
import com.prirator.medical.zhengjiang.utils.Base64Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Uploads a picture file (as Base64) as the account's head photo. */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView<HeadPhotoBean>> {

    public void uploadHeadPhoto(String patientFlow, String path) {
        Map<String, String> params = new HashMap<>();
        params.put("patientFlow", patientFlow);
        try {
            params.put("image", Base64Util.getFileByteString(new File(path)));
        } catch (Exception e) {
            getView().showError("图片读取失败");
            return;
        }
        post("uploadHeadPhoto", params, HeadPhotoBean.class, new Success<HeadPhotoBean>() {
            @Override
            public void onSuccess(HeadPhotoBean bean) {
                getView().onHeadPhotoUploaded(bean);
            }
        });
    }
}
