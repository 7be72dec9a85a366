/*
 * Builds the HTTP stack for Dagger: one logging interceptor shared by two OkHttp clients, each
 * wrapped in its own Retrofit, one pair under @UnEncrypted and one unqualified. Both clients get
 * the same timeouts. Both Retrofits parse bodies with Gson and use the RxJava call adapter, so
 * service methods return Observables. All providers are @Singleton, so each client and each
 * Retrofit is built once.
 */
package com.dalvidex.ehealth_lib.di.http;

import com.dalvidex.ehealth_lib.config.AppConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP clients. Every call names its full URL (@Url, from the service manifest), so the base
 * URL is only the server's address. The request encoding of the second client is not known, so
 * both send plain JSON.
 */
@dagger.Module
public class NetModule {
    /**
     * Seconds, used for both the connect and the read timeout. A server slower than this makes the
     * call fail with a timeout error, which reaches the subscriber's error handler.
     */
    private static final int TIMEOUT_S = 15;

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // AppConfig.isPrint() is read only once, when the singleton is first built, so changing it
        // later does not change logging. BODY logs the headers and full body of every request and
        // reply.
        interceptor.setLevel(AppConfig.isPrint() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    @UnEncrypted
    OkHttpClient provideOk(HttpLoggingInterceptor interceptor) {
        return client(interceptor);
    }

    @Provides
    @Singleton
    @UnEncrypted
    Retrofit provideRetrofit(@UnEncrypted OkHttpClient client) {
        return retrofit(client);
    }

    @Provides
    @Singleton
    OkHttpClient provideInterceptorOk(HttpLoggingInterceptor interceptor) {
        return client(interceptor);
    }

    @Provides
    @Singleton
    Retrofit provideEncodeRetrofit(OkHttpClient client) {
        return retrofit(client);
    }

    private static OkHttpClient client(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_S, TimeUnit.SECONDS)
                .build();
    }

    private static Retrofit retrofit(OkHttpClient client) {
        // AppConfig.serverUrl is read each time a Retrofit is built. Retrofit rejects a base URL
        // whose path does not end in "/". Calls that pass a full @Url ignore this base, but a call
        // given an empty URL resolves to it.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.serverUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
