/*
 * Contract for view models that accept a list of selected users tagged with a selection identifier
 * string.
 */
package com.altazo.views.ui.user.selection

import com.altazo.app_common.datamodel.user.User

interface IViewModelUsersSelectable {
    fun updateSelectedUsers(users: List<User>, selectionIdentifier: String)

    companion object {
        const val SELECTED_USERS = "SELECTED_USERS"
        const val SELECTION_IDENTIFIER = "SELECTION_IDENTIFIER"
    }
}
