/*
 * Wraps one paged list entry: a comment, or an ad built with a default Comment plus a mission id
 * and creative type; validity is delegated to the wrapped content.
 */
package com.altazo.app_common.paging.comment

import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

data class CommentSourceItem(
    override val content: ISourceableContent = Comment(),
    override val ad_mission_id: Long = -1L,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD
    ): ISourceItem {

    override val createContentType = ""

    override fun isValid(): Boolean {
        return content.isValid()
    }


}
