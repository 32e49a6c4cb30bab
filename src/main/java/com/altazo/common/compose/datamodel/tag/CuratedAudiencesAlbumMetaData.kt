/*
 * Holds an album's list of audience filter tabs and serves filtered views of it, with each tab
 * carrying its own album id, title, active flag, icon URLs and display order. getFilterTabs reads
 * the stored list through internalGetList and can drop inactive tabs or tabs whose album id is -1.
 * Each AudienceFilterTabs also derives icon names from its URLs or title, parses its album's JSON
 * metadata into title and id pairs, and records category albums together with their audience ids.
 * Both classes travel through a Parcel, and their equals and hashCode use the same fields that are
 * written to it.
 */
package com.altazo.common.compose.datamodel.tag

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.altazo.common.compose.di.tag.interfaces.toTagsCategoryMetaData
import com.altazo.sdk.Altazo
import com.altazo.sdk.data.AltazoDataObject
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

class CuratedAudiencesAlbumMetaData : AltazoDataObject {

    private var filterTabs: MutableList<AudienceFilterTabs>? = null


    constructor() : super()

    constructor(other: CuratedAudiencesAlbumMetaData) : super(other) {

        // The copy keeps the same list reference, so a change made to that list through one object
        // shows in the other.
        filterTabs = other.filterTabs
    }

    /**
     * The caller's list is sorted in place and then stored without being copied; tabs with orders
     * 3, 1, 2 end up in the order 1, 2, 3.
     */
    constructor(filterTabs: MutableList<AudienceFilterTabs>) : super() {
        // Tabs are kept sorted by their display order
        Collections.sort(filterTabs) { o1, o2 -> Integer.compare(o1.getOrder(), o2.getOrder()) }
        this.filterTabs = filterTabs
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false

        val that = o as CuratedAudiencesAlbumMetaData

        // Equality depends on the superclass state and on element-wise equality of the two tab
        // lists.
        return if (filterTabs != null) filterTabs == that.filterTabs else that.filterTabs == null

    }

    override fun toString(): String {
        return "CuratedAudiencesAlbumMetaData{" +
                "filterTabs=" + filterTabs +
                "} " + super.toString()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + if (filterTabs != null) filterTabs!!.hashCode() else 0
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Only the tab list is written after the superclass fields, as a typed list.
        dest.writeTypedList(filterTabs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With both flags false, the internalGetList result is returned as it is; otherwise a new list
     * is built. For tabs A (active, id 5), B (active, id -1) and C (inactive, id 7), the flags
     * (true, true) give [A], (true, false) give [A, B] and (false, true) give [A, C].
     */
    fun getFilterTabs(activeOnly: Boolean, validAlbumIdOnly: Boolean
    ): List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> {
        if (!activeOnly && !validAlbumIdOnly) {
            return internalGetList(AtomicReference(filterTabs))
        } else {
            val list = ArrayList<CuratedAudiencesAlbumMetaData.AudienceFilterTabs>()
            if (activeOnly) {
                for (t in internalGetList(AtomicReference(filterTabs))) {
                    if ((t.getActive())) {
                        if (validAlbumIdOnly) {
                            if (t.getAlbumId() != -1L) list += t
                        } else
                            list += t
                    }
                }
            } else {
                for (t in internalGetList(AtomicReference(filterTabs))) {
                    // An album id of -1 from getAlbumId marks the tab as having no valid album.
                    if (t.getAlbumId() == -1L) continue
                    list += t
                }
            }

            return list
        }
    }

    fun setFilterTabs(filterTabs: MutableList<AudienceFilterTabs>?) {
        this.filterTabs = filterTabs
    }

    /**
     * The tab's scalar fields are nullable boxes, so a field the source never set stays null,
     * while the public getters hand them out through the internalGet helpers.
     */
    class AudienceFilterTabs : AltazoDataObject, Parcelable {


        private var albumId: Long? = null

        private var title: String? = null

        private var active: Boolean? = null

        private var active_icon_url: String? = null

        private var inactive_icon_url: String? = null

        private var order: Int? = null

        private var album: AlbumFullResponse? = null

        val categoryAlbums: MutableList<AlbumFullResponse> = mutableListOf()

        /**
         * Maps a category album's id to the audience ids read from that album's metadata.
         */
        protected var categoryAudienceIds: MutableMap<Long, List<Long>> = hashMapOf()

        fun addCategoryAlbum(album: AlbumFullResponse){
            categoryAlbums.add(album)
            // When the metadata gives no tags category data, the album is still added to
            // categoryAlbums but gets no entry here, and a repeated album id replaces the earlier
            // entry.
            val data = (album.metaData).toTagsCategoryMetaData(album.albumId)
            data?.let { categoryAudienceIds[album.albumId] = it.audienceIdsLongs }
        }

        fun getAlbum(): AlbumFullResponse?{
            return internalGetCustomObj(album, AlbumFullResponse::class.java)
        }

        fun setAlbum(value : AlbumFullResponse?){
            album = value
        }

        /**
         * With no album the result is empty. Given metadata
         * {"Rock":"12","Jazz":7.0,"":3,"X":true}, the result is [("Rock",12), ("Jazz",7)]: the
         * empty title and the boolean value are both dropped.
         */
        fun getCategoryAlbumIds(): List<Pair<String, Long>>{
            val list = mutableListOf<Pair<String, Long>>()
            album?.let {
                val metaDataString = it.metaData
                // Throws when the metadata is not a JSON object
                JsonParser.parseString(metaDataString).asJsonObject
                val metaData = Altazo.getInstance().gson.fromJson(metaDataString,
                    Any::class.java) as LinkedTreeMap<String, Any>
                val entries = metaData.iterator()
                while(entries.hasNext()){
                    val (title, tagAlbumId) = entries.next()
                    // Gson gives every JSON number as a Double, so 7.9 becomes 7. A string that is
                    // not numeric makes toLong throw, and that exception leaves the method.
                    val id = when(tagAlbumId){
                        is String -> {
                            tagAlbumId.toLong()
                        }
                        is Double -> {
                            tagAlbumId.toLong()
                        }
                        else -> -1L
                    }
                    LogCat.d(this::class.java.simpleName, "CategoryTitle: {0}, categoryAlbumId: {1}", title, id)
                    if(title.isNotEmpty() && id != -1L){
                        list.add(Pair(title, id))
                    }
                }
            }
            return list
        }

        /**
         * The result is the file name between the last '/' and the last '.', so
         * ".../icons/rock_on.png" gives "rock_on". If the URL has no '.', or its last '.' comes
         * before its last '/', substring throws and the whole URL is returned. Without a URL the
         * title plus "_active" is used, and null is returned when both are empty.
         */
        fun getActiveIconTitle(): String?{
            if(!TextUtils.isEmpty(active_icon_url)){
                try {
                    val startIndex = active_icon_url!!.lastIndexOf("/")+1
                    val endIndex = active_icon_url!!.lastIndexOf(".")
                    return active_icon_url!!.substring(startIndex, endIndex)
                }catch (ignore: Throwable){
                    return active_icon_url
                }
            } else if (!TextUtils.isEmpty(title)){
                return "${title}_active"
            } else {
                return null
            }
        }
        /**
         * Uses the same rule as getActiveIconTitle but reads the inactive URL, with "_inactive" as
         * the suffix for the title fallback.
         */
        fun getInactiveIconTitle(): String?{
            if(!TextUtils.isEmpty(inactive_icon_url)){
                try {
                    val startIndex = inactive_icon_url!!.lastIndexOf("/")+1
                    val endIndex = inactive_icon_url!!.lastIndexOf(".")
                    return inactive_icon_url!!.substring(startIndex, endIndex)
                }catch (ignore: Throwable){
                    return inactive_icon_url
                }

            } else if (!TextUtils.isEmpty(title)){
                return "${title}_inactive"
            } else {
                return null
            }
        }

        constructor() : super()

        /**
         * Only the six scalar fields are copied, so in the copy the album is null and the category
         * albums and audience ids start empty.
         */
        constructor(other: AudienceFilterTabs) : super(other) {
            albumId = other.albumId
            title = other.title
            active = other.active
            active_icon_url = other.active_icon_url
            inactive_icon_url = other.inactive_icon_url
            order = other.order
        }

        /**
         * The reads must follow the order used in writeToParcel: album id, title, active, active
         * icon URL, inactive icon URL, order. readValue brings back the nullable boxes, and a null
         * written there comes back as null.
         */
        protected constructor(`in`: Parcel) : super(`in`) {
            albumId = `in`.readValue(Long::class.java.classLoader) as Long?
            title = `in`.readString()
            active = `in`.readValue(Boolean::class.java.classLoader) as Boolean?
            active_icon_url = `in`.readString()
            inactive_icon_url = `in`.readString()
            order = `in`.readValue(Int::class.java.classLoader) as Int?
        }

        /**
         * The album and the category collections take no part in equality, so two tabs that differ
         * only in them are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            if (!super.equals(o)) return false

            val tabs = o as AudienceFilterTabs

            if (if (albumId != null) albumId != tabs.albumId else tabs.albumId != null) return false
            if (if (title != null) title != tabs.title else tabs.title != null) return false
            if (if (active != null) active != tabs.active else tabs.active != null) return false
            if (if (active_icon_url != null) active_icon_url != tabs.active_icon_url else tabs.active_icon_url != null)
                return false
            if (if (inactive_icon_url != null) inactive_icon_url != tabs.inactive_icon_url else tabs.inactive_icon_url != null)
                return false
            return if (order != null)
                order == tabs.order
            else
                tabs.order == null

        }

        override fun toString(): String {
            return "AudienceFilterTabs{" +
                    "albumId=" + albumId +
                    ", title='" + title + '\''.toString() +
                    ", active=" + active +
                    ", active_icon_url='" + active_icon_url + '\''.toString() +
                    ", inactive_icon_url='" + inactive_icon_url + '\''.toString() +
                    ", order=" + order +
                    "} " + super.toString()
        }

        /**
         * This hash is built from the same six fields as equals, so equal tabs always get equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + if (albumId != null) albumId!!.hashCode() else 0
            result = 31 * result + if (title != null) title!!.hashCode() else 0
            result = 31 * result + if (active != null) active!!.hashCode() else 0
            result = 31 * result + if (active_icon_url != null) active_icon_url!!.hashCode() else 0
            result = 31 * result + if (inactive_icon_url != null) inactive_icon_url!!.hashCode() else 0
            result = 31 * result + if (order != null) order!!.hashCode() else 0
            return result
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeValue(albumId)
            dest.writeString(title)
            dest.writeValue(active)
            dest.writeString(active_icon_url)
            dest.writeString(inactive_icon_url)
            dest.writeValue(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        fun getActive(): Boolean {
            return internalGetBoolean(active)
        }

        fun setActive(active: Boolean?) {
            this.active = active
        }

        fun getActive_icon_url(): String {
            return internalGetString(active_icon_url)
        }

        fun setActive_icon_url(active_icon_url: String?) {
            this.active_icon_url = active_icon_url
        }

        fun getAlbumId(): Long {
            return internalGetId(albumId)
        }

        fun setAlbumId(albumId: Long?) {
            this.albumId = albumId
        }

        fun getInactive_icon_url(): String {
            return internalGetString(inactive_icon_url)
        }

        fun setInactive_icon_url(inactive_icon_url: String?) {
            this.inactive_icon_url = inactive_icon_url
        }

        /**
         * This is the key that the outer class's list constructor sorts on.
         */
        fun getOrder(): Int {
            return internalGetCount(order)
        }

        fun setOrder(order: Int?) {
            this.order = order
        }

        fun getTitle(): String {
            return internalGetString(title)
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        companion object
    }

    companion object
}
