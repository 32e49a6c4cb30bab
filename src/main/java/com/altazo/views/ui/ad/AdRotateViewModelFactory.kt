/*
 * Supplies the view model provider with an AdRotateViewModel built from a fixed mission id, ad
 * type and repository.
 */
package com.altazo.views.ui.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.sdk.enums.CreativeType

/**
 * Builds an [AdRotateViewModel] for one mission and ad type.
 */
class AdRotateViewModelFactory(
    private val missionId: Long,
    private val adType: CreativeType,
    private val adRepository: AdRepository
) : ViewModelProvider.Factory {
    /**
     * Every call returns a new AdRotateViewModel, whatever modelClass is, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AdRotateViewModel(missionId, adType, adRepository) as T
}
