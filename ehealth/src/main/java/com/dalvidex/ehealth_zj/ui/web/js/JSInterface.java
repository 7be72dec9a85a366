/*
 * Connects page JavaScript to native code. getResult registers an object on a WebView under
 * jkwyJsBridge, so the page can call dispatch with a JSON string. dispatch parses that string into
 * a JsonData and hands it to CallBack.doJsFunc. The data field of the JsonData is typed by the
 * callback's superclass type argument. JsonData carries the requested action in type, the payload
 * in data, and a JsonDataCallBack whose name turns a native reply into a javascript: URL that
 * calls window.jkwyJsCallback.<name>. The interface name must be set before getResult, because
 * registration reads it.
 */
package com.dalvidex.ehealth_zj.ui.web.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;

/**
 * <p>应用跟原生交互接口
 *
 */

public class JSInterface implements Serializable {

    private static final long serialVersionUID = 5915857639560562036L;

    private String jsInterfaceName = "jkwyJsBridge";
    private String jsMethodName = "dispatch";

    public String getJsInterfaceName() {
        return jsInterfaceName;
    }

    public void setJsInterfaceName(String jsInterfaceName) {
        this.jsInterfaceName = jsInterfaceName;
    }

    public String getJsMethodName() {
        return jsMethodName;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    /**
     * Each call registers a new bridge object that captures callback, under the interface name
     * current at that moment.
     */
    public <E> void getResult(WebView web, final CallBack<E> callback) {
        web.addJavascriptInterface(new Object() {

            // The WebView calls JavaScript interface methods on its own background thread, not the
            // UI thread. Callers that touch views must therefore post back, as CommunityActivity
            // does.
            @JavascriptInterface
            public void dispatch(String js) {
                LogUtil.test(js);
                if (!TextUtils.isEmpty(js)) {
                    JSInterface.JsonData<E> data = null;
                    // If the callback's class does not directly extend a parameterized type, the
                    // cast throws, the exception is caught below and data stays null. For
                    // CommunityActivity, E is String, so {"type":"close","data":"x"} yields data
                    // "x".
                    try {
                        // E is the type argument the callback's class gives its superclass (BaseWebActivity<E>)
                        data = JSON.parseObject(js, new TypeReference<JsonData<E>>(
                                ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]) {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A parse failure, or a body that parses to null, ends the call without
                    // reaching the callback.
                    if (null != data) {
                        callback.doJsFunc(data);
                    }
                }
            }
        }, getJsInterfaceName());
    }


    public interface CallBack<E> {

        void doJsFunc(JSInterface.JsonData<E> jsonData);
    }

    /**
     * Constant names must equal the type strings the page sends, because CommunityActivity maps
     * them with valueOf.
     */
    public enum Type {
        getAppConfig,
        getLoginInfo,
        close
    }

    /**
     * <p>JSInterface.jsonData
     * type: 方法名
     * data: 参数，可抽成泛型E进行处理
     * callback: js返回回调
     *
     */
    public static class JsonData<T> implements Serializable {
        private static final long serialVersionUID = 891531311797988836L;
        /**
         * Stays empty when the page's JSON has no type key.
         */
        private String type = "";
        private T data;
        private JsonDataCallBack callback;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public JsonDataCallBack getCallback() {
            return callback;
        }

        public void setCallback(JsonDataCallBack callback) {
            this.callback = callback;
        }

        public static class JsonDataCallBack implements Serializable {
            private static final long serialVersionUID = 1679697079055005432L;

            private static final String callbackInterface = "javascript:window.jkwyJsCallback.";

            public String name = "";

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * jsonData goes in unquoted as the call argument, so a JSON object string becomes an
             * object literal. For example, name "onCfg" with {"pltId":"02"} returns
             * javascript:window.jkwyJsCallback.onCfg({"pltId":"02"}). An empty jsonData gives a
             * call with no argument.
             */
            public String getCallBackMethed(String jsonData) {
                LogUtil.test(callbackInterface + name + "('" + jsonData + "')");
                return callbackInterface + name + "(" + jsonData + ")";
            }
        }
    }
}
