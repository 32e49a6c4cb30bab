/*
 * Parcelable-style data object that carries a tag's category, path, type, order and verification
 * settings, built on AltazoDataObject. Fields stay nullable and private. Each getter hands its raw
 * value to an inherited internalGet helper and returns that helper's non-null result, while
 * setters store the value, including null, as given. The copy constructor, equals, hashCode and
 * toString all cover the same seven fields and defer to the superclass for its own state.
 */
package com.altazo.common.compose.datamodel.tag

import com.altazo.sdk.data.AltazoDataObject

class TagsCategoryAudienceMetaData : AltazoDataObject {

    constructor()
    /**
     * super(other) copies the base object's state first, then each field here is copied by
     * reference.
     */
    constructor(other: TagsCategoryAudienceMetaData) : super(other) {
        order = other.order
        tag_category = other.tag_category
        tag_group_collection_id = other.tag_group_collection_id
        tag_path = other.tag_path
        type = other.type
        verification_code = other.verification_code
        verification_required = other.verification_required
    }

    private var order: Int? = null
    private var tag_category: Tags.TagCategory? = null
    private var tag_group_collection_id: String? = null
    private var tag_path: String? = null
    private var type: String? = null
    private var verification_code: String? = null
    private var verification_required: Boolean? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        // Base-class fields must also match before any field here is checked.
        if (!super.equals(o)) return false
        val that = o as TagsCategoryAudienceMetaData
        if (if (order != null) !order!!.equals(that.order) else that.order != null) return false
        // Tags.TagCategory has no equals override, so this is a reference comparison: two distinct
        // category objects with the same title and order make the metadata unequal.
        if (if (tag_category != null) tag_category != that.tag_category else that.tag_category != null) return false
        if (if (tag_group_collection_id != null) !tag_group_collection_id!!.equals(that.tag_group_collection_id) else that.tag_group_collection_id != null) return false
        if (if (tag_path != null) !tag_path!!.equals(that.tag_path) else that.tag_path != null) return false
        if (if (type != null) !type!!.equals(that.type) else that.type != null) return false
        if (if (verification_code != null) !verification_code!!.equals(that.verification_code) else that.verification_code != null) return false
        // Each field is compared null-safely: two nulls match, and null never matches a set value.
        return if (verification_required != null) verification_required!!.equals(that.verification_required) else that.verification_required == null
    }

    override fun toString(): String {
        return "TagsCategoryAudienceMetaData{" +
                "order=" + order +
                ", tag_category=" + tag_category +
                ", tag_group_collection_id='" + tag_group_collection_id + '\'' +
                ", tag_path='" + tag_path + '\'' +
                ", type='" + type + '\'' +
                ", verification_code='" + verification_code + '\'' +
                ", verification_required=" + verification_required +
                "} " + super.toString()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Standard 31-multiplier fold over the same fields equals checks, with 0 for null; Int
        // overflow simply wraps. The category's contribution is its identity hash, which agrees
        // with the reference comparison in equals.
        result = 31 * result + (if (order != null) order!!.hashCode() else 0)
        result = 31 * result + if (tag_category != null) tag_category!!.hashCode() else 0
        result = 31 * result + if (tag_group_collection_id != null) tag_group_collection_id!!.hashCode() else 0
        result = 31 * result + if (tag_path != null) tag_path!!.hashCode() else 0
        result = 31 * result + if (type != null) type!!.hashCode() else 0
        result = 31 * result + if (verification_code != null) verification_code!!.hashCode() else 0
        result = 31 * result + if (verification_required != null) verification_required!!.hashCode() else 0
        return result
    }

    override fun describeContents(): Int {
        // 0 marks the parcelled contents as holding no special objects such as file descriptors.
        return 0
    }

    fun getOrder(): Int {
        // The stored Int? goes through the base helper so callers get a plain Int even when order
        // was never set.
        return internalGetCount(order)
    }

    fun setOrder(order: Int?) {
        this.order = order
    }

    fun getTag_category(): Tags.TagCategory {
        // The non-null cast requires the helper to return a TagCategory instance; a null result
        // would throw here.
        return internalGetCustomObj(tag_category, Tags.TagCategory::class.java) as Tags.TagCategory
    }

    fun setTag_category(tag_category: Tags.TagCategory?) {
        this.tag_category = tag_category
    }

    fun getTag_group_collection_id(): String {
        return internalGetString(tag_group_collection_id)
    }

    fun setTag_group_collection_id(tag_group_collection_id: String?) {
        this.tag_group_collection_id = tag_group_collection_id
    }

    fun getTag_path(): String {
        return internalGetString(tag_path)
    }

    fun setTag_path(tag_path: String?) {
        this.tag_path = tag_path
    }

    fun getType(): String {
        return internalGetString(type)
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun getVerification_code(): String {
        return internalGetString(verification_code)
    }

    fun setVerification_code(verification_code: String?) {
        this.verification_code = verification_code
    }

    fun getVerification_required(): Boolean {
        // Unset or null verification_required still yields a plain Boolean from the base helper.
        return internalGetBoolean(verification_required)
    }

    fun setVerification_required(verification_required: Boolean?) {
        this.verification_required = verification_required
    }
}
