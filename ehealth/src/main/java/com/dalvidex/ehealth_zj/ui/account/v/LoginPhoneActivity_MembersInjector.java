/*
 * A Dagger MembersInjector for LoginPhoneActivity. It keeps one Provider per injected field.
 * injectMembers first fills the three base-activity fields through BaseActivity_MembersInjector,
 * then sets mPresenter from its own provider.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.account.p.LoginPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<LoginPhonePresenter> mPresenterProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    // Otherwise a null provider is stored and fails later, at injection.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<LoginPhonePresenter> mPresenterProvider) {
    // create only wraps the constructor, so both paths apply the same checks.
    return new LoginPhoneActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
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
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, leaving the base-class fields alone.
   */
  public static void injectMPresenter(
      LoginPhoneActivity instance, Provider<LoginPhonePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
