/*
 * Supplies the view a main-screen presenter needs. Each constructor fills one view field and
 * leaves the other two null, so a component built from it gives a non-null value only for that
 * view, and the no-argument form gives null for all three; @PerActivity fixes each value for one
 * component.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.Provides;

/**
 * Hands one main screen's view to its presenter; a component is built per tab.
 */
@dagger.Module
public class MainModule {
    private MainContract.HomeView homeView;
    private MainContract.MineView mineView;
    private MainContract.DiscoveryView discoveryView;

    public MainModule() {
    }

    public MainModule(MainContract.HomeView homeView) {
        this.homeView = homeView;
    }

    public MainModule(MainContract.MineView mineView) {
        this.mineView = mineView;
    }

    public MainModule(MainContract.DiscoveryView discoveryView) {
        this.discoveryView = discoveryView;
    }

    @PerActivity
    @Provides
    MainContract.HomeView provideHomeView() {
        return homeView;
    }

    @PerActivity
    @Provides
    MainContract.MineView provideMineView() {
        return mineView;
    }

    @PerActivity
    @Provides
    MainContract.DiscoveryView provideDiscoveryView() {
        return discoveryView;
    }
}
