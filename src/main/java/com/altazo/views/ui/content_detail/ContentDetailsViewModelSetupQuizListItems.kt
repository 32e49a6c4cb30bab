/*
 * Builds one quiz row for the content detail list, but only when the content carries both a pack
 * and a game level. The row's question source is a lambda, so the GameLevelSource paging source is
 * built when it is asked for. activityRepository is force-unwrapped, so a null repository throws
 * here.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.pack.PackWrapper

internal suspend fun ContentDetailsViewModel.setupQuizListItems(content: Content) {
    // Content with no pack, with a pack id of -1 or with no level id is skipped, and
    // setContentListItems is not called.
    if (content.packResponse != null && content.packResponse?.packId != -1L &&
        content.levelResponse != null && content.levelResponse?.gameLevelId != null
    ) {
        setContentListItems(
            ContentDetailRowContent(
                index = 0,
                accountId = loggedInUserId,
                activityRepository = activityRepository!!,
                questionSource = {
                    GameLevelSource(
                        pack = PackWrapper(content.packResponse!!),
                        gameLevel = content.levelResponse,
                    )
                },
                category = HardcodedCategoryResponse(),
                quizPackId = content.packResponse?.packId ?: -1L,
                quizId = content.levelResponse?.gameLevelId ?: -1L,
            )
        )
    }
}
