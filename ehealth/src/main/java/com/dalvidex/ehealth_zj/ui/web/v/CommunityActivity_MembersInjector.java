/*
 * Injects a CommunityActivity. injectMembers first fills the base-activity Toast, ActivityMgt and
 * BmpUtil through BaseActivity_MembersInjector, then assigns communityPresenter from its provider.
 * Every injection asks each provider again, so the presenter provider decides whether instances
 * are shared.
 */
package com.dalvidex.ehealth_zj.ui.web.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.web.p.CommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityActivity_MembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<CommunityPresenter> communityPresenterProvider;

  public CommunityActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<CommunityPresenter> communityPresenterProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert communityPresenterProvider != null;
    this.communityPresenterProvider = communityPresenterProvider;
  }

  public static MembersInjector<CommunityActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<CommunityPresenter> communityPresenterProvider) {
    return new CommunityActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, communityPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    // Rejects a null instance before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first and the presenter last. The presenter's own injection
    // then attaches the view through its members injector.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.communityPresenter = communityPresenterProvider.get();
  }

  /**
   * Sets only communityPresenter and leaves the base fields untouched. There is no null check
   * here, so a null instance fails with a plain NullPointerException.
   */
  public static void injectCommunityPresenter(
      CommunityActivity instance, Provider<CommunityPresenter> communityPresenterProvider) {
    instance.communityPresenter = communityPresenterProvider.get();
  }
}
