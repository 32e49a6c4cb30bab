/*
 * Wraps one feed entry as an ISourceItem: an activity, or an ad marker carrying a mission id and
 * creative type.
 */
package com.altazo.app_common.paging.feed

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

data class FeedSourceItem(
    val activity: Activity = Activity(),
    override val ad_mission_id: Long = -1L,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD
): ISourceItem {

    override val content: ISourceableContent
        get() = activity
    override val createContentType: String = ""

    /**
     * An item is an ad whenever its mission id is not the -1 default, whatever activity it holds.
     */
    override val isAd: Boolean
        get() = ad_mission_id != -1L

    override fun isValid(): Boolean = activity.isValid()
}
