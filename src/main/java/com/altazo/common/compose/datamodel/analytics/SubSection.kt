/*
 * Lists the analytics subsection kinds, each tied to a fixed string. fromStringRepresentation maps
 * a string back to its entry, falling back to Undefined, and toString returns that same string, so
 * the two round-trip.
 */
package com.altazo.common.compose.datamodel.analytics

// Media section types
enum class SubSection(private val stringRepresentation: String) {

    Undefined("Undefined"),
    Episode("Episode"),
    Category("Category"),
    Star("Star"),
    Series("Series"),
    Brand("Brand"),
    Charity("Charity"),
    Season("Season"),
    Comment("Comment"),
    CommentList("Comment_List"),
    About("About"),
    Related("Related"),
    Feed("Feed"),
    CustomList("Custom_List"),
    Quiz("Quiz"),
    PaymentMethod("Payment_Method"),
    Cart("Cart"),
    TopicCategory("Topic_Category"),
    Topic("Topic"),
    TopicPost("Topic_Post");

    companion object {
        fun fromStringRepresentation(value: String): SubSection {
            // Matching is exact and case-sensitive, so "Comment List" or "comment_list" yields
            // Undefined rather than CommentList.
            return entries.find { it.stringRepresentation == value } ?: Undefined
        }
    }

    override fun toString(): String {
        return stringRepresentation
    }

    fun isTypeOf(vararg types: SubSection): Boolean {
        for (type in types) {
            if (this == type) {
                return true
            }
        }
        return false
    }
}
