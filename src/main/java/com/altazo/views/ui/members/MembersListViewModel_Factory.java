/*
 * Builds MembersListViewModel instances for dependency injection. The constructor, or the static
 * create, stores one Provider per dependency and resolves nothing. Each get call then pulls a
 * value from all five providers and passes them to newInstance, which calls the view model
 * constructor. Whether those values are fresh or shared objects depends on the bindings behind
 * each Provider, not on this class.
 */
package com.altazo.views.ui.members;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersListViewModel_Factory implements Factory<MembersListViewModel> {
  /**
   * Providers are kept instead of resolved values, so every dependency is looked up when get runs
   * rather than when this factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MembersListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MembersListViewModel get() {
    // Each get resolves all five providers once, in constructor-parameter order. All five
    // parameter types differ, so any mismatch between this call, newInstance and the view model
    // constructor fails to compile rather than passing a wrong object.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), contentRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static MembersListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only wraps the providers. No dependency is touched until get is called on the returned
    // factory.
    return new MembersListViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, contentRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  public static MembersListViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ContentRepository contentRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    // Lets a caller that already holds resolved dependencies build the view model directly,
    // skipping the providers entirely.
    return new MembersListViewModel(userRepository, connectionRepository, contentRepository, loggedInUserProvider, savedStateHandle);
  }
}
