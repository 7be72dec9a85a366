/*
 * Collects a name, an ID number and a picked photo, posts them as JSON to the "paas/easyface" API
 * path, and shows the server's reply or the error message in a toast. Tapping the text view starts
 * PictureSelectorUtils.getPhoto. onActivityResult passes the picked media to handlePickedPhotos,
 * which previews the compressed image with Glide and stores it as Base64 in photoBase64 for the
 * next submit. The web view is only reset on destroy and used for back navigation in onKeyDown.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.Base64Util;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.PictureSelectorUtils;
import com.prirator.medical.zhengjiang.utils.Sign;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextActivity extends BaseActivity {

    private MyWebView webView;
    private ImageView photoView;
    private EditText nameEdit;
    private EditText numberEdit;
    private Button submitButton;
    private File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    private TextView choosePhotoText;
    /**
     * Stays null until a compressed image has been read, so a submit before that puts null into
     * the params map under photoStr.
     */
    private String photoBase64;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        webView = findView(R.id.my_webview);
        photoView = findView(R.id.iv_pic);
        choosePhotoText = findView(R.id.tv);
        nameEdit = findView(R.id.et_name);
        numberEdit = findView(R.id.et_number);
        submitButton = findView(R.id.button);
    }

    @Override
    public void setListeners() {
        choosePhotoText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv:
                // onActivityResult only handles request code 23, the same value passed here.
                PictureSelectorUtils.getPhoto(this, PictureMimeType.ofImage(), 1, 1, 4, 1, 23, false, false, false, false);
                break;
            case R.id.button:
                // Both inputs are trimmed and sent as they are, empty or not.
                String name = nameEdit.getText().toString().trim();
                String idNo = numberEdit.getText().toString().trim();
                //api接口地址
                String url = ApiPath.api("paas/easyface");
                Map<String, Object> params = new HashMap<>();
                params.put("webankAppId", "YOUR_WEBANK_APP_ID");
                // Each tap builds a new nonce and a new order number, so repeated submits do not
                // reuse the values of the earlier request.
                params.put("nonce", Sign.createRandom(false, 32));
                params.put("version", "1.0.0");
                params.put("sign", "YOUR_SIGN");
                params.put("orderNo", Sign.createRandom(true, 20));
                params.put("name", name);
                params.put("idNo", idNo);
                params.put("photoStr", photoBase64);
                // The map is serialized with GsonUtils and sent by upJson as the raw JSON body.
                String json = GsonUtils.toJson(params);
                OkGo.<String>post(url)
                        .upJson(json)
                        .converter(new StringConvert())
                        .adapt(new ObservableResponse<String>())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                        .subscribe(new Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Response<String> response) {
                                // The response body is shown as it is; the reply is not parsed.
                                Toast.makeText(TextActivity.this, response.body(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // String.valueOf turns a null message into the text "null" instead
                                // of failing.
                                Toast.makeText(TextActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }


    @Override
    public void initData(Context context) {

    }

    private void handlePickedPhotos(List<LocalMedia> selectList) {
        //所有返回的图片压缩集合
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                com.bumptech.glide.Glide.with(this).load(compressPath).into(photoView);
                File file = new File(compressPath);
                try {
                    // If reading or encoding fails, the stack trace is printed and photoBase64
                    // keeps its earlier value.
                    photoBase64 = Base64Util.getFileByteString(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, meaning any result other than RESULT_OK, leaves the preview
        // and photoBase64 unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    handlePickedPhotos(selectList);//处理选择的照片
                    break;
            }
        }
    }
    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }
    /**
     * 销毁web
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from its clients, emptied and has its history cleared before
        // destroy; the field is then nulled so no later code reaches the destroyed view.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's own history, and only when it cannot go back does the
        // key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void readArguments(Bundle args) {

    }

}
