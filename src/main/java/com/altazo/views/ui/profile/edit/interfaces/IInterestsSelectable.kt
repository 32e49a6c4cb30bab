/*
 * Exposes a mutable list of selected interest tags and a text of their count, built with a
 * Context.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import com.altazo.common.compose.datamodel.tag.TagContainer

interface IInterestsSelectable {
    var selectedTags: MutableList<TagContainer>
    fun getSelectedCountAsString(context: Context): String
}
