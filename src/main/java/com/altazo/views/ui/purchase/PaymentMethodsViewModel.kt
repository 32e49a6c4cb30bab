/*
 * Hilt-injectable view model for listing payment methods that adds no behavior of its own. It
 * passes its five injected dependencies unchanged, in order, to BasePaymentMethodsViewModel, so
 * all of its behavior comes from that base.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    accountRepository: AccountRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePaymentMethodsViewModel(
    loggedInUserProvider,
    accountRepository,
    application,
    dbHelper,
    savedStateHandle
)
