/*
 * On resume, browse-type models ask any interstitial provider to check "ReservationCheck"; the
 * resuming flag is cleared for every type.
 */
package com.altazo.views.ui.content

import com.altazo.common.compose.datamodel.analytics.Type

internal suspend fun BaseContentBrowseViewModel.checkInterstitialOnResume() {
    if (type.isTypeOf(Type.Browse)) {
        interstitialProvider?.checkIfInterstitialNeedsToBeShown(
            listOf("ReservationCheck")
        )
    }

    isResuming = false
}
