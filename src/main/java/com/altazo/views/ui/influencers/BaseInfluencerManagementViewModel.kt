/*
 * Abstract ViewModel base that gives implementers of the influencer management contract shared
 * starting state: a content id and a group.
 */
package com.altazo.views.ui.influencers

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group

abstract class BaseInfluencerManagementViewModel :
    ViewModel(), IInfluencerManagementViewModel {

    protected var contentId: Long = -1L

    /**
     * The group is built from an empty Content, then given the influencer content type.
     */
    protected var _group: Group = Group.toGroup(Content()).also {
        it.contentType = Constants.LIST_CONTENT_TYPE_INFLUENCER
    }

}
