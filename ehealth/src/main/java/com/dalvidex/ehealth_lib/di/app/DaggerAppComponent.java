/*
 * Builds the application's object graph. Builder collects an AppModule, a NetModule and a
 * DbModule, and initialize links each module's factories into providers, so objects are made only
 * when a provider's get is first called. Most providers are wrapped in DoubleCheck, which creates
 * the object on first get and returns that same instance afterwards. The UserMgt, HosMgt,
 * HosParamMgt and DiseaseMgt providers are left unwrapped, so this component does not cache them
 * and every get reaches their factory. The accessor methods only read these providers, and the
 * only way to get an instance is builder().build(), which requires an AppModule.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.EhApplication_MembersInjector;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.db.DbModule;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDaoMasterFactory;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDaoSessionFactory;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDatabaseFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideEncodeRetrofitFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideInterceptorOkFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideOkFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideRetrofitFactory;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource_Factory;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt_Factory;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityMgt> provideActivityMgtProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<SpHelper> provideSharedPreferencesProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppConfig> provideAppConfigProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<EhApplication> ehApplicationMembersInjector;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideInterceptorOkProvider;

  private Provider<Retrofit> provideEncodeRetrofitProvider;

  private Provider<SQLiteDatabase> provideDatabaseProvider;

  private Provider<DaoMaster> provideDaoMasterProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<HosMgt> hosMgtProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<DiseaseMgt> diseaseMgtProvider;

  /**
   * Private so that only Builder.build creates it, after netModule and dbModule have been given
   * defaults; the assert only runs when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider field must be set before it is passed to a later
   * factory, because create receives the field's current value. If provideAppConfigProvider were
   * built before provideSharedPreferencesProvider, it would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityMgtProvider =
        DoubleCheck.provider(AppModule_ProvideActivityMgtFactory.create(builder.appModule));

    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideAppConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppConfigFactory.create(
                builder.appModule,
                provideSharedPreferencesProvider,
                provideApplicationContextProvider));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideBmpUtilFactory.create(
                builder.appModule, provideApplicationContextProvider));

    // Receives the four cached providers rather than instances, so inject passes EhApplication the
    // same ActivityMgt, RxBus, AppConfig and BmpUtil that the accessors return.
    this.ehApplicationMembersInjector =
        EhApplication_MembersInjector.create(
            provideActivityMgtProvider,
            provideRxBusProvider,
            provideAppConfigProvider,
            provideBmpUtilProvider);

    // Two HTTP stacks share this one logging interceptor: provideOk feeds provideRetrofit, and
    // provideInterceptorOk feeds provideEncodeRetrofit.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule));

    this.provideOkProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkFactory.create(
                builder.netModule, provideHttpLoggingInterceptorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkProvider));

    this.provideInterceptorOkProvider =
        DoubleCheck.provider(
            NetModule_ProvideInterceptorOkFactory.create(
                builder.netModule, provideHttpLoggingInterceptorProvider));

    this.provideEncodeRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideEncodeRetrofitFactory.create(
                builder.netModule, provideInterceptorOkProvider));

    // Database chain from Context to SQLiteDatabase, then DaoMaster, then DaoSession, with each
    // step cached. Every DaoSession user therefore shares one session over one writable database.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideDatabaseFactory.create(
                builder.dbModule, provideApplicationContextProvider));

    this.provideDaoMasterProvider =
        DoubleCheck.provider(
            DbModule_ProvideDaoMasterFactory.create(builder.dbModule, provideDatabaseProvider));

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            DbModule_ProvideDaoSessionFactory.create(
                builder.dbModule, provideDaoMasterProvider));

    // These manager providers are not cached, unlike the DaoSession they depend on, so separate
    // gets may yield separate manager objects over the same session.
    this.userMgtProvider = UserMgt_Factory.create(provideDaoSessionProvider);

    this.hosMgtProvider = HosMgt_Factory.create(provideDaoSessionProvider);

    this.hosParamMgtProvider = HosParamMgt_Factory.create(provideDaoSessionProvider);

    // HspsDataSource is cached, so the UserMgt, HosMgt and HosParamMgt it receives on its first
    // get stay bound to it, even though those providers are uncached.
    this.hspsDataSourceProvider =
        DoubleCheck.provider(
            HspsDataSource_Factory.create(
                provideRetrofitProvider,
                provideEncodeRetrofitProvider,
                provideAppConfigProvider,
                provideSharedPreferencesProvider,
                provideRxBusProvider,
                userMgtProvider,
                hosMgtProvider,
                hosParamMgtProvider));

    this.diseaseMgtProvider = DiseaseMgt_Factory.create(provideDaoSessionProvider);
  }

  @Override
  public void inject(EhApplication ehApplication) {
    ehApplicationMembersInjector.injectMembers(ehApplication);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  /**
   * The unencrypted accessor returns the Retrofit built over provideOk, while retrofit() below
   * returns the one built over provideInterceptorOk.
   */
  @Override
  public Retrofit unEncryptedRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideEncodeRetrofitProvider.get();
  }

  @Override
  public SpHelper spHelper() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public AppConfig appConfig() {
    return provideAppConfigProvider.get();
  }

  @Override
  public DaoSession daoSession() {
    return provideDaoSessionProvider.get();
  }

  @Override
  public DaoMaster daoMaster() {
    return provideDaoMasterProvider.get();
  }

  @Override
  public SQLiteDatabase sqLiteDatabase() {
    return provideDatabaseProvider.get();
  }

  @Override
  public ActivityMgt activityMgt() {
    return provideActivityMgtProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public HspsDataSource hspsDataSource() {
    return hspsDataSourceProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public UserMgt userMgt() {
    return userMgtProvider.get();
  }

  @Override
  public HosMgt hosMgt() {
    return hosMgtProvider.get();
  }

  @Override
  public HosParamMgt hosParamMgt() {
    return hosParamMgtProvider.get();
  }

  @Override
  public DiseaseMgt diseaseMgt() {
    return diseaseMgtProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DbModule dbModule;

    private Builder() {}

    /**
     * A missing appModule fails here with IllegalStateException naming AppModule. netModule and
     * dbModule fall back to new no-argument instances, so callers only need to set them to
     * override the defaults.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null straight away with a NullPointerException, instead
     * of deferring the error to build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }
  }
}
