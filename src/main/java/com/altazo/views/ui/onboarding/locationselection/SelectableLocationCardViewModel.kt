/*
 * Wraps one retailer location for a selectable card, with its click callback and a Compose state
 * flag; changing isSelected recomposes whatever reads it.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.retailer.RetailerLocation

class SelectableLocationCardViewModel(val content: RetailerLocation, val onClick: (RetailerLocation) -> Unit) {
    var isSelected: Boolean by mutableStateOf(false)
}
