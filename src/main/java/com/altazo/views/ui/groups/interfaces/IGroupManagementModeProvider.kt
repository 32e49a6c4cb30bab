/*
 * Exposes which ContentManagementMode the group screen uses.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IGroupManagementModeProvider {
    val managmentMode: ContentManagementMode
}
