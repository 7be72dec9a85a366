/*
 * Collects a person's name and ID card number, checks them, and then starts a verification
 * request. A tap on the mode layout runs widgetClick, which trims and validates both fields and
 * calls startFaceVerify only if every check passes. That method calls the Sign helpers, looks up
 * the device location, and issues an OkGo GET to ApiPath.url wrapped as an RxJava Observable, with
 * the network work on an io thread and the callbacks on the main thread. The location listener is
 * kept in a field so that a repeat call and onDestroy can unregister it. onActivityResult reads
 * extras only for request code 2.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.TestBean;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.Sign;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.webank.facelight.tools.IdentifyCardValidate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 人脸识别
 *
 */
public class FaceActivity extends BaseActivity{
    /**
     * Name input; its trimmed text becomes userName on each tap of the mode layout.
     */
    private EditText nameEdit;
    private EditText idNoEdit;
    /**
     * The only view given a click listener here, so it is the single entry point into the
     * verification flow.
     */
    private LinearLayout modeLayout;//识别模式
    /**
     * Set from the trimmed inputs on every tap, before validation, so they can hold values that
     * are then rejected.
     */
    private String userName;
    private String idCardNumber;
    /**
     * The currently registered network listener, or null when none is registered; kept so
     * requestLocation can replace it and onDestroy can remove it.
     */
    private LocationListener locationListener;

    /**
     * The Sign calls and requestLocation run before the request is built, on the calling thread.
     * The response is converted to a String body; subscribeOn moves the network call to an io
     * thread and observeOn brings onNext and onError back to the main thread, where a Toast can be
     * shown.
     */
    private void startFaceVerify() {

        Sign.createRandom(false, 32);
        Sign.getIP(this);
        requestLocation();

        OkGo.<String>get(ApiPath.url)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        String result = response.body();
                        // The body can be null, so Gson parsing into TestBean runs only for a
                        // non-null body.
                        if (result != null) {
                            TestBean testBean = GsonUtils.fromJson(result, TestBean.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the request or the string conversion ends here; the user
                        // sees a toast and no retry is made.
                        Toast.makeText(FaceActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face;
    }

    @Override
    public void initView(View view) {



        nameEdit = findView(R.id.et_name);
        idNoEdit = findView(R.id.et_idNo);
        RelativeLayout faceVerify = findView(R.id.faceVerify);

        modeLayout = findView(R.id.modeLl);
        TextView ageAndSexText = findView(R.id.tv);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void setListeners() {
        // Only modeLayout is wired, so widgetClick sees no other view id from this screen.
        modeLayout.setOnClickListener(this);
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the location service from delivering updates to a destroyed
        // activity; clearing the field makes a second pass do nothing.
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
    }

    //获取位置
    public void requestLocation(){
        // Takes one of two paths. With GPS enabled it reads only the last known GPS fix and
        // registers nothing. Otherwise it registers a network listener and also reads the last
        // known network fix. getLastKnownLocation returns null when no fix is cached, hence each
        // null check.
        Location location = null;
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断定位方式是否支持
        if (providerEnabled){
            //获取最后已知位置
           location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null){
                //获取纬度
                double latitude = location.getLatitude();
                //获取经度
                double longitude = location.getLongitude();
            }
        }else {
            //监视地理位置变化
            if (locationListener != null) {
                // Drops the previous listener first; without this each tap would leave another
                // listener registered, since the field remembers only the latest one.
                locationManager.removeUpdates(locationListener);
            }
            // A 1000 ms minimum interval with a 0 m minimum distance lets updates arrive about
            // once a second even when the device has not moved.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if(location!=null){
                        // Logs each non-null fix at error level under the tag "Map".
                        Log.e("Map", "Location changed : Lat: "
                                + location.getLatitude() + " Lng: "
                                + location.getLongitude());

                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            });
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null){
                //获取纬度
                double latitude = location.getLatitude();
                //获取经度
                double longitude = location.getLongitude();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. A missing result intent returns early, and the two
        // flags default to true when their extras are absent.
        if (requestCode == 2) {
            if (data == null) return;

            boolean showSuccessPage = data.getBooleanExtra("showSuccessPage", true);
            boolean showFailPage = data.getBooleanExtra("showFailPage", true);
            String compareType = data.getStringExtra("compareType");
            String sourcePhotoType = data.getStringExtra("sourcePhotoType");


        }
    }
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.modeLl) {
            // getText().toString().trim() yields a non-null string, so the length test is what
            // rejects empty or blank input, e.g. "   " trims to "".
            userName = nameEdit.getText().toString().trim();
            idCardNumber = idNoEdit.getText().toString().trim();
            if (userName == null || userName.length() == 0) {
                Toast.makeText(FaceActivity.this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (idCardNumber == null || idCardNumber.length() == 0) {
                Toast.makeText(FaceActivity.this, "用户证件号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // A lowercase check letter is upper-cased before validation, e.g. "...123x" becomes
            // "...123X".
            if (idCardNumber.contains("x")) {
                idCardNumber = idCardNumber.replace('x', 'X');
            }
            IdentifyCardValidate idCardVal = new IdentifyCardValidate();
            // The input counts as valid only when validate_effective returns exactly the string it
            // was given; any other return value shows the error toast.
            String validate_effective = idCardVal.validate_effective(idCardNumber);
            if (!validate_effective.equals(idCardNumber)) {
                Toast.makeText(FaceActivity.this, "用户证件号错误", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i(TAG, "Param right!");
            
            Log.i(TAG, "Called Face Verify Sdk REFLECTION MODE!");
            // Reached only after both fields are non-empty and the ID number has passed
            // validation.
            startFaceVerify();



        }
    }

}
