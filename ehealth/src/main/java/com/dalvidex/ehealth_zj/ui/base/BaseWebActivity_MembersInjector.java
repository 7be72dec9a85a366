/*
 * Fills a BaseWebActivity's Toast, ActivityMgt and BmpUtil dependencies from three Providers fixed
 * at construction. It works the same way for any type argument T. Each injectMembers call hands
 * those providers to BaseActivity_MembersInjector's static helpers.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebActivity_MembersInjector<T> implements MembersInjector<BaseWebActivity<T>> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public BaseWebActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // These only check for null when assertions are enabled; otherwise null providers are kept.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  /**
   * The caller's target type fixes T. T has no effect on which providers are used.
   */
  public static <T> MembersInjector<BaseWebActivity<T>> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    return new BaseWebActivity_MembersInjector<T>(
        toastProvider, activityMgtProvider, bmpUtilProvider);
  }

  @Override
  public void injectMembers(BaseWebActivity<T> instance) {
    // Rejecting null first means no helper ever receives a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Toast, then ActivityMgt, then BmpUtil. Each helper gets the provider, not a resolved value.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
  }
}
