/*
 * Adapts a group callback into a function object that forwards each edited group unchanged.
 */
package com.altazo.views.ui.groups

import com.altazo.app_common.datamodel.group.Group

class EditableContentImageCropImageHandler(
    private val onUpdateContent: (Group) -> Unit,
) : (Group) -> Unit {

    override fun invoke(updated: Group) {
        onUpdateContent.invoke(updated)
    }

}
