/*
 * Ranking holds one leaderboard standing: the secondary constructors copy a RankResponse's fields
 * into mutable properties, turning its owner into a User and its leaderboard into a Leaderboard.
 * The id is the only primary-constructor property, so equals, hashCode and copy compare and carry
 * only the id. Parceling writes and reads back just the id, so a Ranking rebuilt from a Parcel
 * keeps the defaults for every other field.
 */
package com.altazo.app_common.datamodel.ranking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.leaderboard.Leaderboard
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.RankResponse

data class Ranking constructor(var id: String = "") : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    constructor(ranking: RankResponse): this(Altazo.getInstance().gson, ranking)

    // The id combines the owner's account id with the rank.
    constructor(gson: Gson, ranking: RankResponse) : this(id = "${ranking.owner.accountId}${ranking.rank}") {
        this.owner = User.from(ranking.owner)
        this.countValue = ranking.countValue
        this.endDate = ranking.endDate
        this.startDate = ranking.startDate
        this.rank = ranking.rank
        this.rankType = ranking.rankType
        this.scoreValue = ranking.scoreValue
        this.streakBestCount = ranking.streakBestCount
        this.streakCount = ranking.streakCount
        this.timeValue = ranking.timeValue
        this.updated = ranking.updated
        this.associatedLeaderboard = Leaderboard(ranking.associatedLeaderboard)
    }

    var owner: User = User()

    var countValue: Long = -1L
    var endDate: Long = 0L
    var startDate: Long = 0L
    var rank: String = ""
    var rankType: String = ""
    var scoreValue: Long = -1L
    var streakBestCount: Long = -1L
    var streakCount: Long = -1L
    var timeValue: Long = 0L
    var updated: Long = 0L

    var associatedLeaderboard: Leaderboard = Leaderboard()

    fun isValid(): Boolean {
        // A Ranking made with no arguments, or from a Parcel whose string reads as null, has an
        // empty id and so counts as invalid.
        return this.id != ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ranking> {
        override fun createFromParcel(parcel: Parcel): Ranking {
            return Ranking(parcel)
        }

        override fun newArray(size: Int): Array<Ranking?> {
            return arrayOfNulls(size)
        }
    }
}

fun placeholderRanking(): Ranking {
    return Ranking("1234ranking")
}
