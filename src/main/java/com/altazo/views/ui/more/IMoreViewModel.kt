/*
 * Declares what a view model for the more view must provide. It merges navigation settings,
 * logout, guest account handling, a loaded-once flag and lazy list and grid state with its own
 * members. These are the selected property, the logged-in user id, grid items, a share URL and
 * collapsable header sizes, plus a composable that emits the grid items.
 */
package com.altazo.views.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.views.ui.view_model.interfaces.ILogoutable
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IMoreViewModel : IUsesMasterNavigationSettings, ILogoutable,
    IViewModelGuestAccountable, IViewModelHasBeenLoadedOnce, ILazyListState, ILazyGridState {

    /**
     * Properties
     */
    var selectedProperty: PropertyItem?
    val loggedInUserId: Long
    val gridItems: List<MoreItemDataModel>
    val shareUrl: String
    val collapsableHeightDp: Dp
    /**
     * Only the pixel height is writable here; the Dp height and the pixel offset are read-only to
     * users of this interface.
     */
    var collapsableHeightPx: Float
    val collapsableOffsetHeightPx: Float

    /**
     * Functions
     */

    @Composable
    fun GenerateGridItems()
}
