/*
 * Fills a BaseListFragment's injected fields for Dagger. create only wraps the constructor.
 * injectMembers passes the Activity and then the Toast provider to BaseFragment_MembersInjector's
 * static helpers, so only fields handled there are set. A null target throws NullPointerException
 * before any injection.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> implements MembersInjector<BaseListFragment<T, K>> {
  private final Provider<Activity> activityProvider;

  private final Provider<Toast> toastProvider;

  public BaseListFragment_MembersInjector(Provider<Activity> activityProvider, Provider<Toast> toastProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise null providers are
    // kept as given.
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static <T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> MembersInjector<BaseListFragment<T, K>> create(Provider<Activity> activityProvider, Provider<Toast> toastProvider) {  
      return new BaseListFragment_MembersInjector<T, K>(activityProvider, toastProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, K> instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
  }
}
