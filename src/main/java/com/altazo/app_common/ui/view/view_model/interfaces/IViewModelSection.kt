/*
 * Sets the analytics section from a content type string, mapping it through Content before the
 * Section lookup.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section

interface IViewModelSection: ISection {
    fun setSectionByContentType(contentType: String) {
        section = Section.getSectionByContentType(Content.getTypeFromContentType(contentType))
    }
}
