/*
 * Wires the object graph for the patient screens from an ActivityModule and an AppComponent.
 * Builder collects both, build checks them, and the constructor runs initialize, which creates
 * every provider and injector once. The inject methods then fill the fields of the four patient
 * activities and the two base classes, and the accessors return provider values. Values from
 * AppComponent are fetched on each use through small Factory wrappers; Toast, Activity, BmpUtil
 * and TasksRepository are cached per component instance, while AccountPresenter and
 * FastScrollListener are new each time.
 */
package com.dalvidex.ehealth_zj.ui.patient.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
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
import com.dalvidex.ehealth_zj.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.CardInfoActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientAddActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientDetailActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerPatientComponent implements PatientComponent {
  /**
   * Every field below is set once, in initialize during construction; the inject and accessor
   * methods only read them.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Used only to build the cached Toast.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  /**
   * Read by the BaseActivity injector and by all four patient injectors.
   */
  private Provider<ActivityMgt> activityMgtProvider;

  /**
   * Feeds BmpUtil, BaseFragment injection and activity().
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  /**
   * Read only by fastScrollListener().
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  /**
   * Together with hspsDataSourceProvider, feeds AccountPresenter and the four patient injectors.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  /**
   * Read only by the AccountPresenter factory.
   */
  private Provider<UserMgt> userMgtProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  /**
   * The four patient injectors below are built from the same seven providers in the same order.
   */
  private MembersInjector<PatientActivity> patientActivityMembersInjector;

  private MembersInjector<PatientAddActivity> patientAddActivityMembersInjector;

  private MembersInjector<PatientDetailActivity> patientDetailActivityMembersInjector;

  private MembersInjector<CardInfoActivity> cardInfoActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing ActivityModule or
   * AppComponent.
   */
  private DaggerPatientComponent(Builder builder) {
    // The assert acts only when Java assertions are enabled; otherwise a null builder fails at the
    // first field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call starts a fresh Builder, so every built component has its own set of cached values.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is captured by reference when a later factory or injector is
   * created, so it must be assigned first. For example, provideActivityProvider comes before
   * provideBmpUtilProvider, and the user, Retrofit and HspsDataSource providers come before
   * accountPresenterProvider.
   */
  private void initialize(final Builder builder) {

    // Asks AppComponent again on every get() and caches nothing here. A null result fails at once
    // with a NullPointerException instead of being injected.
    this.contextProvider = new Factory<Context>() {
      // builder.appComponent is copied into this field now, so a later setter call on the same
      // Builder does not change a component already built.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        // Nothing is cached here: each get() asks appComponent.context() again, and whether that
        // returns the same object is up to AppComponent.
        Context provided = appComponent.context();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // DoubleCheck caches the first result, so toast() and every injection share one Toast per
    // component instance.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    // Same wrapper pattern as the Context provider: a fresh call to AppComponent on each get(),
    // and a null result fails with NullPointerException.
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            ActivityMgt provided = appComponent.activityMgt();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Cached, so activity(), BmpUtil and BaseFragment injection all see the same Activity for this
    // component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Built from the module and the cached Activity, and cached in turn, so bmpUtil(), every
    // fast-scroll listener and the injected fields share one BmpUtil.
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    // BaseActivity gets Toast, ActivityMgt and BmpUtil, passed in the order its create method
    // expects.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    // BaseFragment gets only the Activity and the Toast.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    // Cached, so tasksRepository() and the injected activities' field are the same
    // instance.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // Not cached: each fastScrollListener() call builds a new listener that shares only the cached
    // BmpUtil. The no-op injector means no fields are injected into it.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

    // Retrofit comes from AppComponent through the same null-checking wrapper.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            Retrofit provided = appComponent.retrofit();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // HspsDataSource comes from AppComponent through the same null-checking wrapper.
    this.hspsDataSourceProvider =
        new Factory<HspsDataSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HspsDataSource get() {
            HspsDataSource provided = appComponent.hspsDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // UserMgt comes from AppComponent through the same null-checking wrapper.
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            UserMgt provided = appComponent.userMgt();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Not cached: every injection gets a new AccountPresenter.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider, hspsDataSourceProvider);

    // Arguments are positional and must follow the order each injector's create method expects.
    this.patientActivityMembersInjector =
        PatientActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);

    this.patientAddActivityMembersInjector =
        PatientAddActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);

    this.patientDetailActivityMembersInjector =
        PatientDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);

    this.cardInfoActivityMembersInjector =
        CardInfoActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);
  }

  /**
   * Fills only the fields BaseActivity_MembersInjector was created with; passing a subclass here
   * does not fill the subclass's own fields.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // Fills BaseFragment's Activity and Toast fields only.
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public Activity activity() {
    // The first call creates the Activity through the module; later calls return that same object.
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
    // Builds a new listener on each call, unlike the cached accessors around it.
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(PatientActivity patientActivity) {
    // Also fills the fields PatientActivity inherits, since its injector receives the same Toast,
    // ActivityMgt and BmpUtil providers as BaseActivity's.
    patientActivityMembersInjector.injectMembers(patientActivity);
  }

  @Override
  public void inject(PatientAddActivity patientAddActivity) {
    patientAddActivityMembersInjector.injectMembers(patientAddActivity);
  }

  @Override
  public void inject(PatientDetailActivity patientDetailActivity) {
    patientDetailActivityMembersInjector.injectMembers(patientDetailActivity);
  }

  @Override
  public void inject(CardInfoActivity cardInfoActivity) {
    cardInfoActivityMembersInjector.injectMembers(cardInfoActivity);
  }

  /**
   * Holds the two required dependencies until build() makes the component.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Both dependencies are required. The setters already reject null through checkNotNull, so
     * this only catches a setter that was never called.
     */
    public PatientComponent build() {
      // The module is checked before the component, so if both are missing the message names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's values here; building again from the same Builder gives
      // a separate component with its own caches.
      return new DaggerPatientComponent(this);
    }

    /**
     * Calling this again replaces the module set earlier; only the last one is used.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once on null, so a missing component never
      // reaches build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
