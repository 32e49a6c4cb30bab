/*
 * Holds the shared starting state for group-management view models: a new group built from an
 * empty Content and tagged with the groups list content type.
 */
package com.altazo.views.ui.groups

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group

abstract class BaseGroupManagementViewModel : ViewModel(), IGroupManagementViewModel {
    protected var _group = Group.toGroup(Content()).apply {
        contentType = Constants.LIST_CONTENT_TYPE_GROUPS
    }
    protected var contentId: Long = -1

}
