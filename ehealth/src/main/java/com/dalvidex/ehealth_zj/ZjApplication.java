/*
 * Application startup that runs the base setup first and then starts hot-fix, Weex and feedback
 * services in that order. Hot-fix takes the app version from appConfig, and Weex gets bmpUtil,
 * both supplied by the base class.
 */
package com.dalvidex.ehealth_zj;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.dalvidex.ehealth_lib.EhApplication;

import thirdparty.ali.HotFix;
import thirdparty.weex.Weex;

public class ZjApplication extends EhApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        initHotfix();
        initWeex();
        initFeedback();
    }

    private void initFeedback() {
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY");
    }

    private void initHotfix() {
        String AliAppId = "";
        HotFix.init(this, AliAppId, appConfig.getVersion(), null, true);
    }

    private void initWeex() {
        Weex.init(this, bmpUtil);
    }
}
