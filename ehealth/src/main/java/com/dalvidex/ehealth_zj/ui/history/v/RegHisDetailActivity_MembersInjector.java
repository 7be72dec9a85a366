/*
 * Implements Dagger's MembersInjector for RegHisDetailActivity and holds one Provider for each
 * injected field. injectMembers first fills the toast, activity manager and image utility fields
 * through BaseActivity_MembersInjector, then sets regPresenter and regBizPresenter from their
 * providers. The static inject methods each set one presenter field on their own.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegHisDetailActivity_MembersInjector implements MembersInjector<RegHisDetailActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<RegPresenter> regPresenterProvider;
  private final Provider<RegBizPresenter> regBizPresenterProvider;

  public RegHisDetailActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<RegPresenter> regPresenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert regPresenterProvider != null;
    this.regPresenterProvider = regPresenterProvider;
    assert regBizPresenterProvider != null;
    this.regBizPresenterProvider = regBizPresenterProvider;
  }

  public static MembersInjector<RegHisDetailActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<RegPresenter> regPresenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider) {
    // This factory simply passes the five providers to the constructor.
    return new RegHisDetailActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, regPresenterProvider, regBizPresenterProvider);
  }

  @Override
  public void injectMembers(RegHisDetailActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first and then the activity's own presenters; each get()
    // returns a new or shared instance according to how the binding is scoped.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.regPresenter = regPresenterProvider.get();
    instance.regBizPresenter = regBizPresenterProvider.get();
  }

  /**
   * The static helpers set a single field, calling get() once on the given provider.
   */
  public static void injectRegPresenter(
      RegHisDetailActivity instance, Provider<RegPresenter> regPresenterProvider) {
    instance.regPresenter = regPresenterProvider.get();
  }

  public static void injectRegBizPresenter(
      RegHisDetailActivity instance, Provider<RegBizPresenter> regBizPresenterProvider) {
    instance.regBizPresenter = regBizPresenterProvider.get();
  }
}
