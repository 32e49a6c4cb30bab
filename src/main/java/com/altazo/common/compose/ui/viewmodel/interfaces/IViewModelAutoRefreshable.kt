package com.altazo.common.compose.ui.viewmodel.interfaces

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * A refreshable viewmodel that can refresh itself repeatedly with a [CountDownTimer].
 * If a class that implements this interface calls [startAutoRefresh], then it should also call [stopAutoRefresh].
 */
interface IViewModelAutoRefreshable: IViewModelRefreshable {
    var refreshIntervalMillis: Long
    var refreshTimer: CountDownTimer
    fun startAutoRefresh(refreshNow: Boolean = false) {
        if (refreshNow) { refresh() }
        try { refreshTimer.cancel() } catch (e: UninitializedPropertyAccessException) { /* no timer yet */ }
        createTimer()
        refreshTimer.start()
    }
    fun stopAutoRefresh() { refreshTimer.cancel() }

    fun updateRefreshFrequency(
        newRefreshIntervalMillis: Long,
        refreshNow: Boolean = false,
        startAutoRefresh: Boolean = false)
    {
        // A running timer keeps its old period; the new value applies when the next timer is
        // created.
        refreshIntervalMillis = newRefreshIntervalMillis

        if (startAutoRefresh) {
            startAutoRefresh(refreshNow)
        } else if (refreshNow) {
            refresh()
        }
    }
    /** Replaces [refreshTimer] with a timer that refreshes once per interval and then restarts itself. */
    private fun createTimer() {
        val millisInFuture = refreshIntervalMillis
        // Equal duration and tick interval make each timer run one period; the refresh happens in
        // onFinish.
        val countDownInterval = refreshIntervalMillis

        refreshTimer =
            object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) { /* not used */ }
                override fun onFinish() {
                    refresh()
                    // Chains a new timer, re-reading refreshIntervalMillis; refreshNow stays false
                    // since refresh() just ran.
                    startAutoRefresh()
                }
            }
    }

    @Composable
    override fun DefaultAlwaysRefreshWhenShown() {
        LaunchedEffect(Unit) { refresh() }
    }
}
