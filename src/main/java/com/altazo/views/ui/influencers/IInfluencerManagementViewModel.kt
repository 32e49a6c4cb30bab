/*
 * Declares the full contract for an influencer management view model by combining the app bar,
 * mode, image editing, editable fields, interest selection, group assignment, saving, interest
 * updating, user selection, multiverse and lazy list interfaces into one type. On top of those it
 * adds read-only properties for navigation and user rows, makes image selection writable, and
 * exposes two string constants.
 */
package com.altazo.views.ui.influencers

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage
import com.altazo.views.ui.groups.interfaces.IContentManagementSaveable
import com.altazo.views.ui.groups.interfaces.IGroupAssignable
import com.altazo.views.ui.groups.interfaces.IGroupEditableFields
import com.altazo.views.ui.groups.interfaces.IGroupManagementAppBarProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementModeProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementMultiverseProvider
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IInfluencerManagementViewModel : IGroupManagementAppBarProvider,
    IGroupManagementModeProvider,
    IContentManagemementEditableImage,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IGroupEditableFields,
    IInterestsSelectable,
    IGroupAssignable,
    IContentManagementSaveable,
    IViewModelInterestsUpdateable,
    IViewModelUsersSelectable,
    IGroupManagementMultiverseProvider,
    ILazyListState {

    val allowUserRowClick: Boolean

    /**
     * Redeclared as a var, so every implementer must make this inherited flag writable.
     */
    override var imageSelectionRequested: Boolean

    val navigationSettings: MasterNavigationSettings


    val tempMultiverseProvider: MultiverseProviderResponse


    /**
     * Reachable as IInfluencerManagementViewModel.MEMBERS and MODERATORS without an instance; each
     * value equals its own name.
     */
    companion object {
        const val MEMBERS = "MEMBERS"
        const val MODERATORS = "MODERATORS"
    }

}
