/*
 * Fills a BaseListActivity's injected fields for Dagger. The three providers come in at
 * construction or through create, which only wraps the constructor. injectMembers passes each
 * provider to the matching static helper of BaseActivity_MembersInjector, so a list activity gets
 * its Toast, ActivityMgt and BmpUtil the same way as any base activity. Only fields handled by
 * those helpers are set.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListActivity<T, K>> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public BaseListActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert toastProvider != null;
    this.toastProvider = toastProvider;  
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;  
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListActivity<T, K>> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider) {  
      return new BaseListActivity_MembersInjector<T, K>(toastProvider, activityMgtProvider, bmpUtilProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<T, K> instance) {  
    // A null target fails here at once with a clear message, before any helper is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, so the value is taken from the
    // provider inside that helper.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
  }
}
