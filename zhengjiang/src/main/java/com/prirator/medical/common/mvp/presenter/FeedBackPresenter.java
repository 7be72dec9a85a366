/*
 * Sends one feedback, made of the phone, ID number, type code, text and images, and passes the
 * server's answer message to the view. This is the only presenter here whose params map holds a
 * value that is not a string.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.FeedBackView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.ErrorsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    /** Sends a feedback of a type with its text and pictures (Base64, at most 3). */
    public void submitFeedback(String phone, String idCard, String infoTypeCode, String content, List<String> base64Images) {
        // The map is typed Object so the image list can sit beside the strings; the list itself is
        // put in, not a joined string. Nothing here counts the images, so the caller keeps to the
        // limit.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("idnum", idCard);
        params.put("infoTypeCode", infoTypeCode);
        params.put("content", content);
        params.put("images", base64Images);
        post("submitFeedback", params, ErrorsBean.class, new Success<ErrorsBean>() {
            @Override
            public void onSuccess(ErrorsBean bean) {
                // Only rspMsg from the ErrorsBean reaches the view.
                getView().onSuccess(bean.getRspMsg());
            }
        });
    }
}
