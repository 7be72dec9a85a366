/*
 * Starts the Weex SDK engine with a config whose image adapter wraps the given BmpUtil, so Weex
 * loads every image through the app's own loader.
 */
package thirdparty.weex;

import android.app.Application;

import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;

/**
 * 介绍：
 * <p/>
 * Weex 初始化类
 * 阿里 weex 渲染框架层
 */
public class Weex {
    public static void init(Application application,BmpUtil bmpUtil){
        InitConfig config = new InitConfig.Builder()
                .setImgAdapter(new WeexImgAdapter(bmpUtil))
                .build();
        WXSDKEngine.initialize(application,config);
    }
}
