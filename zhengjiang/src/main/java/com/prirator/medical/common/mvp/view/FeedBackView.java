package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** A feedback was stored; msg is the server's answer. */
public interface FeedBackView extends BaseView {
    void onSuccess(String msg);
}
