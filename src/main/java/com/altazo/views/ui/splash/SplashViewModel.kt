/*
 * Runs the splash start-up work in viewModelScope. It fetches two application ids, and for a valid
 * logged-in user it queues a one-off RegisterFcmWorker that carries the account id. It then holds
 * until FORCED_TIMELENGTH_MILLIS has passed. The Compose state flags isLoading, isLoaded and
 * shouldNavigate are what the splash composables read. load sets isLoading first and ends by
 * setting shouldNavigate, which makes the screen call onNavigate.
 */
package com.altazo.views.ui.splash

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val applicationRepository: ApplicationRepository,
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val workManager: WorkManager = WorkManager.getInstance(application)
    var isLoading by mutableStateOf(false)
    var isLoaded by mutableStateOf(false)
    var shouldNavigate by mutableStateOf(false)
    /**
     * Does nothing until the screen sets it.
     */
    var onNavigate: (String) -> Unit = {}

    companion object {
        /**
         * Minimum splash time in milliseconds: if loading ends at 800 ms, the screen still waits
         * until 3000 ms.
         */
        val FORCED_TIMELENGTH_MILLIS = 3000L
    }

    fun load() {
        // A second call during a load returns here, so only one coroutine does the work.
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            val startMs = System.currentTimeMillis()

            // The returned values are not kept here.
            applicationRepository.getExecutiveId()
            applicationRepository.getAppOwnerAccountId()

            if (loggedInUserProvider.loggedInUser.isValidUser()) {
                val data = Data.Builder()
                // The worker gets the account id under the "accountId" key in its input data.
                data.putLong("accountId", loggedInUserProvider.loggedInUser.id)
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(RegisterFcmWorker::class.java)
                        .setInputData(data.build())
                        .build()
                )
            }
            // Checks elapsed time without suspending: if the work above took 1200 ms, the loop
            // spins for another 1800 ms.
            while (System.currentTimeMillis() - startMs < FORCED_TIMELENGTH_MILLIS) {
                // loop until forced wait time is up. if load and nav to next screen is
                // faster than this... the image splash will still show
            }
            isLoaded = true
            isLoading = false
            // Set last, after isLoaded, so the screen navigates only once loading is marked
            // complete.
            shouldNavigate = true
        }
    }
}
