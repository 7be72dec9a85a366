package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

/**
 * Stand-in for Aliyun's feedback SDK (an outside service, not served): starting it does nothing.
 */
public class FeedbackAPI {

    public static void init(Application application, String appKey) {
    }
}
