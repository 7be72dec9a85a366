/*
 * Shared presenter for web screens. On top of AccountPresenter's account logic, it builds the two
 * JSON strings a page can request through the bridge. These are app config taken from AppConfig
 * and user details taken from the current user, and each call produces new text.
 */
package com.dalvidex.ehealth_zj.ui.web.p;

import com.alibaba.fastjson.JSONObject;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.web.WebContract;

public abstract class WebPresenter<T extends WebContract.WebView> extends AccountPresenter implements WebContract.IWebPresenter<T> {

    private TasksRepository tasksRepository;
    private AppConfig appConfig;

    public WebPresenter(UserMgt userMgt, TasksRepository tasksRepository, AppConfig appConfig) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
        this.appConfig = appConfig;
    }


    /**
     * pltId is a fixed value, while productId and version come from appConfig, giving text such as
     * {"pltId":"02","productId":...,"version":...}.
     */
    @Override
    public String getAppConfig() {
        JSONObject jo = new JSONObject();
        jo.put("pltId", "02");
        jo.put("productId", appConfig.getProductId());
        jo.put("version", appConfig.getVersion());

        return jo.toJSONString();
    }

    /**
     * Calls getCurUser() once for each field, so a current user must exist. CommunityActivity
     * calls this only after isLogin() passes.
     */
    @Override
    public String getLogInfo() {
        JSONObject jo = new JSONObject();
        jo.put("pltUserId", getCurUser().getPltUserId());
        jo.put("sid", getCurUser().getSessionId());
        jo.put("idnum", getCurUser().getIdNo());
        jo.put("phone", getCurUser().getPhoneNumber());
        jo.put("name", getCurUser().getName());

        return jo.toJSONString();
    }

}
