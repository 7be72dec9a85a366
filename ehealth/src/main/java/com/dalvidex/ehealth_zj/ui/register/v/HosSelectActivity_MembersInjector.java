/*
 * Fills a HosSelectActivity's injected fields from providers. injectMembers first lets
 * BaseActivity_MembersInjector set the toast, activity manager and bitmap helper, then sets the
 * presenter, spHelper and webUrlsCfg. Each injection calls get() once per field. The static inject
 * methods each set a single field of the activity.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.ui.register.p.HosSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HosSelectActivity_MembersInjector implements MembersInjector<HosSelectActivity> {
  /**
   * There is one provider per injected field, and the first three serve fields declared in the
   * base activity.
   */
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<HosSelectPresenter> mPresenterProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<WebUrlsCfg> webUrlsCfgProvider;

  public HosSelectActivity_MembersInjector(Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert webUrlsCfgProvider != null;
    this.webUrlsCfgProvider = webUrlsCfgProvider;
  }

  public static MembersInjector<HosSelectActivity> create(Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<HosSelectPresenter> mPresenterProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    // The static factory forwards its providers to the constructor in the same order.
    return new HosSelectActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, mPresenterProvider, spHelperProvider, webUrlsCfgProvider);
  }

  @Override
  public void injectMembers(HosSelectActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before this class's own three fields.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.spHelper = spHelperProvider.get();
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and leaves the other fields as they are.
   */
  public static void injectMPresenter(HosSelectActivity instance,
      Provider<HosSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSpHelper(HosSelectActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }

  public static void injectWebUrlsCfg(HosSelectActivity instance,
      Provider<WebUrlsCfg> webUrlsCfgProvider) {
    instance.webUrlsCfg = webUrlsCfgProvider.get();
  }
}
