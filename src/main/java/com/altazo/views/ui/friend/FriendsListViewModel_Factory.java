/*
 * Builds FriendsListViewModel objects from five providers: user repository, connection repository,
 * logged-in user, Application and SavedStateHandle. The constructor or create() stores the
 * providers without resolving them. Each get() resolves all five and hands them to newInstance(),
 * which invokes the view model constructor, so every call yields a new view model. Whether
 * repositories or the handle are shared between view models depends on the providers passed in.
 */
package com.altazo.views.ui.friend;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListViewModel_Factory implements Factory<FriendsListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The saved-state handle is resolved per get() through its provider, like every other dependency
   * here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FriendsListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FriendsListViewModel get() {
    // Resolves the providers left to right, in the order the FriendsListViewModel constructor
    // expects them. An exception from any provider stops construction before a view model exists.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the same five providers, and none of them is
   * resolved until get().
   */
  public static FriendsListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FriendsListViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Creates the view model from values that are already resolved, so callers holding all five
   * dependencies can bypass the providers.
   */
  public static FriendsListViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ILoggedInUserProvider loggedInUserProvider,
      Application application, SavedStateHandle savedStateHandle) {
    return new FriendsListViewModel(userRepository, connectionRepository, loggedInUserProvider, application, savedStateHandle);
  }
}
