/*
 * Gson-mapped tag model with nested group and category types, plus helpers that read group titles
 * and per-group tags from a list of tags. getGroupList and getTagsByGroup use only their
 * arguments, never the receiver's fields, so any instance can run them. Sorting uses only order,
 * while equality and hashing use only tagId, so two tags with the same order compare as 0 even
 * when their ids differ.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName
import java.util.Collections

class Tags : Comparable<Tags> {
    var title: String? = null
    var type: String? = null
    @SerializedName("user_count")
    var userCount = 0
    @SerializedName("tag_id")
    var tagId = 0L
    var isChecked = false

    var tag_category: TagCategory? = null
    var tag_group: TagGroup? = null
    var tagged = false

    var order = 0
    var verification_code: String? = null
    var verification_required = false

    // Titles of the distinct groups of the given tags, sorted by group order
    fun getGroupList(tags: List<Tags>): List<String?> {
        val groupList: MutableList<String?> = ArrayList()
        val TagGroupList: MutableList<TagGroup?> = ArrayList()
        val uniqueGroups: MutableList<String?> = ArrayList()
        for (tg in tags) {
            // Groups are deduplicated by title, so the first group seen for a title wins and any
            // later group with that title is ignored; tags with no group are skipped.
            if (tg.tag_group != null && !uniqueGroups.contains(tg.tag_group?.title)) {
                uniqueGroups.add(tg.tag_group?.title)
                TagGroupList.add(tg.tag_group)
            }
        }
        // Sorts by TagGroup.compareTo (order); the sort is stable, so groups of equal order keep
        // first-seen order. Example: groups A(order 2), B(order 1), A again gives [B, A].
        Collections.sort(TagGroupList)
        for (tg in TagGroupList) {
            groupList.add(tg?.title)
        }
        return groupList
    }

    // Tags of the group with the given title, one per tag title
    fun getTagsByGroup(title: String, results: List<Tags>): List<Tags> {
        val tagList: MutableList<Tags> = ArrayList()
        val titles: MutableList<String?> = ArrayList()
        for (t in results) {
            if (t.tag_group != null && t.tag_group!!.title == title) {
                // Only the first tag for each title is kept, and this holds for a null title too,
                // since contains(null) matches an earlier null.
                if (!titles.contains(t.title)) {
                    titles.add(t.title)
                    tagList.add(t)
                }
            }
        }
        return tagList
    }

    override fun compareTo(other: Tags): Int {

        if (order > other.order)
            return 1
        else if (order < other.order)
            return -1
        else
            return 0
    }

    override fun equals(other: Any?): Boolean {

        if (other == null)
            return false
        if (other === this)
            return true
        // Comparing javaClass rather than using an is check means a subclass instance is never
        // equal to a Tags.
        if (other.javaClass != this.javaClass)
            return false

        other as Tags

        return tagId == other.tagId
    }

    override fun hashCode(): Int {
        // Hashes only tagId so it agrees with equals.
        return tagId.hashCode()
    }

    /**
     * Shallow copy: the clone shares the same tag_category and tag_group objects, so changing one
     * of those changes both tags.
     */
    fun getClone(): Tags {
        val clone = Tags()
        clone.title = title
        clone.type = type
        clone.userCount = userCount
        clone.tagId = tagId
        clone.isChecked = isChecked
        clone.tag_category = tag_category
        clone.tag_group = tag_group
        clone.tagged = tagged
        clone.order = order
        clone.verification_code = verification_code
        clone.verification_required = verification_required
        return clone

    }

    class TagGroup : Comparable<TagGroup?> {
        @SerializedName("id")
        var id = 0L
        var title: String? = null
        var hashkey: String? = null
        var order = 0

        @SerializedName("is_multiple")
        var is_multiple = false

        @SerializedName("is_required")
        var is_required = false

        @SerializedName("show_on_onboarding")
        var show_on_onboarding = false

        @SerializedName("show_on_profile")
        var show_on_profile = false

        @SerializedName("show_company")
        var show_company = false

        @SerializedName("experience")
        var experience = 0

        @SerializedName("is_ecosystem_group")
        var is_ecosystem_group = false

        @SerializedName("shown_in_tab")
        var shown_in_tab: String? = null

        @SerializedName("limit_by_language")
        var limit_by_language = false
        /**
         * Orders by order ascending. Examples: 3 against 5 gives -1, 5 against 3 gives 1, equal
         * orders give 0. A null other falls back to Int.MAX_VALUE, which order can never exceed,
         * so the result is -1 and null sorts after every group.
         */
        override fun compareTo(other: TagGroup?): Int {
            return if (other != null && order == other.order) 0 else if (order <= (other?.order
                    ?: Int.MAX_VALUE)
            ) -1 else 1
        }
    }

    class TagCategory {
        var title: String? = null
        var order = 0
        var hashkey: String? = null
    }
}
