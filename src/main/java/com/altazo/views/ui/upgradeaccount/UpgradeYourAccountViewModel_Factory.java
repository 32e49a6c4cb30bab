/*
 * Builds UpgradeYourAccountViewModel for Dagger from a single dependency. The factory keeps a
 * Provider for the logged-in user provider. get() asks it for a value and hands that to
 * newInstance, which calls the constructor, and create() is the static way to build the factory.
 */
package com.altazo.views.ui.upgradeaccount;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeYourAccountViewModel_Factory implements Factory<UpgradeYourAccountViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public UpgradeYourAccountViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public UpgradeYourAccountViewModel get() {
    // Every call constructs a new view model, even if the provider returns the same dependency
    // each time.
    return newInstance(loggedInUserProvider.get());
  }

  public static UpgradeYourAccountViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new UpgradeYourAccountViewModel_Factory(loggedInUserProvider);
  }

  public static UpgradeYourAccountViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider) {
    return new UpgradeYourAccountViewModel(loggedInUserProvider);
  }
}
