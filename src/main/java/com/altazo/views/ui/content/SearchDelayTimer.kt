package com.altazo.views.ui.content

import android.os.CountDownTimer

/**
 * Counts 1000 ms with a 1000 ms tick, so only onFinish does any work.
 */
class SearchDelayTimer(
    private val model: BaseContentBrowseViewModel
) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        // Remove ime focus when search timer is completed
        model.hideImeForSearch = true
        // The flag is set before refresh() is called.
        model.refresh()
    }
}
