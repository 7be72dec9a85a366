/*
 * Sends Weex image requests to the app's BmpUtil. Each setImage call logs the URL and passes the
 * URL and target ImageView to displayImg; the requested quality and strategy are not used.
 */
package thirdparty.weex;

import android.widget.ImageView;

import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * 介绍：
 * <p/>
 * Weex图片加载适配器
 */

public class WeexImgAdapter implements IWXImgLoaderAdapter {
    /**
     * Set once by the constructor. A null value makes every setImage call throw.
     */
    BmpUtil bmpUtil;

    public WeexImgAdapter(BmpUtil bmpUtil){
        this.bmpUtil = bmpUtil;
    }

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        LogUtil.test("url: "+url);
        bmpUtil.displayImg(url,view);
    }

}
