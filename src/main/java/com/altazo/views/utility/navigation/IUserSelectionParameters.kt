package com.altazo.views.utility.navigation

import com.altazo.app_common.datamodel.user.User

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IUserSelectionParameters {

    /**
     * Users already selected when the selection screen opens; this list may be empty.
     */
    val selectedList: List<User>
    val selectionIdentifier: String

}
