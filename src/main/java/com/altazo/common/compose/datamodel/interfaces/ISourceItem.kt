/*
 * Wraps sourceable content with optional ad and create-content markers.
 */
package com.altazo.common.compose.datamodel.interfaces

import com.altazo.sdk.enums.CreativeType

interface ISourceItem {
    val ad_mission_id: Long
    val ad_type: CreativeType
    val content: ISourceableContent
    val createContentType: String
    /**
     * Any id other than -1, including 0, marks the item as an ad.
     */
    val isAd: Boolean
        get() = ad_mission_id != -1L // -1 means there is no ad mission
    /**
     * Empty or whitespace-only type text means the item is not create content.
     */
    val isCreateContent: Boolean
        get() = !createContentType.isNullOrBlank()
    fun isValid(): Boolean
}
