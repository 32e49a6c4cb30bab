/*
 * Declares the contract for a location-selection view model that combines search, filter, paging,
 * loading-dialog and logged-in-user capabilities. It also supplies a default handler that saves
 * the chosen retailer location to the user's profile. Once the save succeeds, the handler makes
 * that location the app's current property.
 */
package com.altazo.views.ui.onboarding.locationselection

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

interface ILocationSelectionViewModel : IViewModelScope,
    ISearchViewModel,
    IViewModelShowLoadingDialog,
    ILazyListState,
    ILazyPagingItems<RetailerLocation>,
    IUsesLoggedInUserProvider,
    IFilterViewModel,
    ILazyItemPager<RetailerLocationEntity>
{
    val selectableLocations:List<RetailerLocation>?
    val onBack: ()->Unit
    val gson: Gson
    suspend fun load()
    var selectedLocation:RetailerLocation?

    val onDone :()->Unit
    val accountRepository: AccountRepository

    val propertiesFlow : Flow<PagingData<RetailerLocation>>

    /**
     * The context must also be a LifecycleOwner: it is cast to one to observe the update, and the
     * cast throws otherwise. Progress is shown before the update starts and hidden on both the
     * failure and success paths.
     */
    fun oClickedDone(context: Context, selected:RetailerLocation){

        var user = loggedInUserProvider.getLoggedInUser()
        Utility.showIndeterminateProgress(context,context.getString(R.string.saving))

        // The location id is set on the user before performUpdate is called, so the update sends
        // the new selection.
        user.appBlobObject.selectedRetailerLocationId = selected.retailerLocationId
        user.performUpdate(scope,accountRepository)
            .observe(context as LifecycleOwner, Observer { updatedUser->
                if (!updatedUser.isValidUser()) {
                    Utility.hideIndeterminateProgress(context)
                    Utility.showBasicAlertDialog(context,context.getString(R.string.unexpected_error_occurred),context.getString(R.string.failed_to_update_profile))
                } else {
                    user = loggedInUserProvider.getLoggedInUser()
                    scope.launch {
                        // onDone runs only after updateCurrentProperty returns, and progress is
                        // hidden last. This keeps the indicator up until the app-wide property has
                        // been switched.
                        AppCommonApplication.updateCurrentProperty(selected.retailerLocationId)
                        onDone()
                        Utility.hideIndeterminateProgress(context)
                    }
                }

            })

    }

    companion object {
        // Sample JSON for the selectable location list
        val testListOfSelectableLocation = "{}"
    }
}
