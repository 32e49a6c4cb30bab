/*
 * Wraps one CustomList as a paging item, with placeholder advert fields (-1 id, LEADERBOARD type),
 * and takes its validity from the wrapped list.
 */
package com.altazo.app_common.paging.custom_list

import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.CreativeType

data class CustomListSourceItem(
    override val content: CustomList = CustomList(),
    override val ad_mission_id: Long = -1,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val createContentType: String = ""
) : ISourceItem {
    override fun isValid(): Boolean = content.isValid()
}
