/*
 * Carries one paging slot: a content item, a create-content entry or an ad, with the fields it
 * does not use left at their defaults.
 */
package com.altazo.app_common.paging.content

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

data class ContentSourceItem(
    override val createContentType: String = "",
    override val content: ISourceableContent = Content(),
    override val ad_mission_id: Long = -1,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD
) : ISourceItem {
    /**
     * Validity comes only from content, so create and ad items rely on their default content's
     * check.
     */
    override fun isValid(): Boolean {
        return content.isValid()
    }
}
