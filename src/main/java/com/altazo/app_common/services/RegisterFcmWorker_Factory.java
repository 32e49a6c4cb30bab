/*
 * Builds RegisterFcmWorker by combining the caller-supplied Context and WorkerParameters with an
 * Application and a NotificationRepository taken from Dagger providers. get resolves both
 * providers on each call and passes the results to newInstance, which only calls the constructor.
 * Whether two workers share a repository therefore depends on that provider's scope. create is the
 * static entry point that wraps the two providers in a new factory.
 */
package com.altazo.app_common.services;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.altazo.app_common.repository.notification.NotificationRepository;

import javax.inject.Provider;

public final class RegisterFcmWorker_Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RegisterFcmWorker_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Called by the assisted factory implementation for each worker it creates; the arguments follow
   * the order of the worker constructor's parameters.
   */
  public RegisterFcmWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, applicationProvider.get(), notificationRepositoryProvider.get());
  }

  public static RegisterFcmWorker_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RegisterFcmWorker_Factory(applicationProvider, notificationRepositoryProvider);
  }

  public static RegisterFcmWorker newInstance(Context context, WorkerParameters params,
      Application application, NotificationRepository notificationRepository) {
    return new RegisterFcmWorker(context, params, application, notificationRepository);
  }
}
