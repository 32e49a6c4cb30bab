/*
 * Builds GroupManagementViewModel instances for Dagger. The constructor stores one javax.inject
 * Provider per dependency. get() pulls a value from each provider and passes the seven results to
 * newInstance, which calls the view model constructor in the same parameter order. create() wraps
 * a given set of providers in a new factory. newInstance skips the providers for callers that
 * already hold resolved dependencies. The only state is the final provider fields, so one factory
 * can serve any number of get() calls.
 */
package com.altazo.views.ui.groups;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManagementViewModel_Factory implements Factory<GroupManagementViewModel> {
  /**
   * Providers are stored rather than resolved values, so each dependency is fetched when get()
   * runs, not when the factory is built. Whether a provider returns the same object on every call
   * depends on how it is bound elsewhere.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GroupManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GroupManagementViewModel get() {
    // Builds a new view model on each call. Java evaluates arguments left to right, so the
    // providers are queried in field order, from the logged-in user first to the saved state
    // handle last. The argument order must match newInstance's parameter list.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does no checking of its own; the providers go to the constructor exactly as given and are
   * first used when get() is called.
   */
  public static GroupManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GroupManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them, unchanged and in the same order, to the
   * view model constructor.
   */
  public static GroupManagementViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      IIdentityTagsProvider tagsProvider, ContentRepository contentRepository,
      EnvironmentRepository environmentRepository,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle) {
    return new GroupManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, environmentRepository, applicationRepository, savedStateHandle);
  }
}
