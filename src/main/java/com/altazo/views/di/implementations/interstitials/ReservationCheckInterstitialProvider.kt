package com.altazo.views.di.implementations.interstitials

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.help.AccountHelp
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.view_model.interfaces.IInterstitial

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ReservationCheckInterstitialProvider @Inject constructor(
    val applicationRepository: ApplicationRepository
): IInterstitial {
    companion object {
        const val Name = "ReservationCheck"

        /**
         * Start time/ival for testing
         */
        const val testLastCheckedValue = 0L

        /**
         * Components of CheckSpan
         */
        private const val CheckSpanSeconds = 2L

        private const val CheckSpanMinutes = 0L
        private const val CheckSpanHours = 0L
        private const val CheckSpanDays = 0L
        private const val CheckSpanMillis = 0L

        /**
         * Unit lengths in milliseconds
         */
        private const val SecondInMillis = 1000L
        private const val MinuteInMillis = 60000L
        private const val HourInMillis = 3600000L
        private const val DayInMillis = 86400000L
        /**
         * All components are in milliseconds; with only seconds set this is 2 * 1000 = 2000 ms.
         */
        const val CheckSpan =
            CheckSpanSeconds * SecondInMillis +
                    CheckSpanMinutes * MinuteInMillis +
                    CheckSpanHours * HourInMillis +
                    CheckSpanDays * DayInMillis +
                    CheckSpanMillis
    }

    override val name = Name

    override suspend fun shouldShow(): Boolean {
        // This implementation checks for a reservation once per check span.
        // These are implementation decisions of this Interstitial Provider.
        val checkSpan = getCheckSpan()
        // Do not show checker
        if (checkSpan < 0) return false

        // Get the last checked timestamp
        val lastChecked = getLastCheckedTimestamp()
        // If not enough time has elapsed, do not check again and exit
        if (System.currentTimeMillis() <= lastChecked + checkSpan) return false

        // Reached only after strictly more than checkSpan ms since the last check; equal counts as
        // too soon.
        val checkResult = checkForReservations()
        // Update last checked timestamp for the rules in this implementation
        updateLastCheckedTimeStamp()
        return checkResult
    }

    // Configured interval in hours plus CheckSpan; a negative configured interval disables the check
    private suspend fun getCheckSpan() : Long {
        val reservationCheckIntervalHours = applicationRepository.getAppConfigResponse().reservationsCheckIntervalHours
        if (reservationCheckIntervalHours < 0) return -1L
        // Example: 1 hour gives 0 + 1 * 3600000 + 2000 = 3602000 ms; 0 hours still waits 2000 ms.
        return testLastCheckedValue +
                ((reservationCheckIntervalHours * HourInMillis) +
                        CheckSpan
                        )
    }

    private suspend fun updateLastCheckedTimeStamp() {
        Utility.getSettingsDataStore(AppCommonApplication.instance as Context)
            .updateData {
                it.toBuilder().setLastCheckedReservationTimestamp(System.currentTimeMillis()).build()
            }
    }

    private suspend fun checkForReservations(): Boolean {
        User.from(AccountHelp.profile())
        return false
    }
    private suspend fun getLastCheckedTimestamp(): Long {
        // first() reads one snapshot of the settings store instead of collecting later updates.
        return Utility.getSettingsDataStore(AppCommonApplication.instance as Context).data.first().lastCheckedReservationTimestamp
    }
}
