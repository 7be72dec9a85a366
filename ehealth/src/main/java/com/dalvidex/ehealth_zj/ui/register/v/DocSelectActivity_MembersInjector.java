/*
 * Fills a DocSelectActivity's injected fields from Dagger providers. The toast, activity manager
 * and image utility go through the base activity's injector, and the presenter is assigned
 * directly. The providers are stored once at construction, and each injectMembers call asks them
 * for fresh values.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.register.p.DocSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectActivity_MembersInjector implements MembersInjector<DocSelectActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<DocSelectPresenter> presenterProvider;

  public DocSelectActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DocSelectPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, on get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocSelectActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DocSelectPresenter> presenterProvider) {
    return new DocSelectActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DocSelectActivity instance) {
    // A null activity is rejected up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // The presenter field is package-private, so this same-package class can assign it.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Injects only the presenter, for callers that fill the base fields another way.
   */
  public static void injectPresenter(
      DocSelectActivity instance, Provider<DocSelectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
