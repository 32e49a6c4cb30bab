/*
 * Sets the workerFactory field of a NeverAloneApplication to a HiltWorkerFactory. The constructor
 * stores a Provider, and injectMembers takes a factory from it on each call and hands that factory
 * to the static injectWorkerFactory setter, which callers can also use directly.
 */
package com.altazo.neveralone;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeverAloneApplication_MembersInjector implements MembersInjector<NeverAloneApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public NeverAloneApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<NeverAloneApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new NeverAloneApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(NeverAloneApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(NeverAloneApplication instance,
      HiltWorkerFactory workerFactory) {
    // Assigns the field directly, so workerFactory must be reachable from this package.
    instance.workerFactory = workerFactory;
  }
}
