/*
 * Dagger provider that turns the Retrofit from retrofitProvider into an AGDebugApi through
 * NetModule.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGDebugApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGDebugApiFactory implements Provider<AGDebugApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGDebugApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGDebugApi get() {
    // Nothing is cached here: each get asks the Retrofit provider again and calls the module
    // method again.
    return provideAGDebugApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGDebugApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGDebugApiFactory(retrofitProvider);
  }

  public static AGDebugApi provideAGDebugApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGDebugApi(retrofit));
  }
}
