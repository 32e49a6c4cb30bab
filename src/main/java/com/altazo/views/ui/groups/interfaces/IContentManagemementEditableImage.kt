/*
 * Adds group image editing on top of the editable fields. updateContentImage copies the Group with
 * every current editable value and sends it, with the image uri, to the content repository inside
 * scope. It then writes the returned image id, url and multiverse back into the editable state and
 * passes the result to updateContent. A progress indicator covers the repository call, and the
 * Content overload has no default body.
 */
package com.altazo.views.ui.groups.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import kotlinx.coroutines.launch

interface IContentManagemementEditableImage: IViewModelScope, IGroupEditableFields {
    var editableImageId: Long
    var editableImageUrl: String
    fun updateContentImage(context: Context, group: Group, uri: String, updateContent: (Group) -> Unit) {
        scope.launch {
            Utility.showIndeterminateProgress(context)

            // Unsaved name, about and privacy edits are sent along with the image change.
            val editedGroup = group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            )

            var updated = contentRepository?.performUpdateGroupImage(editedGroup, uri)

            // Null comes from a null contentRepository or a null result, so the fields below are
            // reset to a new Group's defaults.
            if(updated == null) {
                // fall back to an empty group of the same content type
                updated = Group(contentType = group.contentType)
            }

            Utility.hideIndeterminateProgress(context)

            editableImageId = updated.groupImageId
            editableImageUrl = updated.groupImageUrl
            editableMultiverseProvider = updated.groupMultiverse
            updateContent(updated as Group)
        }
    }
    fun updateContentImage(context: Context, content: Content, imageFilePath: String)
    val imageSelectionRequested: Boolean

    val content: Content
    val contentRepository: ContentRepository?
}
