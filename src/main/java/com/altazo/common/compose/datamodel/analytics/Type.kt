/*
 * Lists the main content types, each with an analytics string and a separate share string.
 * fromStringRepresentation and toString use only the analytics string, while callers read
 * shareRepresentation directly. Share strings are not unique: Home and Featured both give "home",
 * and Undefined gives an empty one.
 */
package com.altazo.common.compose.datamodel.analytics

// Main content types with their share representation
enum class Type(private val stringRepresentation: String, val shareRepresentation: String) {

    Undefined("Undefined", ""),
    Home("Home", "home"),
    Feed("Feed", "feed"),
    Episode("Episode", "video"),
    Category("Category", "category"),
    Series("Series", "series"),
    Star("Star", "star"),
    Brand("Brand", "brand"),
    Charity("Charity", "charity"),
    Featured("Featured", "home"),
    Group("Group", "group"),
    /**
     * The analytics string is "TextPost", not the entry name, so fromStringRepresentation("Post")
     * returns Undefined.
     */
    Post("TextPost", "textpost"),
    Seasons("Seasons", "seasons"),
    SingleChat("Single_Chat", "single_chat"),
    GroupChat("Group_Chat", "group_chat"),
    MultiChat("Multi_Chat", "multi_chat"),
    CustomList("Custom_List", "custom_list"),
    News("News", "news"),
    Quiz("Quiz", "quiz"),
    Question("Question", "question"),
    Activity("Activity", "activity"),
    Profile("Profile", "profile"),
    Browse("Browse", "browse"),
    TopicCategory("Topic_Category", "topic_category"),
    Topic("Topic", "topic"),
    TopicPost("Topic_Post", "topic_post"),
    HeaderAd("HeaderAd", "header_ad"),
    OverallAd("OverallAd", "overall_ad"),
    RowAd("RowAd", "row_ad"),
    Badge("Badge", "badge"),
    Event("Event", "event"),
    Product("Product", "product"),
    Media("Media", "media"),
    /**
     * The share string "retailer" drops the "_Location" part that the analytics string keeps.
     */
    RetailerLocation("Retailer_Location", "retailer"),
    Instructor("Instructor", "instructor"),
    Influencer("Influencer", "influencer"),
    Team("Team", "team"),
    Generic("Generic", "generic");

    companion object {
        fun fromStringRepresentation(value: String): Type {
            return Type.entries.find { it.stringRepresentation == value } ?: Undefined
        }
    }

    override fun toString(): String {
        return stringRepresentation
    }

    /**
     * Returns true when this entry equals any of the given types, and false when called with no
     * arguments.
     */
    fun isTypeOf(vararg types: Type): Boolean {
        for (type in types) {
            if (this == type) {
                return true
            }
        }
        return false
    }
}
