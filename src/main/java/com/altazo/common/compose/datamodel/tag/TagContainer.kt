/*
 * Builds a tree of tags from a flat list of TagDataModel entries. Each container asks its model
 * for its children among availableTags, builds a child container for each one (which does the same
 * in turn), and sorts the children by order. The checked flag lives in Compose state, so
 * composables that read it recompose when it changes. It starts as true when the tag's id is in
 * usersSelectedTags. The selection-required and multiple-selection rules pass down the tree: each
 * is true if this tag or any ancestor sets it.
 */
package com.altazo.common.compose.datamodel.tag

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.datamodel.tag.interfaces.ITagChildrenSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagColorable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagIdentifiable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagOrderable
import java.util.LinkedList

class TagContainer(
    tagGroupId : Long,
    myself: TagDataModel,
    val tab: TagTab?,
    var parent: TagContainer?,
    availableTags: List<TagDataModel>,
    usersSelectedTags: List<Long>
) : ITagIdentifiable, ITagOrderable, ITagChildrenSettings,
    ITagColorable {

    private val children = LinkedList<TagContainer>()
    private val self: TagDataModel? = myself
    val tagGroupId: Long? = tagGroupId
    var view : View? = null
    private var savedVisibility = 0
    /**
     * Compose observes this state, so setting isChecked updates any UI that reads it.
     */
    private val isCheckedState: MutableState<Boolean> = mutableStateOf(value = false)

    var isChecked: Boolean
        get() = isCheckedState.value
        set(value) {
            isCheckedState.value = value
        }

    init {

        isChecked = false

        isChecked =
            hasUserSelectedThisTag(self?.id ?: -1L, usersSelectedTags = usersSelectedTags)

        // Recursion ends at tags whose hierarchy names no matching children.
        myself.getChildrenAsTags(availableTags).forEach { tag ->
            children.add(TagContainer(tagGroupId, tag,tab!!, this, availableTags, usersSelectedTags))
        }

        // Ascending by order, so a child with order 1 comes before one with order 3.
        children.sortWith { l, r -> l.order - r.order }
    }

    private fun hasUserSelectedThisTag(
        tagId: Long,
        usersSelectedTags: List<Long>
    ): Boolean = usersSelectedTags.contains(element = tagId)

    override val id: Long get() = self?.id ?: -1L

    fun getParentId(): Long? = parent?.id ?: -1L
    fun getTitle(languageCode: String?): String? =
        self?.getTitleByLanguage(languageCode)

    override val order: Int get() = self?.order ?: Int.MAX_VALUE
    /**
     * Joins the tab name and the group id directly; for example, tab "Home" with group 5 gives
     * "Home5".
     */
    fun getTagGroupUniqueId(): String = tab?.getTabName() + tagGroupId?.toString()


    /**
     * The check recurses through parent, so one required ancestor makes the whole subtree
     * required.
     */
    override val isSelectionRequired: Boolean get() = self?.isSelectionRequired == true || parent?.isSelectionRequired == true
    override fun allowsMultipleSelections(): Boolean = self?.allowsMultipleSelections() == true || parent?.allowsMultipleSelections() == true

    /**
     * Returns a copy, so callers cannot change this container's own child list.
     */
    fun getChildren(): List<TagContainer> = LinkedList<TagContainer>(children)
    fun showView(show: Boolean, cascade: Boolean) {
    }



    fun hasChildren() = children.size > 0

    fun  getTagsList() : List<TagContainer> {
        return LinkedList<TagContainer>(children)
    }

    /**
     * Depth-first: each child is added before its descendants.
     */
    private fun addChildrenToList(toReturn : MutableList<TagContainer>, children : List<TagContainer>) {
        children.forEach { child ->
            toReturn.add(child)
            addChildrenToList(toReturn = toReturn, children = child.getChildren())
        }
    }

    /**
     * Returns a formatted string which represents the tab and title of this tag and all of its parents.
     * Ex: Home-Push Category-Push Title
     */
    fun getLineage(languageCode : String?) : String {
        var toReturn = tab?.getTabName()
        // The parent's lineage replaces the tab name, so only the root adds the tab.
        if (parent != null) {
            toReturn = parent?.getLineage(languageCode)
        }
        return toReturn + "-" + getTitle(languageCode)
    }

    override val activeColorString: String? get() = self?.activeColorString

    override val inactiveColorString: String? get() = self?.inactiveColorString

    override val activeColorForTextString: String? get() = self?.activeColorForTextString

    override val inactiveColorForTextString: String? get() = self?.inactiveColorForTextString
}
