/*
 * Dagger factory for WebUrlsCfg: each get() asks the provider for an HspsDataSource and builds a
 * new WebUrlsCfg around it, so callers never share an instance through this factory.
 */
package com.dalvidex.ehealth_zj.config;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebUrlsCfg_Factory implements Factory<WebUrlsCfg> {
  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public WebUrlsCfg_Factory(Provider<HspsDataSource> hspsDataSourceProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public WebUrlsCfg get() {  
    return new WebUrlsCfg(hspsDataSourceProvider.get());
  }

  public static Factory<WebUrlsCfg> create(Provider<HspsDataSource> hspsDataSourceProvider) {  
    return new WebUrlsCfg_Factory(hspsDataSourceProvider);
  }
}
