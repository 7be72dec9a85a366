/*
 * Assembles the per-activity object graph for the registration history screens from an
 * ActivityModule, a HistoryModule and a parent AppComponent. Builder collects the three inputs,
 * and the constructor runs initialize once to wire every Provider and MembersInjector. After that,
 * each inject or accessor method only delegates to one of those fields. Providers wrapped in
 * DoubleCheck hand out one cached instance for the life of this component, while the anonymous
 * factories ask the AppComponent again on every get. A null value stored in the module surfaces as
 * a NullPointerException when the matching provider's get runs.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisDetailActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.history.v.RegIngFragment;
import com.dalvidex.ehealth_zj.ui.history.v.RegIngFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements HistoryComponent; the constructor is private, so instances come only from
 * Builder.build().
 */
@SuppressWarnings("unused")
public final class DaggerHistoryComponent implements HistoryComponent {
  /**
   * Not wrapped in DoubleCheck, so this component keeps no shared RegBizPresenter, and each
   * injection that needs one asks RegBizPresenter_Factory again; regListPresenterProvider is
   * handled the same way.
   */
  private Provider<RegBizPresenter> regBizPresenterProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<RegListPresenter> regListPresenterProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<SpHelper> spHelperProvider;

  private Provider<RegPresenter> regPresenterProvider;

  /**
   * The module-backed providers here and for the list view and type each yield the value stored in
   * the HistoryModule given to the builder, and they are cached after the first get.
   */
  private Provider<HistoryContract.RegBizView> provideRegBizViewProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<RegHisActivity.Type> provideTypeProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HistoryContract.RegListView> provideRegListViewProvider;

  /**
   * Injectors fill the fields of objects created elsewhere; they are used by the inject methods
   * and are passed into the presenter factories.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<RegHisDetailActivity> regHisDetailActivityMembersInjector;

  private Provider<ActivityMgt> activityMgtProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private MembersInjector<RegIngFragment> regIngFragmentMembersInjector;

  private MembersInjector<RegListPresenter> regListPresenterMembersInjector;

  private MembersInjector<RegBizPresenter> regBizPresenterMembersInjector;

  private MembersInjector<RegHisFragment> regHisFragmentMembersInjector;

  /**
   * Runs only from Builder.build(), which has already checked that activityModule and appComponent
   * are set and has supplied a default HistoryModule if none was given.
   */
  private DaggerHistoryComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder would fail
    // inside initialize instead.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any line that passes it on, because a
   * factory receives the field's current value. For example, moving the provideBmpUtilProvider
   * assignment above provideActivityProvider would hand it null.
   */
  private void initialize(final Builder builder) {
    // Reads the context from the AppComponent on every get without caching it, and turns a null
    // result into a NullPointerException carrying the message below.
    this.contextProvider = new Factory<Context>() {
      // Captured once, when initialize runs, so changes made to the builder afterwards do not
      // reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Wrapped in DoubleCheck, so toast() and every injector share one Toast per component, created
    // through the context provider.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    // Same pattern as contextProvider: it delegates to the AppComponent on each call and fails on
    // null.
    this.activityMgtProvider = new Factory<ActivityMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityMgt get() {
        return Preconditions.checkNotNull(
            appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The Activity comes from ActivityModule and is cached; BmpUtil and the injectors below depend
    // on it.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));
    // Used by inject(BaseActivity). RegHisDetailActivity receives the same three providers, plus
    // its presenters, through its own injector below.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // Not wrapped in DoubleCheck, so this component does not cache the listener; the no-op
    // injector means no fields are set on it after construction.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
    // If the module was built without a list view, the first get throws NullPointerException from
    // the factory's null check.
    this.provideRegListViewProvider =
        DoubleCheck.provider(HistoryModule_ProvideRegListViewFactory.create(builder.historyModule));
    this.regListPresenterMembersInjector =
        RegListPresenter_MembersInjector.create(provideRegListViewProvider);
    // The Retrofit, data source, user, preference and hospital-parameter providers below follow
    // the same AppComponent delegation pattern and feed the presenter factories.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hspsDataSourceProvider = new Factory<HspsDataSource>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HspsDataSource get() {
        return Preconditions.checkNotNull(
            appComponent.hspsDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userMgtProvider = new Factory<UserMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserMgt get() {
        return Preconditions.checkNotNull(
            appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A module built without a type makes the first get of this provider throw.
    this.provideTypeProvider =
        DoubleCheck.provider(HistoryModule_ProvideTypeFactory.create(builder.historyModule));
    this.spHelperProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(
            appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.hosParamMgtProvider = new Factory<HosParamMgt>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HosParamMgt get() {
        return Preconditions.checkNotNull(
            appComponent.hosParamMgt(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The list presenter receives the list view through regListPresenterMembersInjector rather
    // than as a constructor argument.
    this.regListPresenterProvider =
        RegListPresenter_Factory.create(
            regListPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            hspsDataSourceProvider,
            userMgtProvider,
            provideTypeProvider,
            spHelperProvider,
            hosParamMgtProvider);
    // Follows the same null rule as the list view: a module without a RegBizView fails on the
    // first get.
    this.provideRegBizViewProvider =
        DoubleCheck.provider(HistoryModule_ProvideRegBizViewFactory.create(builder.historyModule));
    this.regBizPresenterMembersInjector = RegBizPresenter_MembersInjector.create(
        provideRegBizViewProvider);
    // Shares userMgt, retrofit, the tasks repository and the data source with the list presenter;
    // only the view arrives through the members injector.
    this.regBizPresenterProvider =
        RegBizPresenter_Factory.create(
            regBizPresenterMembersInjector,
            userMgtProvider,
            retrofitProvider,
            provideTasksRepositoryProvider,
            hspsDataSourceProvider);
    // Both fragment injectors take the same five providers, so each fragment is wired to both a
    // list presenter and a business presenter.
    this.regIngFragmentMembersInjector =
        RegIngFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            regListPresenterProvider,
            regBizPresenterProvider,
            provideBmpUtilProvider);
    this.regHisFragmentMembersInjector =
        RegHisFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            regListPresenterProvider,
            regBizPresenterProvider,
            provideBmpUtilProvider);
    // Uses a no-op injector because RegPresenter takes only UserMgt and HosParamMgt and gets no
    // field injection here.
    this.regPresenterProvider =
        RegPresenter_Factory.create(
            MembersInjectors.<RegPresenter>noOp(), userMgtProvider, hosParamMgtProvider);
    // The detail activity gets the base activity providers plus RegPresenter and RegBizPresenter,
    // but no list presenter.
    this.regHisDetailActivityMembersInjector =
        RegHisDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            regPresenterProvider,
            regBizPresenterProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the cached Activity, so repeated calls give the same object.
   */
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

  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(RegIngFragment regIngFragment) {
    regIngFragmentMembersInjector.injectMembers(regIngFragment);
  }

  @Override
  public void inject(RegHisFragment regHisFragment) {
    regHisFragmentMembersInjector.injectMembers(regHisFragment);
  }

  @Override
  public void inject(RegHisDetailActivity regHisDetailActivity) {
    regHisDetailActivityMembersInjector.injectMembers(regHisDetailActivity);
  }

  /**
   * Exposes the module's list view and throws NullPointerException when the module holds none.
   */
  @Override
  public HistoryContract.RegListView regListView() {
    return provideRegListViewProvider.get();
  }

  @Override
  public RegHisActivity.Type type() {
    return provideTypeProvider.get();
  }

  @Override
  public HistoryContract.RegBizView regBizView() {
    return provideRegBizViewProvider.get();
  }

  /**
   * Collects the three inputs. Each setter rejects null at once, and calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule and appComponent are required, while historyModule falls back to the
     * no-argument constructor, whose fields all stay null.
     */
    public HistoryComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (historyModule == null) {
        // Example: with no historyModule set, regListView(), type() and regBizView() each throw
        // NullPointerException on their first call, while inject(BaseActivity) still works because
        // it uses no module value.
        this.historyModule = new HistoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than later in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
