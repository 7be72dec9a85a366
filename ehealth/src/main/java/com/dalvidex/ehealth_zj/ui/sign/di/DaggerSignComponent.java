/*
 * Builds the per-activity object graph for the signing screens. The Builder collects an
 * ActivityModule, a SignModule and an AppComponent, and build refuses to continue unless all three
 * are set. initialize then wires one Provider or MembersInjector per binding, in dependency order.
 * Bindings taken from AppComponent go through small Factory wrappers that ask the parent component
 * on every get and reject null. Module bindings wrapped in DoubleCheck hand out one cached
 * instance for the life of this component; inject methods fill fields of screens, and accessor
 * methods expose single bindings.
 */
package com.dalvidex.ehealth_zj.ui.sign.di;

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
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.sign.SignContract;
import com.dalvidex.ehealth_zj.ui.sign.p.SignPresenter;
import com.dalvidex.ehealth_zj.ui.sign.p.SignPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.sign.p.SignPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.sign.v.SignDocActivity;
import com.dalvidex.ehealth_zj.ui.sign.v.SignDocActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSignComponent implements SignComponent {
  private Provider<AppConfig> appConfigProvider;

  /**
   * Wrapped in DoubleCheck, so SignPresenter injection and signView() both get the same SignView
   * object that was passed into the SignModule.
   */
  private Provider<SignContract.SignView> provideSignViewProvider;

  private MembersInjector<SignPresenter> signPresenterMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so nothing in this class caches a SignPresenter between get calls;
   * every get goes through SignPresenter_Factory.
   */
  private Provider<SignPresenter> signPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Built with a no-op members injector, so only the constructor input (BmpUtil) reaches the
   * listener.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  /**
   * Unscoped like signPresenterProvider: no instance is cached here, and each get delegates to
   * AccountPresenter_Factory.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<PackageMineFragment> packageMineFragmentMembersInjector;

  private MembersInjector<SignDocActivity> signDocActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; the real checks on missing modules happen in
   * Builder.build before this constructor is reached.
   */
  private DaggerSignComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they stand at that moment, so
   * a provider must be assigned before any later factory or injector that uses it, or that factory
   * would receive null.
   */
  private void initialize(final Builder builder) {
    // Reads the Context from the parent component on every get; Preconditions.checkNotNull throws
    // NullPointerException with this message if AppComponent returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the first Toast built from the context the only one this component hands
    // out.
    this.provideToastProvider =
        DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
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
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Depends on provideActivityProvider, which is why that provider is assigned on the line
    // above.
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
    // BaseActivity receives toast, ActivityMgt and BmpUtil, in the order
    // BaseActivity_MembersInjector.create expects them.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider);
    // Fragments get only the activity and toast, not ActivityMgt or BmpUtil.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.noOp(), provideBmpUtilProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // PackageListFragment receives the base fragment inputs plus Retrofit, HspsDataSource and the
    // cached TasksRepository.
    this.packageListFragmentMembersInjector =
        PackageListFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider);
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(
            userMgtProvider,
            retrofitProvider,
            hspsDataSourceProvider);
    // Same inputs as PackageListFragment plus an AccountPresenter, which comes from the unscoped
    // accountPresenterProvider.
    this.packageMineFragmentMembersInjector =
        PackageMineFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);
    // The SignView binding comes from the SignModule the caller built, not from AppComponent.
    this.provideSignViewProvider =
        DoubleCheck.provider(SignModule_ProvideSignViewFactory.create(builder.signModule));
    // Needs provideSignViewProvider assigned first, since the injector captures it here.
    this.signPresenterMembersInjector = SignPresenter_MembersInjector.create(provideSignViewProvider);
    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter gets its SignView through signPresenterMembersInjector, plus UserMgt,
    // TasksRepository and AppConfig.
    this.signPresenterProvider =
        SignPresenter_Factory.create(
            signPresenterMembersInjector,
            userMgtProvider,
            provideTasksRepositoryProvider,
            appConfigProvider);
    // SignDocActivity gets the three BaseActivity inputs plus a SignPresenter from
    // signPresenterProvider.
    this.signDocActivityMembersInjector =
        SignDocActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            signPresenterProvider);
  }

  /**
   * Only BaseActivity fields are filled here; a SignDocActivity passed as a BaseActivity misses
   * its presenter, so the SignDocActivity overload must be the one chosen.
   */
  @Override
  public void inject(BaseActivity arg0) {
    baseActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(BaseFragment arg0) {
    baseFragmentMembersInjector.injectMembers(arg0);
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(PackageListFragment packageListFragment) {
    packageListFragmentMembersInjector.injectMembers(packageListFragment);
  }

  @Override
  public void inject(PackageMineFragment packageMineFragment) {
    packageMineFragmentMembersInjector.injectMembers(packageMineFragment);
  }

  @Override
  public void inject(SignDocActivity signDocActivity) {
    signDocActivityMembersInjector.injectMembers(signDocActivity);
  }

  /**
   * Returns the cached SignView, the same object on every call.
   */
  @Override
  public SignContract.SignView signView() {
    return provideSignViewProvider.get();
  }

  @Override
  public Toast toast() {
    return provideToastProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public TasksRepository tasksRepository() {
    return provideTasksRepositoryProvider.get();
  }

  /**
   * Each call asks the unscoped factory, so nothing here makes two calls share one presenter.
   */
  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * Collects the three required inputs; each setter rejects null right away, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SignModule signModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, a Builder given only activityModule and appComponent fails here with an
     * IllegalStateException naming SignModule, before any provider is wired.
     */
    public SignComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (signModule == null) {
        throw new IllegalStateException(SignModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    /**
     * Passing null throws NullPointerException at this call rather than later at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder signModule(SignModule signModule) {
      this.signModule = Preconditions.checkNotNull(signModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
