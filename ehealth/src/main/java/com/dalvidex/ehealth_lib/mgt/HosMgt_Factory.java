/*
 * Supplies HosMgt for dependency injection: every get() pulls a DaoSession from the provider and
 * builds a new HosMgt, and create() wraps a provider in a factory.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HosMgt_Factory implements Factory<HosMgt> {

  private final Provider<DaoSession> daoSessionProvider;

  public HosMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HosMgt get() {
    return new HosMgt(daoSessionProvider.get());
  }

  public static Factory<HosMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new HosMgt_Factory(daoSessionProvider);
  }
}
