/*
 * Builds OnboardingVerificationViewModel instances for Dagger from a single Application provider.
 * create(...) wraps the provider, and each get() resolves it and passes it to newInstance, which
 * calls the view model constructor, so every get() returns a new instance.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingVerificationViewModel_Factory implements Factory<OnboardingVerificationViewModel> {
  private final Provider<Application> applicationProvider;

  public OnboardingVerificationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingVerificationViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static OnboardingVerificationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new OnboardingVerificationViewModel_Factory(applicationProvider);
  }

  public static OnboardingVerificationViewModel newInstance(Application application) {
    return new OnboardingVerificationViewModel(application);
  }
}
