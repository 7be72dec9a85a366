/*
 * Records uncaught exceptions to a log file and then ends the process. init stores the context and
 * the previously installed default handler, then installs this singleton in its place. When a
 * thread dies, uncaughtException calls handleException; if AppConfig.debug is set, that fills the
 * shared infos map with the package version and the Build fields, then writes the map and the
 * stack traces to a timestamped file on external storage. The app is then closed through
 * AppManager and the process is killed.
 */
package com.prirator.medical.zhengjiang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.base.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashLogWriter implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashLogWriter";

    /**
     * Handler that was installed before init replaced it; it is consulted only when
     * handleException returns false.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashLogWriter INSTANCE = new CrashLogWriter();
    private Context mContext;
    /**
     * Shared across crashes: keys are overwritten on each collection rather than cleared, and
     * HashMap gives no fixed order to the lines written out.
     */
    private Map<String, String> infos = new HashMap<String, String>();
    @SuppressLint("SimpleDateFormat")
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashLogWriter() {
    }

    /**
     * 获得可用的存储路径
     *
     * @param fileName 文件名
     * @return 可用的存储路径
     */
    @SuppressLint("SdCardPath")
    public static String getAvaiableFilePath(Context context, String path,
            String fileName) {
        // The result is built as <storage root>/<package name>/<path>/<fileName>. For example,
        // package a.b, path crashLog and file x.log give <external dir>/a.b/crashLog/x.log.
        String aviableFilePath;

        String packageName = context.getApplicationInfo().packageName;
        path = packageName + "/" + path;
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            aviableFilePath =
                    Environment.getExternalStorageDirectory().getPath() + "/"
                            + path + "/" + fileName;
        } else {
            // When external storage is not mounted, the same relative layout is placed under a
            // fixed /sdcard prefix.
            aviableFilePath = "/sdcard/" + path + File.separator + fileName;
        }
        return aviableFilePath;
    }

    /**
     * 获取CrashLogWriter实例对象
     *
     * @return
     */
    public static CrashLogWriter getInstance() {
        return INSTANCE;
    }

    /**
     * 自定义错误的处理
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is reported as unhandled, which lets uncaughtException hand it to the
        // previous handler.
        if (ex == null) {
            return false;
        }

        // Device info and the file are produced only in debug builds, yet true is returned either
        // way, so the process is still torn down.
        if (AppConfig.debug) {
            collectDeviceInfo(mContext);
            saveCrashInfo2File(ex);
        }

        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private String saveCrashInfo2File(Throwable ex) {
        // Each collected key becomes a "key=value" line ahead of the stack traces.
        StringBuffer crashLog = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            crashLog.append(key + "=" + value + "\n");
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter;
        try {
            printWriter = new PrintWriter(stringWriter);
            // printStackTrace already writes the "Caused by" chain. The loop then appends each
            // cause's full trace again as its own block.
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();

            crashLog.append(stringWriter.toString());
            FileOutputStream outputStream = null;
            try {
                long timestamp = System.currentTimeMillis();
                /* 保存文件 */

                String fileName = "crash-" + formatter.format(new Date())
                        + "-" + timestamp + ".log";
                String currentCrashPath =
                        getAvaiableFilePath(mContext, "crashLog", fileName);

                File currentCrashFile = new File(currentCrashPath);

                // The parent directory must exist before FileOutputStream can create the file, so
                // any missing directories are made first.
                if (!currentCrashFile.exists()) {
                    File parent = currentCrashFile.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }
                outputStream = new FileOutputStream(currentCrashFile);

                // Uses the platform default charset for the bytes.
                outputStream.write(crashLog.toString().getBytes());

                // Only the bare file name is returned, not the full path; null is returned when
                // writing fails.
                return fileName;
            } catch (Exception e) {
                Log.e(TAG, "an error occured while writing file...", e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }

        return null;
    }

    /**
     * 收集设备参数信息
     *
     * @param context
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any NameNotFoundException is logged, and the Build fields below are still collected.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName =
                        pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads every static field declared on Build through reflection (get(null)). A field whose
        // read or toString fails is logged and skipped, so one bad field does not stop the rest.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                try {
                    infos.put(field.getName(), field.get(null).toString());
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                } catch (Exception e) {
                    Log.e(TAG, "an error occured when collect crash info", e);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Must run before any crash, since it supplies mContext for the file path and captures the
     * handler that was active before this one.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @SuppressLint("MissingPermission")
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true for any non-null throwable, so the previous handler runs
        // only for a null throwable while one was saved.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Waits one second before tearing the process down.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }

            Log.e("", "崩溃啦！");
            // Closes the app's tracked screens first, then kills the process and exits the VM, so
            // control does not return to the crashed thread.
            AppManager.getInstance().exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }
}
