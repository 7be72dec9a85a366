/*
 * Fills SmartGuideListActivity's injected fields from four providers. The toast, activity manager
 * and bitmap helper are set through BaseActivity_MembersInjector, and diseaseMgt is assigned
 * directly.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartGuideListActivity_MembersInjector
    implements MembersInjector<SmartGuideListActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<DiseaseMgt> diseaseMgtProvider;

  public SmartGuideListActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert diseaseMgtProvider != null;
    this.diseaseMgtProvider = diseaseMgtProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<SmartGuideListActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<DiseaseMgt> diseaseMgtProvider) {
    return new SmartGuideListActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, diseaseMgtProvider);
  }

  @Override
  public void injectMembers(SmartGuideListActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // diseaseMgt is package-private, which lets this class, in the same package, assign it
    // directly.
    instance.diseaseMgt = diseaseMgtProvider.get();
  }

  /**
   * Sets only diseaseMgt, with one get() call on the provider.
   */
  public static void injectDiseaseMgt(
      SmartGuideListActivity instance, Provider<DiseaseMgt> diseaseMgtProvider) {
    instance.diseaseMgt = diseaseMgtProvider.get();
  }
}
