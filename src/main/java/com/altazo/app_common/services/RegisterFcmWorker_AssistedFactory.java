/*
 * Dagger assisted factory through which Hilt's WorkManager integration creates RegisterFcmWorker
 * instances.
 */
package com.altazo.app_common.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RegisterFcmWorker_AssistedFactory extends WorkerAssistedFactory<RegisterFcmWorker> {
}
