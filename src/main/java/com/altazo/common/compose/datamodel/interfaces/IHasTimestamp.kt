/*
 * Timestamp holder in which values of zero or below count as invalid; timeAgo formats the value
 * through TimeHelp using a Context.
 */
package com.altazo.common.compose.datamodel.interfaces

import android.content.Context
import com.altazo.common.help.TimeHelp

interface IHasTimestamp {
    val timestamp: Long

    val isTimestampValid: Boolean
        get() = timestamp > 0

    fun timeAgo(context: Context): String {
        return TimeHelp.getTimeAgo(context, timestamp)
    }
}
