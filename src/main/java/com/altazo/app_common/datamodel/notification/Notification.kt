/*
 * Models one notification message for display, built either from an SDK
 * NotificationMessageResponse or by reading back a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and the CREATOR companion is what Android uses to
 * rebuild instances. photoUrl picks the image to show and timeAgoText formats the creation time.
 */
package com.altazo.app_common.datamodel.notification

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.responses.NotificationMessageResponse

/**
 * Only id is a primary-constructor property, so the generated equals and hashCode compare
 * notifications by id alone.
 */
data class Notification(
    var id: Long = -1): Parcelable {
    var thumbnailURL: String = ""
    var parentType: String = ""
    var parentId: Long = -1
    var notificationMessage: String = ""
    var event: String = ""
    var deepLinkURI: String = ""
    var coverURL: String = ""
    var contentType: String = ""
    var contentName: String = ""
    var contentId: Long = -1
    var conduit: String = ""
    var actionCategory: String = ""
    var sender: User = User()
    var created: Long = 0
    var hasRead: Boolean = false

    /**
     * Reads in exactly the order writeToParcel writes, with created coming right after
     * deepLinkURI. A null string becomes "". The sender is neither written nor read, so a copy
     * rebuilt from a parcel keeps the default User().
     */
    constructor(parcel: Parcel) : this(id = parcel.readLong()) {
        thumbnailURL = parcel.readString() ?: ""
        parentType = parcel.readString() ?: ""
        parentId = parcel.readLong()
        notificationMessage = parcel.readString() ?: ""
        event = parcel.readString() ?: ""
        deepLinkURI = parcel.readString() ?: ""
        created = parcel.readLong()
        coverURL = parcel.readString() ?: ""
        contentType = parcel.readString() ?: ""
        contentName = parcel.readString() ?: ""
        contentId = parcel.readLong()
        conduit = parcel.readString() ?: ""
        actionCategory = parcel.readString() ?: ""
        // Matches the 1 or 0 byte written for hasRead, so any nonzero byte reads as true.
        hasRead = (parcel.readByte() != 0.toByte())
    }

    /**
     * Constructs a new instance of notification from a NotificationMessage
     */
    constructor(notification: NotificationMessageResponse): this(notification.notificationMessageId) {
        // The response's sender is turned into an app User through User.from and is not used as it
        // stands.
        this.sender = User.from(notification.sender)
        this.actionCategory = notification.actionCategory
        this.conduit = notification.conduit
        this.contentId = notification.contentId
        this.contentName = notification.contentName
        this.contentType = notification.contentType
        this.coverURL = notification.coverURL
        this.created = notification.created
        this.deepLinkURI = notification.deepLinkURI
        this.event = notification.event
        this.notificationMessage = notification.notificationMessage
        this.parentId = notification.parentId
        this.parentType = notification.parentType
        this.thumbnailURL = notification.thumbnailURL
        this.hasRead = notification.hasRead()
    }

    /**
     * Is the notification valid
     */
    fun isValid(): Boolean {
        // The default id of -1 marks an instance that was not filled in, so Notification() is
        // invalid while Notification(5) is valid.
        return id != (-1).toLong()
    }

    fun photoUrl(): String {
        // An empty sender photo falls back to the thumbnail. A sender photoUrl of "a.png" wins
        // over any thumbnailURL.
        return if (this.sender.photoUrl.isNotEmpty())
            this.sender.photoUrl
        else
            this.thumbnailURL
    }

    fun timeAgoText(context: Context): String {
        return TimeHelp.getTimeAgo(context, created)
    }

    /**
     * Any field added, removed or reordered here must change the Parcel constructor in the same
     * way, or every later read will be shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(thumbnailURL)
        parcel.writeString(parentType)
        parcel.writeLong(parentId)
        parcel.writeString(notificationMessage)
        parcel.writeString(event)
        parcel.writeString(deepLinkURI)
        parcel.writeLong(created)
        parcel.writeString(coverURL)
        parcel.writeString(contentType)
        parcel.writeString(contentName)
        parcel.writeLong(contentId)
        parcel.writeString(conduit)
        parcel.writeString(actionCategory)
        parcel.writeByte(if (hasRead) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which is where Android looks
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
