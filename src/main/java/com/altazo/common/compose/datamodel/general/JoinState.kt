package com.altazo.common.compose.datamodel.general

import com.altazo.common.compose.R
import com.altazo.common.help.AppHelp.string
import com.altazo.sdk.responses.AlbumFullResponse

/**
 * This class determines the state that a user has in regards to a joinable album.
 */
enum class JoinState(val displayValue: String) {
    Unjoined(string(R.string.join)),
    Pending(string(R.string.pending)),
    Joined(string(R.string.joined));
    companion object {
        fun getJoinState(joinableAlbum: AlbumFullResponse): JoinState {
            // Admins count as joined even without the member flag, and both outrank a pending
            // request.
            if (joinableAlbum.isAlbumMember || joinableAlbum.isAlbumAdmin)
                return Joined
            if (joinableAlbum.isPendingAlbumMember)
                return Pending
            // With no member, admin or pending flag, the user can still join.
            return Unjoined
        }
    }
}
