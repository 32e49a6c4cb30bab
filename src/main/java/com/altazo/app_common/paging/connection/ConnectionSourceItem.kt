/*
 * Wraps one fetched Connection as a paging item, defaulting to an empty Connection.
 */
package com.altazo.app_common.paging.connection

import com.altazo.app_common.datamodel.connections.Connection

data class ConnectionSourceItem(
    val connection: Connection = Connection()
)
