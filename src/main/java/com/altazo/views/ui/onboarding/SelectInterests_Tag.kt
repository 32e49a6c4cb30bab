/*
 * Renders a tree of tags as Compose buttons and keeps the manager's selected and unselected
 * collections in step with each tag's isChecked flag. Rendering registers each level with the
 * manager and descends only into checked tags. Clicks go through toggleTag, which cascades
 * deselection to children and shows or hides them. Sibling lookups depend on addChildrenTags
 * having run, so buildTagView renders before it reports loaded levels.
 */
package com.altazo.views.ui.onboarding

import android.view.View
import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun buildTagView(manager: ITagSelectedManager, parents: List<TagContainer>) {
    // Null stands for the root, so top-level tags are registered under a null key, which
    // deselectTagsAtMyLevel later uses when a tag's parent is null.
    prepareChildren(manager, null, parents)
    notifyTagsLoaded(manager, null)
    manager.onTagsLoaded()
}

/**
 * Build a tag row
 */
@Composable
private fun prepareTag(manager: ITagSelectedManager, container: TagContainer, isParent: Boolean) {
    val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
    val buttonTemplate = genericsTemplate.genericButtonShape
    val tagTitle = container.getTitle("") ?: ""
    val tagSelected = container.isChecked
    // The checked argument is ignored and the new state is the inverse of isChecked, read before
    // any deselection. In a single-selection level, clicking a checked tag clears the level and
    // toggleOn is false, so it ends unchecked; clicking an unchecked tag clears its siblings, then
    // checks it.
    var handler: ((Boolean) -> Unit) = { checked ->
        val toggleOn = !container.isChecked
        if (!isMultipleSelectionsAllowedAtMyLevel(container)) {
            deselectTagsAtMyLevel(manager, container)
        }
        toggleTag(manager, container, toggleOn)
    }
    buildTagButton(
        tagTitle,
        tagSelected,
        manager.tagTheme.tagBorderUnselectedColor,
        manager.tagTheme.tagBackgroundUnselectedColor,
        manager.tagTheme.tagContentUnselectedColor,
        manager.tagTheme.tagBorderSelectedColor,
        manager.tagTheme.tagBackgroundSelectedColor,
        manager.tagTheme.tagContentSelectedColor,
        manager.tagTheme.tagTextColorUnSelected,
        manager.tagTheme.tagTextColorSelected,
        manager.tagTheme.tagShape,
        handler
    )
}

@Composable
private fun prepareChildren(manager: ITagSelectedManager, container: TagContainer?, list: List<TagContainer>?) {
    list?.run {
        // Registers this level under its parent so that later sibling lookups through
        // getChildrenTagsFor find it.
        manager.addChildrenTags(container, this)
        this.forEach {
            prepareTag(manager, it, it.hasChildren())
            if (it.isChecked) {
                storeSelectedTag(manager, it)
                // Only checked tags have their children rendered, so unchecked branches stay
                // collapsed.
                prepareChildren(manager, it, it.getChildren())
            }
        }

        if (this.size > 0) {
            val isMultipleSelectAllowed = isMultipleSelectionsAllowedAtMyLevel(this[0])
            val areMultipleTagsSelected = areMultipleTagsAtMyLevelSelected(this)

            // Two or more checked tags in a single-selection level are all cleared rather than one
            // kept, and their descendants are deselected too.
            if (!isMultipleSelectAllowed && areMultipleTagsSelected) {
                // deselect all the tags at this level
                deselectTagsAtMyLevel(manager, this[0])
            }
        }
    }
}

private fun areMultipleTagsAtMyLevelSelected(tagsAtMyLevel: List<TagContainer>?): Boolean {
    return if (tagsAtMyLevel == null) {
        false
    } else tagsAtMyLevel.count { it.isChecked } >= 2
}

/**
 * Takes the rule from the parent tag, or from the tab for top-level tags, and is false when
 * neither is set.
 */
private fun isMultipleSelectionsAllowedAtMyLevel(tag: TagContainer): Boolean {
    var isMultipleSelectAllowed = false
    if (tag.parent != null) {
        tag.parent?.run {
            isMultipleSelectAllowed = this.allowsMultipleSelections()
        }

    } else {
        tag.tab?.run {
            isMultipleSelectAllowed = this.allowsMultipleSelections()
        }
    }
    return isMultipleSelectAllowed
}

private fun deselectTagsAtMyLevel(manager: ITagSelectedManager, tag: TagContainer) {
    // Siblings come from the parent's registered list, so the tag itself is included.
    manager.getChildrenTagsFor(tag.parent)?.run {
        this.forEach {
            toggleTag(manager, it, false)
        }

    }
}

@Suppress("unused")
private fun clearAll(manager: ITagSelectedManager) {
    val topLevelTags: List<TagContainer>? = manager.getChildrenTagsFor(null)
    topLevelTags?.run {
        if (this.size > 0) {
            deselectTagsAtMyLevel(manager, this[0])
        }
    }
}

/**
 * Deselection recurses so no child stays selected under an unchecked parent; selection does not
 * check children.
 */
private fun toggleTag(manager: ITagSelectedManager, tag: TagContainer, select: Boolean) {
    tag.isChecked = select
    if (!select) {
        removeSelectedTag(manager, tag)
        if (tag.hasChildren()) {
            // deselect children
            tag.getChildren().forEach {
                toggleTag(manager, it, select)
            }
        }
    } else {
        storeSelectedTag(manager, tag)
    }

    // Children are shown when the tag is selected and hidden when it is deselected.
    if (tag.hasChildren()) {
        // hide or show children
        showChildrenTags(manager, tag, select, true)
    }
}

/**
 * Keeps the selected and unselected collections disjoint by id.
 */
private fun storeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    manager.addSelectedTag(tag)
    manager.removeUnSelectedTag(tag.id)
}

internal fun removeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    manager.removeSelectedTag(tag.id)
    manager.addUnSelectedTag(tag)
}

/**
 * show or hide children tags
 */
private fun showChildrenTags(
    manager: ITagSelectedManager,
    tag: TagContainer,
    show: Boolean,
    cascade: Boolean
) {
    manager.getChildrenTagsFor(tag).forEach {
        it.showView(show, cascade)
    }
}

/**
 * Notify tags loaded
 */
private fun notifyTagsLoaded(manager: ITagSelectedManager, start: TagContainer?) {
    // Walks depth first, reporting each tag's descendants before the tag itself.
    val currentLevel: List<TagContainer>? = manager.getChildrenTagsFor(start)
    currentLevel?.forEach {
        if (it != null) {
            notifyTagsLoaded(manager, it)
            // The tag goes first, followed by its children; for A with children B and C where B is
            // selected, the list becomes [A, C].
            val lvLList = ArrayList(manager.getChildrenTagsFor(it))
            lvLList.add(0, it)

            //Remove selected tags from list
            lvLList.removeAll(manager.selectedTagList)

            manager.onTagsV2Loaded(manager.selectedTagList, lvLList.toList())
        }
    }
}

private fun updateTagItemUI(tag: TagContainer, view: View) {
}
