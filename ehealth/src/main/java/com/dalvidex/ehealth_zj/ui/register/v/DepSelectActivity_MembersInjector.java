/*
 * Fills in DepSelectActivity's injected fields. The three members declared by the base activity
 * are set through that class's own injector helpers, then the presenter field is assigned
 * directly. Each value is taken from its provider at injection time. injectMPresenter sets only
 * the presenter, without the base class fields.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.register.p.DepSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectActivity_MembersInjector implements MembersInjector<DepSelectActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<DepSelectPresenter> mPresenterProvider;

  public DepSelectActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DepSelectPresenter> mPresenterProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers calls it.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepSelectActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DepSelectPresenter> mPresenterProvider) {
    return new DepSelectActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DepSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are set before the presenter, in the same order as its own
    // injector helpers are listed.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // mPresenter has package access, which lets this class in the same package assign it without
    // reflection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance throws on the field
   * assignment.
   */
  public static void injectMPresenter(
      DepSelectActivity instance, Provider<DepSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
