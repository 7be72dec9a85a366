/*
 * Static startup hook that takes the application, app id, app version, key and debug flag.
 */
package thirdparty.ali;

import android.app.Application;

public class HotFix {
    public static void init(Application application,
                            String appId, String appVersion,String aesKey,boolean isDebug){
    }
}
