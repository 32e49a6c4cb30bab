package com.altazo.views.utility.navigation.defaults

import com.altazo.app_common.datamodel.user.User
import com.altazo.views.utility.navigation.IUserSelectionParameters

/**
 * selectionIdentifier tells the caller which list the result is for, e.g. "MEMBERS" or
 * "MODERATORS".
 */
class UserSelectionParameters(
    override val selectedList: List<User>,
    override val selectionIdentifier: String
) : IUserSelectionParameters
