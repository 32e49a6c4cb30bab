/*
 * Implements IInterstitialProvider by holding the given name-to-interstitial map, a checking flag
 * and the list of interstitials to show.
 */
package com.altazo.views.di.implementations.interstitials

import androidx.compose.runtime.mutableStateListOf

import com.altazo.views.ui.view_model.interfaces.IInterstitial
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider

class DefaultInterstitialProvider(
    override val interstitialMap: Map<String, IInterstitial>
) : IInterstitialProvider {
    override var checking: Boolean = false

    /**
     * Starts as a Compose state list, so composables that read it recompose when items are added
     * or removed.
     */
    override var interstitialsToShow: List<IInterstitial> = mutableStateListOf()
}
