/*
 * A Dagger MembersInjector for LoginLockVerifyActivity. It keeps one Provider per injected field.
 * injectMembers first fills the three base-activity fields through BaseActivity_MembersInjector,
 * then sets presenter from its own provider.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLockVerifyActivity_MembersInjector
    implements MembersInjector<LoginLockVerifyActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<LoginLockVerifyPresenter> presenterProvider;

  public LoginLockVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    // Otherwise a null provider is stored and fails later, at injection.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginLockVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<LoginLockVerifyPresenter> presenterProvider) {
    // create only wraps the constructor, so both paths apply the same checks.
    return new LoginLockVerifyActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyActivity instance) {
    // Rejects a null target before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass field, in the same order each time.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // get() is called on each injection, so each activity receives whatever the provider returns
    // at that moment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, leaving the base-class fields alone.
   */
  public static void injectPresenter(
      LoginLockVerifyActivity instance, Provider<LoginLockVerifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
