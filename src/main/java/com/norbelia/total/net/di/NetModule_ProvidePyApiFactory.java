/*
 * Dagger provider that yields an AGLiveIndex, built by NetModule.providePyApi from the Retrofit
 * supplied by retrofitProvider.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGLiveIndex;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidePyApiFactory implements Provider<AGLiveIndex> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidePyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGLiveIndex get() {
    // Each get resolves a Retrofit and creates a new service through the module; no instance is
    // kept.
    return providePyApi(retrofitProvider.get());
  }

  public static NetModule_ProvidePyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidePyApiFactory(retrofitProvider);
  }

  public static AGLiveIndex providePyApi(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException instead of a null service.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.providePyApi(retrofit));
  }
}
