/*
 * Creates LiveStreamListViewModel objects on demand for the dependency graph. It stores providers
 * for the repository, the logged-in user and the saved state handle. Resolution happens only
 * inside get(), and the resolved values are then handed to the static newInstance, which calls the
 * constructor.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamListViewModel_Factory implements Factory<LiveStreamListViewModel> {
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamListViewModel_Factory(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamListViewModel get() {
    // Providers are resolved in constructor-argument order on each request, so every call builds a
    // separate view model.
    return newInstance(liveStreamRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamListViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Called by the graph at wiring time; it only stores the providers and resolves nothing yet.
    return new LiveStreamListViewModel_Factory(liveStreamRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  public static LiveStreamListViewModel newInstance(LiveStreamRepository liveStreamRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    // Lets code with concrete dependencies bypass the providers entirely.
    return new LiveStreamListViewModel(liveStreamRepository, loggedInUserProvider, savedStateHandle);
  }
}
