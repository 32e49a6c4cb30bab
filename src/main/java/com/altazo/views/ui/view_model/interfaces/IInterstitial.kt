package com.altazo.views.ui.view_model.interfaces

/**
 * We have a number of interstitials in our system. The management of showing them,
 * and only showing one at a time is in IInterstitialProvider, while the actual logic of whether any of them
 * need to be shown lives in each interstitial
 */
interface IInterstitial {

    val name: String

    /**
     * Suspending, so each interstitial may do async work before deciding whether to show.
     */
    suspend fun shouldShow(): Boolean
}
