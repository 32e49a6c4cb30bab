/*
 * Builds FollowerFollowingViewModel objects from four providers: user repository, connection
 * repository, logged-in user and SavedStateHandle. The constructor or create() only stores the
 * providers. get() resolves all four and passes them to newInstance(), which calls the view model
 * constructor. Each get() produces a new view model, and any sharing of the underlying
 * dependencies is decided by the providers, not by this class.
 */
package com.altazo.views.ui.follow;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerFollowingViewModel_Factory implements Factory<FollowerFollowingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * The SavedStateHandle also arrives through a provider, so each view model receives whatever
   * handle that provider returns at the moment it is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FollowerFollowingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FollowerFollowingViewModel get() {
    // The providers are resolved in constructor-parameter order: user repository, connection
    // repository, logged-in user, then saved state. If any get() throws, no view model is created.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It is the static entry point for building a factory
   * from the four providers.
   */
  public static FollowerFollowingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FollowerFollowingViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, skipping provider lookup.
   */
  public static FollowerFollowingViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle) {
    return new FollowerFollowingViewModel(userRepository, connectionRepository, loggedInUserProvider, savedStateHandle);
  }
}
