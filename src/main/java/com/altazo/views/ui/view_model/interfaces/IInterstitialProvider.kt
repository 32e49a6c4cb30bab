/*
 * Chooses which named interstitials should show now and hands them out one at a time. A check
 * fills interstitialsToShow, then callers take entries with popFirst.
 */
package com.altazo.views.ui.view_model.interfaces

interface IInterstitialProvider {

    var interstitialsToShow: List<IInterstitial>
    val interstitialMap: Map<String, IInterstitial>
    var checking: Boolean

    suspend fun checkIfInterstitialNeedsToBeShown(interstitials: List<String>) {
        // Calls that overlap a running check are dropped, and empty input leaves the current list
        // unchanged.
        if(checking) return
        if(interstitials.isEmpty()) return
        checking = true
        try {
            // Unknown names are skipped and input order is kept, e.g. [a, x, b] with x unmapped
            // and b declining gives [a].
            interstitialsToShow = interstitials.mapNotNull {
                interstitialMap[it]
            }.filter {
                it.shouldShow()
            }
        } finally {
            // Runs even if shouldShow throws, so later checks are not blocked.
            checking = false
        }
    }

    fun popFirst(): IInterstitial? {
        val stored = interstitialsToShow.toMutableList()
        val removed = stored.removeFirstOrNull()
        interstitialsToShow = stored.toList()
        return removed
    }
}
