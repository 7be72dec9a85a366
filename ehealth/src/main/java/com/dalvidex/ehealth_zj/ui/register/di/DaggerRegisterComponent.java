/*
 * Builds the dependency graph for HosSelectActivity, DepSelectActivity, DocSelectActivity and
 * RegConfirmActivity from an AppComponent, an ActivityModule and a RegisterModule. The Builder
 * checks these inputs and passes itself to the private constructor, whose initialize call turns
 * every binding into a Provider or MembersInjector held in a field. After that the fields are only
 * read. Objects taken from AppComponent are fetched again on each get through small wrapper
 * factories. The Toast, Activity, BmpUtil, TasksRepository and the four views are wrapped in
 * DoubleCheck, so each component instance creates them at most once, and the inject methods and
 * accessors just delegate to these fields.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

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
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.p.DepSelectPresenter;
import com.dalvidex.ehealth_zj.ui.register.p.DepSelectPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.register.p.DepSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth_zj.ui.register.p.DocSelectPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.register.p.DocSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth_zj.ui.register.p.HosSelectPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.register.p.HosSelectPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth_zj.ui.register.p.RegConfirmPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.register.p.RegConfirmPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DepSelectActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.HosSelectActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * Used by inject(BaseActivity); it fills the same three dependencies (Toast, ActivityMgt,
     * BmpUtil) that each of the four screen injectors below also receives first.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    /**
     * Bridges AppComponent.context() into the graph; only the Toast binding reads it.
     */
    private Provider<Context> contextProvider;

    private Provider<Toast> provideToastProvider;

    private Provider<ActivityMgt> activityMgtProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<BmpUtil> provideBmpUtilProvider;

    private Provider<TasksRepository> provideTasksRepositoryProvider;

    private Provider<FastScrollListener> fastScrollListenerProvider;

    private Provider<RegisterContract.HosSelectView> provideHosSelectViewProvider;

    private MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector;

    private Provider<HspsDataSource> hspsDataSourceProvider;

    private Provider<SpHelper> spHelperProvider;

    private Provider<HosMgt> hosMgtProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<HosParamMgt> hosParamMgtProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<HosSelectPresenter> hosSelectPresenterProvider;

    private Provider<WebUrlsCfg> webUrlsCfgProvider;

    private MembersInjector<HosSelectActivity> hosSelectActivityMembersInjector;

    private Provider<RegisterContract.DepSelectView> provideDepSelectViewProvider;

    private MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;

    private Provider<DepSelectPresenter> depSelectPresenterProvider;

    private MembersInjector<DepSelectActivity> depSelectActivityMembersInjector;

    private Provider<RegisterContract.DocSelectView> provideDocSelectViewProvider;

    private MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;

    private Provider<UserMgt> userMgtProvider;

    private Provider<DocSelectPresenter> docSelectPresenterProvider;

    private MembersInjector<DocSelectActivity> docSelectActivityMembersInjector;

    private Provider<RegisterContract.RegConfirmView> provideRegConfirmViewProvider;

    private MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector;

    private Provider<RegConfirmPresenter> regConfirmPresenterProvider;

    private MembersInjector<RegConfirmActivity> regConfirmActivityMembersInjector;

    /**
     * Reached only through Builder.build, which has already rejected a missing ActivityModule or
     * AppComponent; the assert only checks anything when assertions are enabled.
     */
    private DaggerRegisterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call gives a fresh Builder, so each built component holds its own set of cached
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters: each create call receives provider fields by value, so a
     * field must be assigned before any later line passes it on. For example, moving
     * hosSelectPresenterMembersInjector below hosSelectPresenterProvider would hand
     * HosSelectPresenter_Factory a null field.
     */
    private void initialize(final Builder builder) {
        // Captures builder.appComponent once into a final field, then calls appComponent.context()
        // on every get with no caching. A null result throws NullPointerException with the message
        // below instead of reaching the toast factory.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck keeps the first Toast built from the context, so toast() and every members
        // injector here share one Toast per component instance.
        this.provideToastProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

        // Same uncached bridge as contextProvider, for ActivityMgt; the HspsDataSource, SpHelper,
        // HosMgt, RxBus, HosParamMgt, Retrofit and UserMgt bridges below repeat this pattern.
        this.activityMgtProvider = new Factory<ActivityMgt>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ActivityMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.activityMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The Activity comes from the ActivityModule given to the builder and is cached, so
        // activity() returns the same object for the life of this component.
        this.provideActivityProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        // Reads provideActivityProvider, which is why that field is assigned just before; the
        // resulting BmpUtil is cached once per component.
        this.provideBmpUtilProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideBmpUtilFactory.create(
                                builder.activityModule, provideActivityProvider));

        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

        // Fragments receive the cached Activity and Toast, but not ActivityMgt or BmpUtil.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

        // Cached, so tasksRepository() and all four presenter factories share one TasksRepository
        // per component.
        this.provideTasksRepositoryProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

        // The noOp members injector injects no fields, and the only wired dependency is the cached
        // BmpUtil. The provider is not wrapped in DoubleCheck, so this component keeps no listener
        // of its own.
        this.fastScrollListenerProvider =
                FastScrollListener_Factory.create(
                        MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

        // Cached view from RegisterModule. If the module was built without a HosSelectView, the
        // factory's null check throws on get and DoubleCheck has nothing to keep.
        this.provideHosSelectViewProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideHosSelectViewFactory.create(builder.registerModule));

        // The presenter's members injector is given only the matching view provider; the same
        // pairing is repeated for the other three presenters.
        this.hosSelectPresenterMembersInjector =
                HosSelectPresenter_MembersInjector.create(provideHosSelectViewProvider);

        // HspsDataSource is shared by all four presenter factories and by WebUrlsCfg.
        this.hspsDataSourceProvider = new Factory<HspsDataSource>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HspsDataSource get() {
                return Preconditions.checkNotNull(
                        appComponent.hspsDataSource(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.spHelperProvider = new Factory<SpHelper>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.spHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.hosMgtProvider = new Factory<HosMgt>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HosMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.hosMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.rxBusProvider = new Factory<RxBus>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(
                        appComponent.rxBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.hosParamMgtProvider = new Factory<HosParamMgt>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HosParamMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.hosParamMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Retrofit goes to every presenter factory; like the other AppComponent bridges, it is
        // fetched anew on each get.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        appComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not wrapped in DoubleCheck, so this component does not cache the presenter. Each get
        // goes through the factory with the members injector and seven dependency providers.
        this.hosSelectPresenterProvider =
                HosSelectPresenter_Factory.create(
                        hosSelectPresenterMembersInjector,
                        provideTasksRepositoryProvider,
                        hspsDataSourceProvider,
                        spHelperProvider,
                        hosMgtProvider,
                        rxBusProvider,
                        hosParamMgtProvider,
                        retrofitProvider);

        // Built on HspsDataSource, so it must come after hspsDataSourceProvider; only
        // HosSelectActivity receives it.
        this.webUrlsCfgProvider = WebUrlsCfg_Factory.create(hspsDataSourceProvider);

        // Adds the presenter, SpHelper and WebUrlsCfg to the three base dependencies. The other
        // three screen injectors take the base three plus their presenter only.
        this.hosSelectActivityMembersInjector =
                HosSelectActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        hosSelectPresenterProvider,
                        spHelperProvider,
                        webUrlsCfgProvider);

        this.provideDepSelectViewProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideDepSelectViewFactory.create(builder.registerModule));

        this.depSelectPresenterMembersInjector =
                DepSelectPresenter_MembersInjector.create(provideDepSelectViewProvider);

        // Needs fewer dependencies than the HosSelect presenter: only Retrofit, TasksRepository
        // and HspsDataSource besides its members injector.
        this.depSelectPresenterProvider =
                DepSelectPresenter_Factory.create(
                        depSelectPresenterMembersInjector,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        hspsDataSourceProvider);

        this.depSelectActivityMembersInjector =
                DepSelectActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        depSelectPresenterProvider);

        this.provideDocSelectViewProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideDocSelectViewFactory.create(builder.registerModule));

        this.docSelectPresenterMembersInjector =
                DocSelectPresenter_MembersInjector.create(provideDocSelectViewProvider);

        // Assigned just before its first reader, docSelectPresenterProvider;
        // regConfirmPresenterProvider reads it too.
        this.userMgtProvider = new Factory<UserMgt>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.userMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same base set as the DepSelect presenter, plus UserMgt and HosParamMgt.
        this.docSelectPresenterProvider =
                DocSelectPresenter_Factory.create(
                        docSelectPresenterMembersInjector,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        hspsDataSourceProvider,
                        userMgtProvider,
                        hosParamMgtProvider);

        this.docSelectActivityMembersInjector =
                DocSelectActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        docSelectPresenterProvider);

        this.provideRegConfirmViewProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideRegConfirmViewFactory.create(builder.registerModule));

        this.regConfirmPresenterMembersInjector =
                RegConfirmPresenter_MembersInjector.create(provideRegConfirmViewProvider);

        // Takes the same providers as the DocSelect presenter, but HosParamMgt comes before
        // UserMgt; the generic Provider types make a swap fail to compile rather than mis-wire.
        this.regConfirmPresenterProvider =
                RegConfirmPresenter_Factory.create(
                        regConfirmPresenterMembersInjector,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        hspsDataSourceProvider,
                        hosParamMgtProvider,
                        userMgtProvider);

        this.regConfirmActivityMembersInjector =
                RegConfirmActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        regConfirmPresenterProvider);
    }

    /**
     * Overloads are chosen by static type: a HosSelectActivity passed as a BaseActivity lands here
     * and gets only the three base fields, not its presenter.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    /**
     * Returns the cached Activity from ActivityModule, the same one BmpUtil and fragments receive.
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

    /**
     * Unlike the other accessors here, this one does not go through DoubleCheck.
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
     * Uses the six-provider injector, the only screen injector that also sets SpHelper and
     * WebUrlsCfg.
     */
    @Override
    public void inject(HosSelectActivity hosSelectActivity) {
        hosSelectActivityMembersInjector.injectMembers(hosSelectActivity);
    }

    @Override
    public void inject(DepSelectActivity depSelectActivity) {
        depSelectActivityMembersInjector.injectMembers(depSelectActivity);
    }

    @Override
    public void inject(DocSelectActivity docSelectActivity) {
        docSelectActivityMembersInjector.injectMembers(docSelectActivity);
    }

    @Override
    public void inject(RegConfirmActivity regConfirmActivity) {
        regConfirmActivityMembersInjector.injectMembers(regConfirmActivity);
    }

    /**
     * Works only if RegisterModule was built with a DocSelectView; otherwise get throws
     * NullPointerException. Once obtained, the view is cached. The three accessors below follow
     * the same rule for their own view.
     */
    @Override
    public RegisterContract.DocSelectView docSelectView() {
        return provideDocSelectViewProvider.get();
    }

    @Override
    public RegisterContract.HosSelectView hosSelectView() {
        return provideHosSelectViewProvider.get();
    }

    @Override
    public RegisterContract.DepSelectView depSelectView() {
        return provideDepSelectViewProvider.get();
    }

    @Override
    public RegisterContract.RegConfirmView regConfirmView() {
        return provideRegConfirmViewProvider.get();
    }

    /**
     * Collects the two required inputs and an optional RegisterModule; setters may be called in
     * any order or repeated, and the last value wins.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private RegisterModule registerModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Required inputs are checked here, not in the setters, so a setter that was never called
         * surfaces as an IllegalStateException naming the missing class.
         */
        public RegisterComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // A default RegisterModule carries no views, so the component still builds but every
            // view accessor would throw NullPointerException.
            if (registerModule == null) {
                this.registerModule = new RegisterModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        /**
         * A null argument fails at once with NullPointerException, so build's null check only
         * catches a setter that was never called.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
