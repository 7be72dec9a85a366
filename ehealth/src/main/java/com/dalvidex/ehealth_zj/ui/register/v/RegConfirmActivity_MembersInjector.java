/*
 * Fills a RegConfirmActivity's injected fields from four providers. The toast, activity manager
 * and bitmap utility belong to the base activity and are set through
 * BaseActivity_MembersInjector's static helpers, while the presenter field is set directly. create
 * only wraps the constructor.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.register.p.RegConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmActivity_MembersInjector implements MembersInjector<RegConfirmActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<RegConfirmPresenter> presenterProvider;

  public RegConfirmActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegConfirmActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<RegConfirmPresenter> presenterProvider) {
    return new RegConfirmActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegConfirmActivity instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // get() is called once per injection, so whether two screens share a presenter depends on the
    // provider's scope.
    instance.presenter  = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields alone.
   */
  public static void injectPresenter(
      RegConfirmActivity instance, Provider<RegConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
