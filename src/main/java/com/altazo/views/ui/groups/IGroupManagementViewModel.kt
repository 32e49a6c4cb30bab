/*
 * Combines the group-management interfaces into one view-model contract for a group-management
 * screen. Image editing, editable fields, saving, interest and user selection, multiverse picking
 * and list scroll state each come from a parent interface, so an implementation must satisfy all
 * of them at once. On top of these it adds navigation settings, a multiverse provider value, a
 * user-row click flag and two list-name constants.
 */
package com.altazo.views.ui.groups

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

interface IGroupManagementViewModel: IGroupManagementAppBarProvider,
    IGroupManagementModeProvider,
    IContentManagemementEditableImage,
    IViewModelScope, IViewModelHasBeenLoadedOnce,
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
     * This redeclares the inherited read-only val as a var, so code holding this interface can
     * also set it.
     */
    override var imageSelectionRequested: Boolean

    companion object {
        /**
         * These are plain string keys, reachable as IGroupManagementViewModel.MODERATORS or
         * MEMBERS without an instance.
         */
        const val MODERATORS = "MODERATORS"
        const val MEMBERS = "MEMBERS"
    }

    val navigationSettings: MasterNavigationSettings

    val tempMultiverseProvider: MultiverseProviderResponse
}
