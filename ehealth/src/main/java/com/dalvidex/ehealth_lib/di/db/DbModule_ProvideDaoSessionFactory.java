/*
 * Adapts DbModule.provideDaoSession to Dagger's Factory interface. Each get asks daoMasterProvider
 * for a DaoMaster, passes it to the module and checks the result. No caching happens here; the
 * component wraps this factory in DoubleCheck, which is what makes the session shared.
 */
package com.dalvidex.ehealth_lib.di.db;

import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final DbModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public DbModule_ProvideDaoSessionFactory(
      DbModule module, Provider<DaoMaster> daoMasterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails later, at get.
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    // A null session from the module throws NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideDaoSession(daoMasterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      DbModule module, Provider<DaoMaster> daoMasterProvider) {
    return new DbModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
