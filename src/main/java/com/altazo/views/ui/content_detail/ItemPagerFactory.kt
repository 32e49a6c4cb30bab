/*
 * Creates a new GameLevelSource with both constructor arguments null each time it is invoked,
 * exposed as a paging source of source items.
 */
package com.altazo.views.ui.content_detail

import androidx.paging.PagingSource

import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

internal val ItemPagerFactory: () -> PagingSource<GameLevelSourceKey, ISourceItem> = {
    GameLevelSource(null, null)
}
