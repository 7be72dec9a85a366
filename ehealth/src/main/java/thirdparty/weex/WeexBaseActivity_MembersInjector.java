/*
 * Dagger members injector for WeexBaseActivity. It holds providers for the Toast, ActivityMgt and
 * BmpUtil fields that BaseActivity declares. On injectMembers it delegates each assignment to the
 * static helpers of BaseActivity's injector. Instances come from create or from the constructor.
 */
package thirdparty.weex;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeexBaseActivity_MembersInjector implements MembersInjector<WeexBaseActivity> {
    private final Provider<Toast> toastProvider;
    private final Provider<ActivityMgt> activityMgtProvider;
    private final Provider<BmpUtil> bmpUtilProvider;

    public WeexBaseActivity_MembersInjector(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<BmpUtil> bmpUtilProvider){

        // An assert only runs when assertions are enabled; otherwise a null provider is stored
        // without any check.
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert bmpUtilProvider != null;
        this.bmpUtilProvider = bmpUtilProvider;
    }

    public static MembersInjector<WeexBaseActivity> create(
            Provider<Toast> toastProvider,
            Provider<ActivityMgt> activityMgtProvider,
            Provider<BmpUtil> bmpUtilProvider) {
        return new WeexBaseActivity_MembersInjector(toastProvider,activityMgtProvider,bmpUtilProvider);
    }

    @Override
    public void injectMembers(WeexBaseActivity instance) {
        // Rejects a null target with a descriptive NullPointerException before any field is
        // assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the three BaseActivity fields are injected, in a fixed order: toast, activity
        // manager, then bitmap utility.
        BaseActivity_MembersInjector.injectToast(instance, toastProvider);
        BaseActivity_MembersInjector.injectActivityMgt(instance,activityMgtProvider);
        BaseActivity_MembersInjector.injectBmpUtil(instance,bmpUtilProvider);
    }
}
