/*
 * Creates HosParamMgt for dependency injection; get() builds a new manager from a DaoSession
 * fetched from the provider each time, and create() wraps a provider in a new factory.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HosParamMgt_Factory implements Factory<HosParamMgt> {

  private final Provider<DaoSession> daoSessionProvider;

  public HosParamMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HosParamMgt get() {
    return new HosParamMgt(daoSessionProvider.get());
  }

  public static Factory<HosParamMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new HosParamMgt_Factory(daoSessionProvider);
  }
}
