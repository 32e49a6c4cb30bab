/*
 * Holds one comment as a parcelable model that Compose can observe, filled either from a
 * NoteFullResponse or from a Parcel. Only id is in the primary constructor, and every other
 * property is a mutable body field. So data-class equality, hashCode and copy look at id alone,
 * and copy resets the rest to their defaults. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. owner and isFlagged are never written, so a round trip
 * gives back a default User and false.
 */
package com.altazo.app_common.datamodel.comment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.NoteFullResponse

data class Comment(override val id: Long = -1) :
    ISourceableContent,
    Parcelable {
    var noteId: Long = -1
    var noteableId: Long = -1
    var noteableType: String = ""
    var ownerId: Long = -1
    var ownerProfileImage: String = ""
    var ownerName: String = ""
    var ownerHandle: String = ""
    var commentMessage: String = ""

    var owner: User = User()
    /**
     * Backed by Compose state, so composables that read it recompose when the flag changes.
     */
    var isFlagged by mutableStateOf(false)

    var commentDateTimeStamp: Long = 0L

    constructor(note: NoteFullResponse) : this(Altazo.getInstance().gson, note)
    constructor(gson: Gson, note: NoteFullResponse) : this(note.noteId.toLong()) {
        // For an invalid note, only id is taken (from noteId), and every other field keeps its
        // default, such as -1, 0L or an empty string.
        if (note.isValid) {
            this.noteId = note.noteId.toLong()
            this.noteableId = note.notableId.toLong()
            noteableType = note.notableType
            commentDateTimeStamp = note.createdDate
            commentMessage = note.comment
            ownerId = note.owner.accountId.toLong()
            ownerName = note.owner.display
            ownerProfileImage = note.owner.profileImage
            ownerHandle = note.owner.personalAudienceName

            owner = User.from(note.owner)
        }
        
    }

    /**
     * Reads id first because writeToParcel writes it first. Each !! read relies on the matching
     * writeString having been given a non-null value.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        noteId = parcel.readLong()
        noteableId = parcel.readLong()
        noteableType = parcel.readString()!!
        ownerId = parcel.readLong()
        ownerProfileImage = parcel.readString()!!
        ownerName = parcel.readString()!!
        ownerHandle = parcel.readString()!!
        commentDateTimeStamp = parcel.readLong()
        commentMessage = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(noteId)
        parcel.writeLong(noteableId)
        parcel.writeString(noteableType)
        parcel.writeLong(ownerId)
        parcel.writeString(ownerProfileImage)
        parcel.writeString(ownerName)
        parcel.writeString(ownerHandle)
        parcel.writeLong(commentDateTimeStamp)
        parcel.writeString(commentMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }


}
