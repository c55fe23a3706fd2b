/*
 * Dagger provider that builds a Retrofit through AGPyNetModule.provideRetrofitForPyDomain, using
 * the base URL string from baseUrlProvider. Since it takes any Provider of String,
 * AGPyNetModule_ProvideBaseUrlPyFactory fits there.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AGPyNetModule_ProvideRetrofitForPyDomainFactory implements Provider<Retrofit> {
  private final Provider<String> baseUrlProvider;

  public AGPyNetModule_ProvideRetrofitForPyDomainFactory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is read on each get, so every call returns a Retrofit built from the provider's
    // current value; nothing is cached here.
    return provideRetrofitForPyDomain(baseUrlProvider.get());
  }

  public static AGPyNetModule_ProvideRetrofitForPyDomainFactory create(
      Provider<String> baseUrlProvider) {
    return new AGPyNetModule_ProvideRetrofitForPyDomainFactory(baseUrlProvider);
  }

  public static Retrofit provideRetrofitForPyDomain(String baseUrl) {
    // A null result from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AGPyNetModule.INSTANCE.provideRetrofitForPyDomain(baseUrl));
  }
}
