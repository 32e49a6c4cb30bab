/*
 * Builds UserSelectionViewModel for Dagger from five dependencies: the logged-in user provider, a
 * string resource provider, a Gson instance, a user repository and a SavedStateHandle. Each
 * dependency is held as a Provider. get() resolves all five and passes them to newInstance, which
 * calls the constructor, and create() wraps the providers in a new factory.
 */
package com.altazo.views.ui.user.selection;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSelectionViewModel_Factory implements Factory<UserSelectionViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The SavedStateHandle comes through a Provider like the other dependencies, so a handle is
   * requested only when get() builds a view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UserSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider, Provider<Gson> gsonProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.gsonProvider = gsonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserSelectionViewModel get() {
    // Providers are resolved left to right in the constructor's order. Because all five parameter
    // types differ, the compiler checks every position, and each call produces a new view model.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), gsonProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static UserSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider, Provider<Gson> gsonProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserSelectionViewModel_Factory(loggedInUserProvider, stringResourceProvider, gsonProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * This is a direct entry point for callers that already hold all five dependencies, with no
   * providers involved.
   */
  public static UserSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, Gson gson, UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new UserSelectionViewModel(loggedInUserProvider, stringResourceProvider, gson, userRepository, savedStateHandle);
  }
}
