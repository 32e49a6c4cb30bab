package com.altazo.views.ui.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate

/**
 * Keeps track of the tags a user selects and deselects while a tag tree is shown, level by level.
 * The selected and unselected records are keyed by tag id; the children of each shown level are
 * keyed by their parent, null standing for the top level.
 */
interface ITagSelectedManager {
    var tagTheme: InterestsTemplate
    var selectedTags: MutableMap<Long, TagContainer>
    var unselectedTags: MutableMap<Long, TagContainer>
    var childrenTags: MutableMap<TagContainer?, List<TagContainer>>

    val selectedTagBorderColor: Color get() = tagTheme.tagBorderSelectedColor
    val selectedTagBackgroundColor: Color get() = tagTheme.tagBackgroundSelectedColor
    val selectedTagContentColor: Color get() = tagTheme.tagContentSelectedColor
    val unselectedTagBorderColor: Color get() = tagTheme.tagBorderUnselectedColor
    val unselectedTagBackgroundColor: Color get() = tagTheme.tagBackgroundUnselectedColor
    val unselectedTagContentColor: Color get() = tagTheme.tagContentUnselectedColor
    val tagShape: Shape get() = tagTheme.tagShape

    /**
     * The selected tags, in the order they were selected.
     */
    val selectedTagList: List<TagContainer>
        get() = selectedTags.values.toList()

    fun addSelectedTag(tag: TagContainer) {
        selectedTags[tag.id] = tag
    }

    fun removeSelectedTag(id: Long) {
        selectedTags.remove(id)
    }

    fun addUnSelectedTag(tag: TagContainer) {
        unselectedTags[tag.id] = tag
    }

    fun removeUnSelectedTag(id: Long) {
        unselectedTags.remove(id)
    }

    fun addChildrenTags(parent: TagContainer?, tags: List<TagContainer>) {
        childrenTags[parent] = tags
    }

    /**
     * A copy of the children registered for [parent]; empty when none are.
     */
    fun getChildrenTagsFor(parent: TagContainer?): List<TagContainer> {
        return childrenTags[parent]?.toMutableList() ?: emptyList()
    }

    fun isTagAlreadySelected(displayText: String): Boolean {
        return selectedTags.values.any { it.getTitle("") == displayText }
    }

    /**
     * Selects every shown tag titled [displayText], without first checking whether it already is.
     */
    fun saveSelectedTagSkipDuplicateCheck(displayText: String) {
        childrenTags.values.flatten().filter { it.getTitle("") == displayText }.forEach {
            it.isChecked = true
            addSelectedTag(it)
            removeUnSelectedTag(it.id)
        }
    }

    /**
     * Called once a tag tree has been built.
     */
    fun onTagsLoaded() {}

    /**
     * Called for each shown tag level once it is built, with the selected tags and the level's tags
     * that are not selected.
     */
    fun onTagsV2Loaded(listSelectedTags: List<TagContainer>, listDeselectedTags: List<TagContainer>) {}

    fun onTagsV2Click(tag: TagContainer, listSelectedTags: List<TagContainer>, listDeselectedTags: List<TagContainer>) {}
}
