/*
 * Holds the settings of one tag category (an order, a hash key, a tab name, a set of yes/no flags
 * and two comma-separated id lists) as nullable raw fields behind getter and setter pairs. Getters
 * pass each raw value through an inherited internalGet helper, while setters store values as
 * given. Two computed properties turn the id strings into Long lists when read. The copy
 * constructor, equals, hashCode and toString all work on the raw fields and chain to the
 * superclass, so a new field has to be added to all four.
 */
package com.altazo.common.compose.datamodel.tag

import com.altazo.sdk.data.AltazoDataObject
import com.altazo.sdk.helpers.StringHelper

class TagsCategoryMetaData : AltazoDataObject {
    private val serialVersionUID: Long = 540304773046700472L

    /**
     * Every field below is nullable and starts as null, so "never set" stays distinct from an
     * explicit value in the raw state that equals, hashCode, toString and the copy constructor
     * read.
     */
    private var order: Int? = null

    private var hashKey: String? = null

    private var is_multiple: Boolean? = null

    private var is_required: Boolean? = null

    private var is_published: Boolean? = null

    private var shown_in_tab: String? = null

    private var self_tagging: Boolean? = null

    private var show_on_profile: Boolean? = null

    private var limit_by_language: Boolean? = null

    private var show_on_onboarding: Boolean? = null

    private var is_ecosystem_group: Boolean? = null

    private var is_sorted: Boolean? = null

    private var audience_ids: String? = null

    private var achievement_ids: String? = null

    constructor() : super()

    /**
     * Both id getters declare a nullable String, while getHashKey and getShown_in_tab declare a
     * non-null String from the same internalGetString helper.
     */
    fun getAchievement_ids(): String? {
        return internalGetString(achievement_ids)
    }

    /**
     * Setters store the argument unchanged, null included, with no parsing or checking; the
     * comma-separated text is only split when audienceIdsLongs or achievementIdsLongs is read.
     */
    fun setAchievement_ids(achievement_ids: String?) {
        this.achievement_ids = achievement_ids
    }

    fun getAudience_ids(): String? {
        return internalGetString(audience_ids)
    }

    fun setAudience_ids(audience_ids: String?) {
        this.audience_ids = audience_ids
    }

    fun getHashKey(): String {
        return internalGetString(hashKey)
    }

    fun setHashKey(hashKey: String?) {
        this.hashKey = hashKey
    }

    fun getIs_ecosystem_group(): Boolean {
        return internalGetBoolean(is_ecosystem_group)
    }

    fun setIs_ecosystem_group(is_ecosystem_group: Boolean?) {
        this.is_ecosystem_group = is_ecosystem_group
    }

    fun getIs_multiple(): Boolean {
        return internalGetBoolean(is_multiple)
    }

    fun setIs_multiple(is_multiple: Boolean?) {
        this.is_multiple = is_multiple
    }

    fun getIs_published(): Boolean {
        return internalGetBoolean(is_published)
    }

    fun setIs_published(is_published: Boolean?) {
        this.is_published = is_published
    }

    fun getIs_required(): Boolean {
        return internalGetBoolean(is_required)
    }

    fun setIs_required(is_required: Boolean?) {
        this.is_required = is_required
    }

    fun getIs_sorted(): Boolean {
        return internalGetBoolean(is_sorted)
    }

    fun setIs_sorted(is_sorted: Boolean?) {
        this.is_sorted = is_sorted
    }

    fun getLimit_by_language(): Boolean {
        return internalGetBoolean(limit_by_language)
    }

    fun setLimit_by_language(limit_by_language: Boolean?) {
        this.limit_by_language = limit_by_language
    }

    /**
     * The order goes through internalGetCount, unlike the other getters, and comes back as a
     * non-null Int.
     */
    fun getOrder(): Int {
        return internalGetCount(order)
    }

    fun setOrder(order: Int?) {
        this.order = order
    }

    fun getSelf_tagging(): Boolean {
        return internalGetBoolean(self_tagging)
    }

    fun setSelf_tagging(self_tagging: Boolean?) {
        this.self_tagging = self_tagging
    }

    fun getShow_on_onboarding(): Boolean {
        return internalGetBoolean(show_on_onboarding)
    }

    fun setShow_on_onboarding(show_on_onboarding: Boolean?) {
        this.show_on_onboarding = show_on_onboarding
    }

    fun getShow_on_profile(): Boolean {
        return internalGetBoolean(show_on_profile)
    }

    fun setShow_on_profile(show_on_profile: Boolean?) {
        this.show_on_profile = show_on_profile
    }

    fun getShown_in_tab(): String {
        return internalGetString(shown_in_tab)
    }

    fun setShown_in_tab(shown_in_tab: String?) {
        this.shown_in_tab = shown_in_tab
    }

    /**
     * A computed property with no backing field: each read re-parses the current audience_ids
     * text, so a later setAudience_ids call shows up at once, and a caller reading it in a loop
     * pays for the parse each time.
     */
    val audienceIdsLongs: List<Long>
        get() = StringHelper.extractCommaSeparatedLongs(getAudience_ids())

    val achievementIdsLongs: List<Long>
        get() = StringHelper.extractCommaSeparatedLongs(getAchievement_ids())

    /**
     * Always returns 0; no instance reports any content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copy constructor
     *
     * @param other TagsCategoryMetaData instance to copy
     */
    constructor(other: TagsCategoryMetaData) : super(other) {
        // super(other) has already copied the base state; these assignments share references, and
        // every field type here is an immutable String, Boolean or Int, so later setter calls on
        // either object leave the other unchanged.
        order = other.order
        hashKey = other.hashKey
        is_multiple = other.is_multiple
        is_required = other.is_required
        is_published = other.is_published
        shown_in_tab = other.shown_in_tab
        self_tagging = other.self_tagging
        show_on_profile = other.show_on_profile
        limit_by_language = other.limit_by_language
        show_on_onboarding = other.show_on_onboarding
        is_ecosystem_group = other.is_ecosystem_group
        is_sorted = other.is_sorted
        audience_ids = other.audience_ids
        achievement_ids = other.achievement_ids
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a plain
        // TagsCategoryMetaData, even when all fields match.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        val that = other as TagsCategoryMetaData

        // Compares raw fields, so a flag left null and one set to false compare unequal, whatever
        // the getters return for them.
        return if (order != that.order) false
        else if (hashKey != that.hashKey) false
        else if (is_multiple != that.is_multiple) false
        else if (is_required != that.is_required) false
        else if (is_published != that.is_published) false
        else if (shown_in_tab != that.shown_in_tab) false
        else if (self_tagging != that.self_tagging) false
        else if (show_on_profile != that.show_on_profile) false
        else if (limit_by_language != that.limit_by_language) false
        else if (show_on_onboarding != that.show_on_onboarding) false
        else if (is_ecosystem_group != that.is_ecosystem_group) false
        else if (is_sorted != that.is_sorted) false
        else if (audience_ids != that.audience_ids) false
        else if (achievement_ids != that.achievement_ids) false
        else true
    }

    override fun toString(): String {
        // Prints raw values, so unset fields appear as null; string fields are wrapped in single
        // quotes, and the superclass's text follows after a space.
        return "TagsCategoryMetaData{" +
                "order=" + order +
                ", hashKey='" + hashKey + '\''.toString() +
                ", is_multiple=" + is_multiple +
                ", is_required=" + is_required +
                ", is_published=" + is_published +
                ", shown_in_tab='" + shown_in_tab + '\''.toString() +
                ", self_tagging=" + self_tagging +
                ", show_on_profile=" + show_on_profile +
                ", limit_by_language=" + limit_by_language +
                ", show_on_onboarding=" + show_on_onboarding +
                ", is_ecosystem_group=" + is_ecosystem_group +
                ", is_sorted=" + is_sorted +
                ", audience_ids='" + audience_ids + '\''.toString() +
                ", achievement_ids='" + achievement_ids + '\''.toString() +
                '}'.toString() + ' '.toString() + super.toString()
    }

    override fun hashCode(): Int {
        // Mixes in exactly the fields equals compares, so equal objects hash alike, and a null
        // field adds 0. For example, with a super hash of 1 and order 2: 31*1+2 = 33, then a null
        // hashKey gives 31*33+0 = 1023.
        var result = super.hashCode()
        result = 31 * result + (order?.hashCode() ?: 0);
        result = 31 * result + (hashKey?.hashCode() ?: 0);
        result = 31 * result + (is_multiple?.hashCode() ?: 0);
        result = 31 * result + (is_required?.hashCode() ?: 0);
        result = 31 * result + (is_published?.hashCode() ?: 0);
        result = 31 * result + (shown_in_tab?.hashCode() ?: 0);
        result = 31 * result + (self_tagging?.hashCode() ?: 0);
        result = 31 * result + (show_on_profile?.hashCode() ?: 0);
        result = 31 * result + (limit_by_language?.hashCode() ?: 0);
        result = 31 * result + (show_on_onboarding?.hashCode() ?: 0);
        result = 31 * result + (is_ecosystem_group?.hashCode() ?: 0);
        result = 31 * result + (is_sorted?.hashCode() ?: 0);
        result = 31 * result + (audience_ids?.hashCode() ?: 0);
        result = 31 * result + (achievement_ids?.hashCode() ?: 0);
        return result
    }
}
