/*
 * Joins the app bar, content refresh, content rating and rating update contracts into one view
 * model type, and adds mutable properties for the content, its id and its backing type.
 */
package com.altazo.views.ui.rating

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable

interface IRatingViewModel: IAppBarProvider, IContentRefreshable,
    IContentRateable, IRateUpdateable {

    var contentId: Long

    var contentBackingType: String

    var content: Content

    var ratingUpdatedByUser: Boolean
}
