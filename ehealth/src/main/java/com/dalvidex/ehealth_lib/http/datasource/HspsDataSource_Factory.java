/*
 * Supplies HspsDataSource instances through Dagger's Factory interface. It holds one Provider for
 * each constructor argument, and on every get() it asks each provider for a value and passes the
 * values in a fixed order to a new HspsDataSource. Nothing is cached here, so whether two calls
 * share a Retrofit or a manager depends on how the providers are scoped. create is a static
 * shorthand for the constructor.
 */
package com.dalvidex.ehealth_lib.http.datasource;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HspsDataSource_Factory implements Factory<HspsDataSource> {
  private final Provider<Retrofit> retrofitProvider;
  /**
   * This has the same type as retrofitProvider, so only its position tells the two apart. Swapping
   * them would still compile but would pass the wrong instance.
   */
  private final Provider<Retrofit> retrofitPostProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<SpHelper> spHelperProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<HosMgt> hosMgtProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;

  public HspsDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitPostProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later with a NullPointerException in get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert retrofitPostProvider != null;
    this.retrofitPostProvider = retrofitPostProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  /**
   * Each call builds a new object. The argument order must match the HspsDataSource constructor,
   * most of all for the two Retrofit values.
   */
  @Override public HspsDataSource get() {
    return new HspsDataSource(
        retrofitProvider.get(),
        retrofitPostProvider.get(),
        appConfigProvider.get(),
        spHelperProvider.get(),
        rxBusProvider.get(),
        userMgtProvider.get(),
        hosMgtProvider.get(),
        hosParamMgtProvider.get());
  }

  /**
   * The arguments follow the same order as the constructor's.
   */
  public static Factory<HspsDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitPostProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new HspsDataSource_Factory(
        retrofitProvider,
        retrofitPostProvider,
        appConfigProvider,
        spHelperProvider,
        rxBusProvider,
        userMgtProvider,
        hosMgtProvider,
        hosParamMgtProvider);
  }
}
