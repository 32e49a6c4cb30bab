/*
 * Hilt-injectable view model for a purchase order's detail screen with an empty body. It forwards
 * the user provider, purchase repository, application, database helper and saved state, in that
 * order, to BasePurchaseOrderDetailViewModel.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PurchaseOrderDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePurchaseOrderDetailViewModel(
    loggedInUserProvider,
    purchaseRepository,
    application,
    dbHelper,
    savedStateHandle
)
