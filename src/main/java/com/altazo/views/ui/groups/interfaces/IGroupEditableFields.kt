/*
 * Mutable working copies of group fields; updateContentImage reads them into the Group it sends.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User

interface IGroupEditableFields {
    /**
     * Both user lists hold non-null users.
     */
    var editableAdminList: List<User>
    var editableGroupAbout: String
    var editableGroupName: String
    var editableMemberList: List<User>
    var editablePrivacy: Boolean
    var editableMultiverseProvider: MultiverseProviderResponse
    var editableTeleportUrl: String
    /**
     * This one is read-only, unlike the others.
     */
    val editableSelectedTagIds: List<Long>
}
