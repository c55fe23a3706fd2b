/*
 * Dagger provider for the Py base URL string taken from AGPyNetModule. It has no state, so create
 * hands out one shared instance.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AGPyNetModule_ProvideBaseUrlPyFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrlPy();
  }

  public static AGPyNetModule_ProvideBaseUrlPyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrlPy() {
    return Preconditions.checkNotNullFromProvides(AGPyNetModule.INSTANCE.provideBaseUrlPy());
  }

  /**
   * The holder class defers building the shared instance until create first reads INSTANCE, and
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AGPyNetModule_ProvideBaseUrlPyFactory INSTANCE = new AGPyNetModule_ProvideBaseUrlPyFactory();
  }
}
