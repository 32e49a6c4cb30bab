/*
 * Implements the assisted factory by forwarding the two runtime arguments, context and worker
 * parameters, to RegisterFcmWorker_Factory, which adds the injected dependencies.
 */
package com.altazo.app_common.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegisterFcmWorker_AssistedFactory_Impl implements RegisterFcmWorker_AssistedFactory {
  private final RegisterFcmWorker_Factory delegateFactory;

  RegisterFcmWorker_AssistedFactory_Impl(RegisterFcmWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegisterFcmWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one implementation instance in an InstanceFactory, so every lookup through the returned
   * provider yields that same factory object.
   */
  public static Provider<RegisterFcmWorker_AssistedFactory> create(
      RegisterFcmWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegisterFcmWorker_AssistedFactory_Impl(delegateFactory));
  }
}
