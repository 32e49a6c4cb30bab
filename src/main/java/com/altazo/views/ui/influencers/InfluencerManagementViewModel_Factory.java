/*
 * Creates InfluencerManagementViewModel instances through Dagger, using the same seven
 * dependencies in the same order as the group management factory. The constructor keeps a Provider
 * for each. get() asks every provider for a value and forwards the results to newInstance, which
 * invokes the view model constructor. create() builds a factory around caller-supplied providers.
 * newInstance serves callers that already have the resolved objects. Beyond the final provider
 * fields there is no shared state, so repeated get() calls are independent.
 */
package com.altazo.views.ui.influencers;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfluencerManagementViewModel_Factory implements Factory<InfluencerManagementViewModel> {
  /**
   * Storing providers instead of values defers each lookup to get(). Whether the same dependency
   * object comes back each time is decided by its binding, not by this factory.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InfluencerManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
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
  public InfluencerManagementViewModel get() {
    // Returns a fresh view model every time. Arguments are evaluated left to right, so the
    // logged-in user provider is queried first and the saved state handle provider last.
    // Reordering the arguments would mismatch newInstance's parameters.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Performs no checks; the given providers are stored as is and are first touched by get().
   */
  public static InfluencerManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InfluencerManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Accepts already resolved dependencies and passes them straight through, in declared order, to
   * the view model constructor.
   */
  public static InfluencerManagementViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      IIdentityTagsProvider tagsProvider, ContentRepository contentRepository,
      EnvironmentRepository environmentRepository,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle) {
    return new InfluencerManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, environmentRepository, applicationRepository, savedStateHandle);
  }
}
