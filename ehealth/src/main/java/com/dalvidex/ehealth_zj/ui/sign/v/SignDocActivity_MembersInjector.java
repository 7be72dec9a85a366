/*
 * Fills SignDocActivity's injected fields. Toast, ActivityMgt and BmpUtil go through
 * BaseActivity_MembersInjector first, then signPresenter takes one value from its provider. create
 * and the constructor only keep the four providers, and injectSignPresenter sets that one field
 * alone.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.sign.p.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDocActivity_MembersInjector implements MembersInjector<SignDocActivity> {
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<SignPresenter> signPresenterProvider;

  public SignDocActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<SignPresenter> signPresenterProvider) {
    // This check runs only with assertions enabled, and a null provider otherwise fails at its
    // first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert signPresenterProvider != null;
    this.signPresenterProvider = signPresenterProvider;
  }

  public static MembersInjector<SignDocActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<SignPresenter> signPresenterProvider) {
    return new SignDocActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, signPresenterProvider);
  }

  @Override
  public void injectMembers(SignDocActivity instance) {
    // A null activity fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are set first, so signPresenter is the last field filled.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.signPresenter = signPresenterProvider.get();
  }

  public static void injectSignPresenter(
      SignDocActivity instance, Provider<SignPresenter> signPresenterProvider) {
    instance.signPresenter = signPresenterProvider.get();
  }
}
