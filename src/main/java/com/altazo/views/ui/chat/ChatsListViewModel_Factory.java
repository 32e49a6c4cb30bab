/*
 * Supplies ChatsListViewModel for Dagger from five providers: the chat repository, the application
 * repository, the database helper, the logged-in user source and a SavedStateHandle. The
 * constructor and create() only keep the providers. Each get() resolves all five afresh and passes
 * them to newInstance, which is the single place that calls the view model's constructor.
 */
package com.altazo.views.ui.chat;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsListViewModel_Factory implements Factory<ChatsListViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Stored as a Provider rather than a resolved object, so the user source is looked up at each
   * get() and not when the factory is created.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChatsListViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChatsListViewModel get() {
    // Arguments are evaluated left to right: chat, application repository, database, user, saved
    // state. An exception from any provider stops construction before the remaining providers run.
    return newInstance(chatRepositoryProvider.get(), applicationRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the providers in the same order and
   * performs no lookups itself.
   */
  public static ChatsListViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChatsListViewModel_Factory(chatRepositoryProvider, applicationRepositoryProvider, dbHelperProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order mirrors ChatsListViewModel's constructor. Because all five types differ, a
   * mismatch would be a compile error rather than a silent swap.
   */
  public static ChatsListViewModel newInstance(ChatRepository chatRepository,
      ApplicationRepository applicationRepository, DatabaseHelper dbHelper,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    return new ChatsListViewModel(chatRepository, applicationRepository, dbHelper, loggedInUserProvider, savedStateHandle);
  }
}
