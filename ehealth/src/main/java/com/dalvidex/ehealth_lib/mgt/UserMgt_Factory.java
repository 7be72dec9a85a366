/*
 * Produces UserMgt for dependency injection: each get() obtains a DaoSession from the provider and
 * builds a new UserMgt, and create() just wraps the provider in a factory.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMgt_Factory implements Factory<UserMgt> {

  private final Provider<DaoSession> daoSessionProvider;

  public UserMgt_Factory(Provider<DaoSession> daoSessionProvider) {
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserMgt get() {
    return new UserMgt(daoSessionProvider.get());
  }

  public static Factory<UserMgt> create(Provider<DaoSession> daoSessionProvider) {
    return new UserMgt_Factory(daoSessionProvider);
  }
}
