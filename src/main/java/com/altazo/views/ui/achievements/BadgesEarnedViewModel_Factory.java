/*
 * Creates BadgesEarnedViewModel instances for Dagger. The factory stores one provider for the
 * logged-in user source. Each get() pulls a value from that provider and passes it to newInstance,
 * which calls the view model's constructor.
 */
package com.altazo.views.ui.achievements;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesEarnedViewModel_Factory implements Factory<BadgesEarnedViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public BadgesEarnedViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public BadgesEarnedViewModel get() {
    // The provider is asked again on every call, so the factory never caches a resolved user
    // source between view models.
    return newInstance(loggedInUserProvider.get());
  }

  public static BadgesEarnedViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new BadgesEarnedViewModel_Factory(loggedInUserProvider);
  }

  public static BadgesEarnedViewModel newInstance(ILoggedInUserProvider loggedInUserProvider) {
    return new BadgesEarnedViewModel(loggedInUserProvider);
  }
}
