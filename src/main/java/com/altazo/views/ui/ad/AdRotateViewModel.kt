package com.altazo.views.ui.ad

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads the ads of one mission and shows them in turn, moving to the next one every
 * [ROTATE_INTERVAL_MILLIS]. A click opens the shown ad's action.
 */
class AdRotateViewModel(
    val missionId: Long,
    val adType: CreativeType,
    private val adRepository: AdRepository
) : ViewModel() {

    companion object {
        const val ROTATE_INTERVAL_MILLIS = 3500L
    }

    /**
     * Set by the cell before an ad can be clicked.
     */
    lateinit var adNavigationSettings: MasterNavigationSettings

    private var ads by mutableStateOf<List<Ad>>(emptyList())

    private var currentIndex by mutableStateOf(0)

    /**
     * Height the ad image is drawn at; the cell sets it from the configured ad size.
     */
    var imageHeight: Dp by mutableStateOf(0.dp)

    /**
     * The image of the shown ad, or "" while no ad is loaded.
     */
    val currentAdUrl: String
        get() = ad()?.url ?: ""

    init {
        viewModelScope.launch {
            ads = adRepository.fetchAds(type = adType, missionIds = listOf(missionId))
            while (ads.size > 1) {
                delay(ROTATE_INTERVAL_MILLIS)
                currentIndex = (currentIndex + 1) % ads.size
            }
        }
    }

    /**
     * The shown ad, or null while none is loaded.
     */
    fun ad(): Ad? = ads.getOrNull(currentIndex)

    fun onClickAd() {
        val ad = ad() ?: return
        adNavigationSettings.toInternalBrowser(viewModelScope, ad.action, true)
    }
}
