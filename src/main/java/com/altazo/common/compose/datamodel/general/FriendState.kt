/*
 * Maps a ConnectionStatus to one of four friendship states, each holding display text resolved
 * through string() when the enum is initialized.
 */
package com.altazo.common.compose.datamodel.general

import com.altazo.common.compose.R
import com.altazo.common.help.AppHelp.string

/**
 * This class determines the state that one user has with another as their respective 'friend'.
 */
enum class FriendState(val displayValue: String) {
    Unfriended(string(R.string.friend_state_unfriended)),
    /**
     * Both pending states share the same display text, so code must compare the enum values to
     * tell them apart.
     */
    PendingWaitingOnThem(string(R.string.friend_state_pending)),
    PendingWaitingOnMe(string(R.string.friend_state_pending)),
    Friended(string(R.string.friend_state_friended));
    companion object {
        /**
         * The checks run in priority order, so a friend flag wins over both request flags; for
         * example, friend and outgoing request both true gives Friended.
         */
        fun getFriendState(connectionInfo: ConnectionStatus): FriendState {
            if (connectionInfo.isAboutUserAFriend)
                return Friended

            // An outgoing request is checked before an incoming one, so if both are set the result
            // is PendingWaitingOnThem.
            if (connectionInfo.isRequestorRequestingFriendship)
                return PendingWaitingOnThem

            if (connectionInfo.isAboutUserRequestingFriendship)
                return PendingWaitingOnMe

            return Unfriended
        }
    }
}
