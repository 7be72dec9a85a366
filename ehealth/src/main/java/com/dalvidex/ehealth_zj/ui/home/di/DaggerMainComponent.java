/*
 * Wires the objects needed by the main screens and hands them out. The Builder collects an
 * activity module, an optional main module and the parent app component, and the constructor
 * connects every provider once in initialize. Values owned by the parent are fetched on each
 * request through small factories that reject null. The toast, activity, bitmap utility, tasks
 * repository and three view contracts are wrapped in DoubleCheck, so one component instance keeps
 * one of each. The inject methods push these values into fragment and activity fields, and the
 * accessors expose them to dependent code.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.home.MainContract;
import com.dalvidex.ehealth_zj.ui.home.SettingActivity;
import com.dalvidex.ehealth_zj.ui.home.SettingActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.home.p.HomePresenter;
import com.dalvidex.ehealth_zj.ui.home.p.HomePresenter_Factory;
import com.dalvidex.ehealth_zj.ui.home.p.HomePresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.home.p.MinePresenter;
import com.dalvidex.ehealth_zj.ui.home.p.MinePresenter_Factory;
import com.dalvidex.ehealth_zj.ui.home.p.MinePresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_zj.ui.home.v.DiscoveryFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_zj.ui.home.v.HomeFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.home.v.MineFragment;
import com.dalvidex.ehealth_zj.ui.home.v.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMainComponent implements MainComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Like the other parent-backed providers, this one caches nothing here: every get asks the app
   * component again.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<MainContract.HomeView> provideHomeViewProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<HosMgt> hosMgtProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<WebUrlsCfg> webUrlsCfgProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MainContract.MineView> provideMineViewProvider;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<MainContract.DiscoveryView> provideDiscoveryViewProvider;

  /**
   * Only reachable through Builder.build, which has already checked that the activity module and
   * app component are set and has defaulted the main module. All wiring finishes before the
   * constructor returns, so inject and the accessors can be called right away.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the Provider reference, not a value. A
   * provider must be assigned before anything that uses it: provideBmpUtilProvider needs
   * provideActivityProvider, and homeFragmentMembersInjector needs homePresenterProvider and
   * webUrlsCfgProvider. A field read before its assignment would be passed along as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when it is created, so
    // later changes to the Builder do not reach it. Each get calls context(), and
    // Preconditions.checkNotNull throws NullPointerException with this message if the parent
    // returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck caches the result: the first get calls the module's toast factory with the
    // context, and later gets return that same Toast.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This one Activity instance is shared by the bitmap utility, the base fragment and screen
    // injectors, and the activity() accessor.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));
    // A BaseActivity receives the toast, the activity manager and the bitmap utility, in that
    // argument order.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    // A BaseFragment receives only the cached activity and toast.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // The noOp injector leaves fields untouched after construction, so the listener gets only the
    // bitmap utility. It is not wrapped in DoubleCheck, so this component does not cache it.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.noOp(), provideBmpUtilProvider);
    // The view comes from MainModule, which build defaults to a new MainModule() when none was
    // supplied. The result is cached per component.
    this.provideHomeViewProvider =
        DoubleCheck.provider(MainModule_ProvideHomeViewFactory.create(builder.mainModule));
    // After HomePresenter_Factory constructs a presenter, this injector sets its view from the
    // cached home view.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(provideHomeViewProvider);
    this.rxBusProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.hosMgtProvider =
        new Factory<HosMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.hosParamMgtProvider =
        new Factory<HosParamMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosParamMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosParamMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter is not cached here, so each HomeFragment injection asks the factory again. It
    // depends on the activity-scoped tasks repository plus four values from the parent.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homePresenterMembersInjector,
            provideTasksRepositoryProvider,
            rxBusProvider,
            hosMgtProvider,
            hosParamMgtProvider,
            userMgtProvider);
    this.hspsDataSourceProvider =
        new Factory<HspsDataSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HspsDataSource get() {
            return Preconditions.checkNotNull(
                appComponent.hspsDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // URL configuration is built from the HSPS data source. The home and discovery fragment
    // injectors share this uncached provider.
    this.webUrlsCfgProvider = WebUrlsCfg_Factory.create(hspsDataSourceProvider);
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            homePresenterProvider,
            provideBmpUtilProvider,
            webUrlsCfgProvider);
    // The mine view is cached in the same way as the home view and is set into MinePresenter by
    // the injector below.
    this.provideMineViewProvider =
        DoubleCheck.provider(MainModule_ProvideMineViewFactory.create(builder.mainModule));
    this.minePresenterMembersInjector =
        MinePresenter_MembersInjector.create(provideMineViewProvider);
    // The Retrofit and AppConfig providers are first needed by minePresenterProvider, so they must
    // be assigned before it.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.appConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // MinePresenter is built from Retrofit, the tasks repository, the app config and the user
    // manager, then has its view injected.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            minePresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            appConfigProvider,
            userMgtProvider);
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            provideActivityProvider, provideToastProvider, minePresenterProvider);
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(
            provideActivityProvider, provideToastProvider, webUrlsCfgProvider);
    // AccountPresenter needs the user manager, Retrofit and the HSPS data source. Both the
    // settings screen injection and accountPresenter() use it.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider, hspsDataSourceProvider);
    // SettingActivity gets the same three values as BaseActivity, in the same order, plus the
    // account presenter.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider);
    // Only discoveryView() reads this provider; no injector here uses it.
    this.provideDiscoveryViewProvider =
        DoubleCheck.provider(MainModule_ProvideDiscoveryViewFactory.create(builder.mainModule));
  }

  /**
   * Fills the BaseActivity fields. Because those three values are activity-scoped, repeated calls
   * on one component supply the same objects.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Toast toast() {
    return provideToastProvider.get();
  }

  @Override
  public TasksRepository tasksRepository() {
    return provideTasksRepositoryProvider.get();
  }

  /**
   * No DoubleCheck wraps this provider, so this component does not keep the listener between
   * calls.
   */
  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  /**
   * HomeFragment gets the cached activity, toast and bitmap utility, plus a presenter and URL
   * config from uncached providers.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * Returns the home view cached by DoubleCheck, the same instance HomePresenter receives through
   * injection.
   */
  @Override
  public MainContract.HomeView homeView() {
    return provideHomeViewProvider.get();
  }

  @Override
  public MainContract.MineView mineView() {
    return provideMineViewProvider.get();
  }

  @Override
  public MainContract.DiscoveryView discoveryView() {
    return provideDiscoveryViewProvider.get();
  }

  @Override
  public WebUrlsCfg webUrlsCfg() {
    return webUrlsCfgProvider.get();
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * activityModule and appComponent are required; mainModule is optional and defaults in build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in field order. For example, builder().appComponent(app).build() with no activity
     * module throws IllegalStateException whose message ends in "must be set", before the app
     * component is checked.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so build's null checks only catch
     * setters that were never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
