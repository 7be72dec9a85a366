/*
 * Sets up app-wide services when the process starts. onCreate first stores this instance in a
 * static field, then configures the crash log writer, the LoadDataLayout defaults, the log switch,
 * Stetho, Bugly crash reporting, the OkGo HTTP client and the Baidu map SDK, in that order. The
 * static getters hand out the stored instance, so they return null until onCreate has run. For
 * crash reporting, readProcessName reads the current process name from /proc so that the main
 * process can be told apart from the others.
 */
package com.prirator.medical.zhengjiang.base;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.os.Vibrator;
import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.utils.CrashLogWriter;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class BaseApplication extends Application {
    /**
     * Set once in onCreate and shared by the three static getters. initCrashReport and initOkGo
     * read it, so they must run after the assignment.
     */
    private static Application sApplication;

    /**
     * Builds one OkHttpClient with 60-second connect, read and write timeouts and a logging
     * interceptor, then installs it in the OkGo singleton with caching off and no retries.
     */
    private void initOkGo() {
        //必须调用初始化
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //超时时间设置，60秒
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的连接超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);         //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);        //全局的写入超时时间

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        // The interceptor is always added, but it only gets BODY print level (full request and
        // response bodies) when AppConfig allows logging.
        if (AppConfig.isLogEnabled()) {
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            interceptor.setColorLevel(Level.INFO);
        }
        builder.addInterceptor(interceptor);

        // NO_CACHE is set together with a cache time of -1, so responses are not cached. A retry
        // count of 0 means a failed request is not resent.
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0);
    }

    /**
     * Enables Bugly upload only when the process name equals the package name, or when the name
     * could not be read (null).
     */
    private void initCrashReport() {
        String packageName = sApplication.getPackageName();
        String processName = readProcessName(Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(sApplication);
        // For example, the main process, whose name equals the package name, gives true. A
        // secondary process whose name adds a suffix such as ":remote" after the package name
        // gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // AppConfig's debug flag is passed on as Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppConfig.isDebug(), strategy);
    }

    /**
     * Returns the same object as getInstance and getContext, and null if called before onCreate.
     */
    public static Application getApplication() {
        return sApplication;
    }

    public static Application getInstance() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }
    /**
     * Initializes the Baidu map SDK with this Application and sets BD09LL as the coordinate type
     * used for positions passed to the SDK.
     */
    private void initBaiduMap(){
        //初始化SDK;
        SDKInitializer.initialize(this);
        //设置坐标系
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call, because initCrashReport and initOkGo read sApplication.
        sApplication = this;

        CrashLogWriter.getInstance().init(this);
        // Sets global defaults on the LoadDataLayout builder: loading view, no-network and failure
        // texts from resources, empty image, a tap anywhere to reload, and a transparent
        // background.
        LoadDataLayout.getBuilder()
                .setLoadingViewLayoutId(R.layout.view_activity_loading)
                .setNoNetWorkText(getString(R.string.load_status_no_net))
                .setEmptyImgId(R.mipmap.no_date)
                .setErrorText(getString(R.string.load_status_fail_refresh))
                .setReloadClickArea(LoadDataLayout.FULL)
                .setAllPageBackgroundColor(R.color.transparent);
        // LogUtils debug output follows the same AppConfig switch as the HTTP body logging.
        if (AppConfig.isLogEnabled()) {
            LogUtils.isDeBug(true);
        } else {
            LogUtils.isDeBug(false);
        }
        Vibrator vibrator = (Vibrator) sApplication.getSystemService(Context.VIBRATOR_SERVICE);
        com.facebook.stetho.Stetho.initializeWithDefaults(this);
        // Crash reporting is set up before the HTTP client and map SDK, so a crash during their
        // setup happens after the reporter exists.
        initCrashReport();
        initOkGo();
        initBaiduMap();
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process's command line as NUL-separated entries, and
            // readLine takes everything up to the first line break.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim() also strips trailing NUL characters, since they sort below space, which
                // leaves a bare name such as the package name.
                processName = processName.trim();
            }
            // If the file is empty, readLine gives null and null is returned.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed whether or not reading succeeded, and a failure to close is
            // only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


}
