/*
 * Builds FullScreenMediaViewModel instances from five dependency providers, acting as a Dagger
 * Factory. The constructor and create() only store the providers. get() resolves them and passes
 * the results through newInstance to the ViewModel constructor. The parameter order here starts
 * with the chat repository and places Application before SavedStateHandle, matching
 * FullScreenMediaViewModel's constructor rather than MainViewModel's.
 */
package com.altazo.views.ui.media;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenMediaViewModel_Factory implements Factory<FullScreenMediaViewModel> {
  /**
   * These fields are final, set once, and queried anew on every get().
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FullScreenMediaViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FullScreenMediaViewModel get() {
    // Each call yields a new FullScreenMediaViewModel. Providers are queried left to right, and an
    // exception from one stops the rest and the construction.
    return newInstance(chatRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static FullScreenMediaViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullScreenMediaViewModel_Factory(chatRepositoryProvider, dbHelperProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  public static FullScreenMediaViewModel newInstance(ChatRepository chatRepository,
      DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider, Application application,
      SavedStateHandle savedStateHandle) {
    // Forwards the resolved values in the same order; swapping two arguments here would wire the
    // wrong dependency.
    return new FullScreenMediaViewModel(chatRepository, dbHelper, loggedInUserProvider, application, savedStateHandle);
  }
}
