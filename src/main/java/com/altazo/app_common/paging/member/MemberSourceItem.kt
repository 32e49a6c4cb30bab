/*
 * Wraps one Connection as the item type the member paging source emits.
 */
package com.altazo.app_common.paging.member

import com.altazo.app_common.datamodel.connections.Connection

data class MemberSourceItem(val connection: Connection = Connection())
