/*
 * Hilt view model for a purchase item card. Its base takes no constructor arguments, so the
 * injected Application reaches the base through the getApplication override.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PurchaseItemCardCellViewModel @Inject constructor(private val application: Application) :
    BasePurchaseItemCardCellViewModel() {

    override fun getApplication() = application
}
