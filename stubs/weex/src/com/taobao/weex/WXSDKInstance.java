/*
 * Stand-in for the Weex SDK (a page renderer, not served): runs no script. A page with a bundle or
 * a URL is "rendered" as one plain text view naming the page, its source and the options it was
 * given, handed to the listener on the main thread; a page with neither is reported as an error.
 */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWXRenderListener listener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.listener = listener;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        show(pageName, template, "bundle", options);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        show(pageName, url, url, options);
    }

    private void show(final String pageName, final String source, final String from, final Map<String, Object> options) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(source)) {
                    listener.onException(WXSDKInstance.this, "wx_create_instance_error", "no page to render: " + pageName);
                    return;
                }
                StringBuilder text = new StringBuilder(pageName).append('\n').append(from);
                if (options != null) {
                    for (Map.Entry<String, Object> e : options.entrySet()) {
                        text.append('\n').append(e.getKey()).append(": ").append(e.getValue());
                    }
                }
                TextView view = new TextView(context);
                view.setText(text);
                listener.onViewCreated(WXSDKInstance.this, view);
                listener.onRenderSuccess(WXSDKInstance.this, 0, 0);
            }
        });
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
    }
}
