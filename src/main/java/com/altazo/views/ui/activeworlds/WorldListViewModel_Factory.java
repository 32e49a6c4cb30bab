/*
 * Supplies WorldListViewModel for Dagger from five providers: the logged-in user source, the
 * database helper, the Application, the content repository and a SavedStateHandle. The constructor
 * and create() only store the providers. Nothing is resolved until get() calls each provider and
 * hands the results to newInstance. newInstance can also be called directly with ready objects,
 * skipping the providers entirely.
 */
package com.altazo.views.ui.activeworlds;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldListViewModel_Factory implements Factory<WorldListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Like the other four fields, this provider is queried on every get(), and the factory keeps no
   * resolved SavedStateHandle of its own.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorldListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorldListViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in the order user,
    // database, application, content, saved state. If one throws, the later providers are never
    // called and no view model is built.
    return newInstance(loggedInUserProvider.get(), dbHelperProvider.get(), applicationProvider.get(), contentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static WorldListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorldListViewModel_Factory(loggedInUserProvider, dbHelperProvider, applicationProvider, contentRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order must match WorldListViewModel's constructor. All five parameter types
   * differ, so a misordering fails to compile instead of silently swapping arguments.
   */
  public static WorldListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      DatabaseHelper dbHelper, Application application, ContentRepository contentRepository,
      SavedStateHandle savedStateHandle) {
    return new WorldListViewModel(loggedInUserProvider, dbHelper, application, contentRepository, savedStateHandle);
  }
}
