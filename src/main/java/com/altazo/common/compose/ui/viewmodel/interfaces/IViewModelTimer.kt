/*
 * Calls tick repeatedly by chaining one-shot CountDownTimers of timerIntervalMillis: each onFinish
 * ticks, then startTimer cancels it and builds the next, so a changed interval applies from the
 * next timer.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.os.CountDownTimer

interface IViewModelTimer {
    var timer: CountDownTimer
    var timerIntervalMillis: Long

    fun startTimer(tickNow: Boolean = false) {
        if (tickNow) {
            tick()
        }
        // Cancelling first keeps a single chain running; before any timer is assigned the access
        // throws and is ignored.
        try {
            timer.cancel()
        } catch (e: UninitializedPropertyAccessException) {
            // No timer created yet
        }
        createTimer()
        timer.start()
    }

    fun stopTimer() {
        timer.cancel()
    }

    fun tick()

    private fun createTimer() {
        timer =
            object : CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    // No-op
                }

                override fun onFinish() {
                    tick()
                    startTimer()
                }
            }
    }

    fun updateTimerFrequency(
        newTimerIntervalMillis: Long,
        tickNow: Boolean = false,
        startTimer: Boolean = false,
    ) {
        timerIntervalMillis = newTimerIntervalMillis
        // startTimer takes precedence; otherwise the running timer keeps its old interval until it
        // finishes.
        when {
            startTimer -> {
                startTimer(tickNow)
            }
            tickNow -> {
                tick()
            }
        }
    }
}
