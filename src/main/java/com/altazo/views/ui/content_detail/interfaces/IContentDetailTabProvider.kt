/*
 * Gathers everything a content detail tab needs into one contract: the loaded content and its id
 * and type, the logged-in user, audience ids and content filters, ad sources and string lookup. It
 * also inherits navigation, feed and comment repository access, header collapsing, content
 * display, comment and activity editing, and the tab list from its parent interfaces.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

interface IContentDetailTabProvider: ISourceRepositories, IListContentNavigable,
    IFeedNavigable, IUsesFeedRepositories, IUsesCommentRepository, ICollapsableHeader,
    IDisplayContent, ICommentEditable, IActivityEditable, IContentDetailTabs {
    val content: Content
    val contentId: Long
    val contentType: String
    val loggedInUserId: Long
    /**
     * Ad data comes from two places: a provider object for ad info and a fixed category ad
     * response.
     */
    val adInfoProvider:IAdInfoProvider
    val hardcodedCategoryAds: HardcodedCategoryAdResponse
    val audienceIds:List<Long>
    val contentFilters: List<String>
    val audienceIdForContent:List<Long>
    val stringResourceProvider : IStringResourceProvider
}
