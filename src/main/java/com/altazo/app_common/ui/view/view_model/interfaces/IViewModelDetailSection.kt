/*
 * Sets the analytics section to the detail variant for a content type string, mapping it through
 * Content first.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section

interface IViewModelDetailSection: ISection {
    fun setSectionByContentType(contentType: String) {
        section = Section.getSectionDetailByContentType(Content.getTypeFromContentType(contentType))
    }
}
