/*
 * Fills the injectable fields of a RegHisFragment from five Providers, which the constructor or
 * create stores. injectMembers first hands the activity and toast fields to
 * BaseFragment_MembersInjector. It then calls get() on the presenter, RegBizPresenter and BmpUtil
 * providers and writes the results straight into the fragment's fields. The static inject methods
 * each set one field from one provider. Every call fetches anew from the providers, so the
 * bindings behind them decide whether the fragment receives shared or fresh objects.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RegHisFragment_MembersInjector implements MembersInjector<RegHisFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again at
   * injection time.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  private final Provider<RegListPresenter> presenterProvider;

  private final Provider<RegBizPresenter> regBizPresenterProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public RegHisFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // These checks run only when assertions are enabled; with them off, a null provider is stored
    // as is and shows up as a NullPointerException at the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert regBizPresenterProvider != null;
    this.regBizPresenterProvider = regBizPresenterProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  public static MembersInjector<RegHisFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<RegListPresenter> presenterProvider,
      Provider<RegBizPresenter> regBizPresenterProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    return new RegHisFragment_MembersInjector(
        activityProvider,
        toastProvider,
        presenterProvider,
        regBizPresenterProvider,
        bmpUtilProvider);
  }

  @Override
  public void injectMembers(RegHisFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited activity and toast fields are set first, through the base class's injector,
    // before this class's own three fields.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    instance.presenter = presenterProvider.get();
    instance.regBizPresenter = regBizPresenterProvider.get();
    instance.bmpUtil = bmpUtilProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other four fields as they are.
   */
  public static void injectPresenter(
      RegHisFragment instance, Provider<RegListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRegBizPresenter(
      RegHisFragment instance, Provider<RegBizPresenter> regBizPresenterProvider) {
    instance.regBizPresenter = regBizPresenterProvider.get();
  }

  public static void injectBmpUtil(RegHisFragment instance, Provider<BmpUtil> bmpUtilProvider) {
    instance.bmpUtil = bmpUtilProvider.get();
  }
}
