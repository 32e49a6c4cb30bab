/*
 * Supplies BottomAlertDialogViewModel instances to Dagger. Each get() takes a SavedStateHandle
 * from the stored provider and passes it to newInstance, which calls the one-argument constructor.
 * Nothing is cached, so each get() creates a new view model, and create() builds the factory
 * itself.
 */
package com.altazo.views.ui.dialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomAlertDialogViewModel_Factory implements Factory<BottomAlertDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BottomAlertDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BottomAlertDialogViewModel get() {
    // The handle is resolved on every call, so each new view model gets whatever the provider
    // returns at that time.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BottomAlertDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BottomAlertDialogViewModel_Factory(savedStateHandleProvider);
  }

  public static BottomAlertDialogViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BottomAlertDialogViewModel(savedStateHandle);
  }
}
