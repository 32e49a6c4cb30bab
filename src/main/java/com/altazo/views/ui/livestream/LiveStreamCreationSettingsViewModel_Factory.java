/*
 * Builds LiveStreamCreationSettingsViewModel instances for Dagger's dependency graph. The three
 * Provider fields are captured once at construction. Each get() call pulls a value from every
 * provider and passes them to newInstance, which calls the view model constructor with the
 * repository, the logged-in user provider and the saved state, in that order.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamCreationSettingsViewModel_Factory implements Factory<LiveStreamCreationSettingsViewModel> {
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamCreationSettingsViewModel_Factory(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamCreationSettingsViewModel get() {
    // Each provider is asked on every call, so whether two view models share a repository or user
    // provider depends on how those bindings are scoped, not on this factory.
    return newInstance(liveStreamRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamCreationSettingsViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static entry point the graph calls to wire the providers; it keeps no cache, so every call
    // yields a separate factory.
    return new LiveStreamCreationSettingsViewModel_Factory(liveStreamRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  public static LiveStreamCreationSettingsViewModel newInstance(
      LiveStreamRepository liveStreamRepository, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle) {
    // Static so a caller that already holds resolved dependencies can build the view model without
    // wrapping them in providers.
    return new LiveStreamCreationSettingsViewModel(liveStreamRepository, loggedInUserProvider, savedStateHandle);
  }
}
