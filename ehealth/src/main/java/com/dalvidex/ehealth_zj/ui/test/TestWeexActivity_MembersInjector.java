/*
 * Fills the injected fields of a TestWeexActivity from four providers. The toast, activity manager
 * and bitmap helper fields are set through the base activity's static injector helpers, and source
 * is read from its own provider. The providers are fixed at construction, so every injectMembers
 * call pulls values from the same providers.
 */
package com.dalvidex.ehealth_zj.ui.test;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestWeexActivity_MembersInjector implements MembersInjector<TestWeexActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<HspsDataSource> sourceProvider;

  public TestWeexActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<HspsDataSource> sourceProvider) {
    // These asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // is stored and fails later, at get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<TestWeexActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<HspsDataSource> sourceProvider) {
    return new TestWeexActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, sourceProvider);
  }

  @Override
  public void injectMembers(TestWeexActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.source = sourceProvider.get();
  }

  /**
   * Sets only source, for callers that inject the base fields separately.
   */
  public static void injectSource(TestWeexActivity instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }
}
