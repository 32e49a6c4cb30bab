/*
 * Says whether tabs are shown and which tab types appear.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.views.ui.content_detail.ContentDetailTabType

interface IContentDetailTabs {
    val showTabs : Boolean
    val contentTabs: List<ContentDetailTabType>
}
