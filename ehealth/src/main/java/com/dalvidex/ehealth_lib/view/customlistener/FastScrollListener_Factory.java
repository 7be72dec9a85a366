/*
 * Supplies FastScrollListener instances for dependency injection. Each get() takes a fresh BmpUtil
 * from the provider, builds a new listener with it and then passes that listener through the
 * members injector. create() is the static entry point that wires in both collaborators.
 */
package com.dalvidex.ehealth_lib.view.customlistener;

import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FastScrollListener_Factory implements Factory<FastScrollListener> {
    private final MembersInjector<FastScrollListener> fastScrollListenerMembersInjector;
    private final Provider<BmpUtil> bmpUtilProvider;

    public FastScrollListener_Factory(MembersInjector<FastScrollListener> fastScrollListenerMembersInjector, Provider<BmpUtil> bmpUtilProvider) {
        // These asserts fire only when the JVM runs with assertions enabled; otherwise a null
        // argument is stored as is.
        assert fastScrollListenerMembersInjector != null;

        this.fastScrollListenerMembersInjector = fastScrollListenerMembersInjector;

        assert bmpUtilProvider != null;

        this.bmpUtilProvider = bmpUtilProvider;
    }

    @Override
    public FastScrollListener get() {
        return MembersInjectors.injectMembers(fastScrollListenerMembersInjector, new FastScrollListener(bmpUtilProvider.get()));
    }

    public static Factory<FastScrollListener> create(MembersInjector<FastScrollListener> fastScrollListenerMembersInjector, Provider<BmpUtil> bmpUtilProvider) {
        return new FastScrollListener_Factory(fastScrollListenerMembersInjector, bmpUtilProvider);
    }
}
