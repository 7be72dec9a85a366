/*
 * Builds AccountPresenter for dependency injection. Each get call takes a UserMgt, a Retrofit and
 * an HspsDataSource from their providers and passes them to the three-argument constructor. create
 * only wraps the three providers.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<UserMgt> userMgtProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public AccountPresenter_Factory(
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
    // later, when get calls it.
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public AccountPresenter get() {
    // Makes a new presenter on every call. Whether the dependencies are shared depends on the
    // providers.
    return new AccountPresenter(
        userMgtProvider.get(), retrofitProvider.get(), hspsDataSourceProvider.get());
  }

  public static Factory<AccountPresenter> create(
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    return new AccountPresenter_Factory(userMgtProvider, retrofitProvider, hspsDataSourceProvider);
  }
}
