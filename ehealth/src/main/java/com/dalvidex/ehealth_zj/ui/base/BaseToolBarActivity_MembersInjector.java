/*
 * Fills a BaseToolBarActivity's Toast, ActivityMgt and BmpUtil dependencies from three Providers,
 * which are fixed once through the constructor or create. Each injectMembers call passes the same
 * providers to the matching static helpers on BaseActivity_MembersInjector, so one injector can
 * serve many activity instances.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolBarActivity_MembersInjector implements MembersInjector<BaseToolBarActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public BaseToolBarActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  public static MembersInjector<BaseToolBarActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // Same as calling the constructor; the static form lets callers get the injector through its
    // MembersInjector interface type.
    return new BaseToolBarActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider);
  }

  @Override
  public void injectMembers(BaseToolBarActivity instance) {
    // A null activity is rejected before any provider is used, so no dependency is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, so the helper decides when
    // get() is called.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
  }
}
