/*
 * Supplies ConversationViewModel for Dagger from eight providers: chat, content and application
 * repositories, the database helper, the logged-in user source, a string resource source, the
 * Application and a SavedStateHandle. The constructor and create() only store the providers. get()
 * resolves all eight on each call and passes them to newInstance, which alone invokes the view
 * model's constructor. Callers holding ready objects can use newInstance directly, without any
 * providers.
 */
package com.altazo.views.ui.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * ApplicationRepository here and Application below are separate dependencies of different types,
   * each with its own provider.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * The string resource provider is resolved per get() like the rest, so each view model receives
   * whatever instance this provider yields at that moment.
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * SavedStateHandle is the last constructor argument here and in every method below, and that
   * order must be kept in step with ConversationViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ConversationViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConversationViewModel get() {
    // The eight providers run left to right in field order, from chat repository to saved state. A
    // provider that throws aborts the call before any later provider is asked and before the view
    // model exists.
    return newInstance(chatRepositoryProvider.get(), contentRepositoryProvider.get(), applicationRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), stringResourceProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the same eight providers in the same order
   * and resolves none of them.
   */
  public static ConversationViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConversationViewModel_Factory(chatRepositoryProvider, contentRepositoryProvider, applicationRepositoryProvider, dbHelperProvider, loggedInUserProvider, stringResourceProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * The parameter list follows ConversationViewModel's constructor exactly. All eight types are
   * distinct, so reordering them here without changing the constructor would fail to compile
   * rather than pass wrong objects.
   */
  public static ConversationViewModel newInstance(ChatRepository chatRepository,
      ContentRepository contentRepository, ApplicationRepository applicationRepository,
      DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, Application application,
      SavedStateHandle savedStateHandle) {
    return new ConversationViewModel(chatRepository, contentRepository, applicationRepository, dbHelper, loggedInUserProvider, stringResourceProvider, application, savedStateHandle);
  }
}
