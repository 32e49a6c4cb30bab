package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.datamodel.tag.interfaces.ITagAssignableTab
import com.altazo.common.compose.datamodel.tag.interfaces.ITagCanGetLocalizedTitleFromLanguage
import com.altazo.common.compose.datamodel.tag.interfaces.ITagIdentifiable
import java.util.LinkedList

/**
 * This model represents data coming back from API calls
 */
class TagDataModel : BaseTagImplementation(), ITagIdentifiable, ITagAssignableTab,
    ITagCanGetLocalizedTitleFromLanguage {

    companion object {
        /**
         * Returns the first available tag with this child's id that names self as a parent in any
         * hierarchy, or null if there is none.
         */
        fun getChildAsTag(child: HierarchyChild, self: TagDataModel, availableTags: List<TagDataModel>): TagDataModel? {
            for (tag in availableTags) {
                /**
                 * Check that this tag's id matches the given child's ID
                 */
                if (tag._id != null && tag._id == child.id) {
                    /**
                     * If one of this tag's hierarchies names the given tag as its parent,
                     * return this tag because it is considered the child.
                     */
                    if (tag.hierarchy != null) {
                        for (hierarchy in tag.hierarchy!!) {
                            if (hierarchy?.parent?.id == self._id) {
                                return tag
                            }
                        }
                    }
                }
            }

            return null
        }
    }

    @SerializedName("id")
    private var _id: Long? = null

    @SerializedName("hashkey")
    var hashkey: String? = null

    /**
     * The key spelling must match the payload exactly. Renaming it leaves hierarchy null.
     */
    @SerializedName("heirarchy")
    var hierarchy: Array<Hierarchy?>? = null
        private set

    @SerializedName("shown_in_tab")
    var shownInTab: String? = null

    override fun shownInTab(): String? = shownInTab

    override val id: Long
        // -1 when the payload has no id.
        get() = _id ?: -1L

    class Hierarchy {
        @SerializedName("parent")
        var parent: HierarchyParent? = null
            private set

        @SerializedName("children_ids")
        private var children: Array<HierarchyChild>? = null
        fun getChildren(): List<HierarchyChild> {
            // Null children give an empty list, never null.
            return children?.toList() ?: LinkedList()
        }
    }

    class HierarchyChild : ITagIdentifiable {
        @SerializedName("id")
        private var _id: Long? = null
        override val id: Long
            get() = _id ?: -1L
    }

    class HierarchyParent : ITagIdentifiable {
        @SerializedName("id")
        private var _id: Long? = null
        override val id: Long
            get() = _id ?: -1L

    }

    /**
     * Collects the available tags listed as children in this tag's hierarchy
     * that also name this tag as their parent.
     */

    fun getChildrenAsTags(availableTags: List<TagDataModel>): List<TagDataModel> {
        val toReturn: LinkedList<TagDataModel> = LinkedList()

        // A child named in several hierarchies is added once for each one, so duplicates are kept.
        hierarchy?.forEach { heir ->
            heir?.getChildren()?.forEach hierarchy@{ hchild ->

                getChildAsTag(child = hchild, self = this@TagDataModel, availableTags)?.let {
                    toReturn.add(it)
                }
            }
        }

        return toReturn
    }
}
