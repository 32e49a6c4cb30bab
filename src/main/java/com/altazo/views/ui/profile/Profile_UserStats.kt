/*
 * Renders a user's profile statistics as a series of two-line buttons, each with a value string on
 * top and a localized label beneath. showProfileUserStats reads the show flags of an
 * IUserStatsValues. For each enabled stat it calls a private helper, which resolves the label
 * resource and hands value, label, colors, shared font sizes, modifier and click handler to
 * TextOverTextButton. No container is created here, so the layout that calls showProfileUserStats
 * decides how the buttons are arranged.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

/**
 * Every stat button uses these two sizes, so each number is drawn 2 sp larger than its label.
 */
val topFontSize = 12.sp
val bottomFontSize = 10.sp

/**
 * Emits buttons in a fixed order: followers, following, friends, rank. A stat whose flag is false
 * emits nothing, and if all four flags are false nothing is drawn. The same modifier is applied to
 * each button, so a size or padding in it repeats for every stat instead of wrapping the group.
 */
@Composable
fun showProfileUserStats(userStatsValues: IUserStatsValues,
                         topTextColor: Color = Color.Unspecified,
                         bottomTextColor: Color = Color.Unspecified,
                         modifier: Modifier = Modifier) {

    var numberOfShowStats = getNumberOfShownStats(userStatsValues)

    if (userStatsValues.showFollowersCount) {
        // A null count is shown as an empty top line, while the label and click handler still
        // appear.
        showFollowersCount(userStatsValues.userFollowersCount ?: "",
            topTextColor,
            bottomTextColor,
            modifier = modifier,
            onClick = userStatsValues.onClickFollowersCount
        )
    }
    if (userStatsValues.showFollowingCount) {
        showFollowingCount(userStatsValues.userFollowingCount ?: "",
            topTextColor,
            bottomTextColor,
            modifier = modifier,
            onClick = userStatsValues.onClickFollowingCount
        )
    }
    if (userStatsValues.showFriendsCount) {
        showFriendsCount(userStatsValues.userFriendsCount ?: "",
            topTextColor,
            bottomTextColor,
            modifier = modifier,
            onClick = userStatsValues.onClickFriendsCounts
        )
    }
    if (userStatsValues.showRankValue) {
        showRankValue(userStatsValues.userRankValue ?: "", topTextColor, bottomTextColor,
            modifier = modifier,
            onClick = userStatsValues.onClickUserRank
        )
    }

}

/**
 * Counts how many of the five show flags are true, so the result is between 0 and 5. For example,
 * followers and rank enabled with the rest disabled gives 2. The groups flag is counted here as
 * well.
 */
private fun getNumberOfShownStats(userStatsValues: IUserStatsValues): Int {
    var result = 0

    if (userStatsValues.showFollowersCount) {
        result++
    }
    if (userStatsValues.showFollowingCount) {
        result++
    }
    if (userStatsValues.showFriendsCount) {
        result++
    }
    if (userStatsValues.showGroupsCount) {
        result++
    }
    if (userStatsValues.showRankValue) {
        result++
    }

    return result
}

/**
 * Reads the label from string resources during composition, so it follows the current locale. The
 * other helpers repeat this pattern, each with its own label resource.
 */
@Composable
private fun showFriendsCount(userFriendsCount: String,
                             topTextColor: Color,
                             bottomTextColor: Color,
                             modifier: Modifier = Modifier,
                             onClick: () -> Unit) {

    val bottomText = stringResource(R.string.user_friends_count_title)

    TextOverTextButton(
        textTopValue = userFriendsCount,
        textBottomValue = bottomText,
        modifier = modifier,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topTextColor,
        textBottomColor = bottomTextColor
    )
}

/**
 * Only this helper gives both colors a Color.Unspecified default, though showProfileUserStats
 * always passes them explicitly.
 */
@Composable
private fun showFollowersCount(userFollowersCount: String,
                               topTextColor: Color = Color.Unspecified,
                               bottomTextColor: Color = Color.Unspecified,
                               modifier: Modifier = Modifier,
                               onClick: () -> Unit) {
    val bottomText = stringResource(R.string.user_followers_count_title)

    TextOverTextButton(
        textTopValue = userFollowersCount,
        textBottomValue = bottomText,
        modifier = modifier,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topTextColor,
        textBottomColor = bottomTextColor
    )
}

@Composable
private fun showFollowingCount(userFollowingCount: String,
                               topTextColor: Color,
                               bottomTextColor: Color,
                               modifier: Modifier = Modifier,
                               onClick: () -> Unit) {
    val bottomText = stringResource(R.string.user_following_count_title)

    TextOverTextButton(
        textTopValue = userFollowingCount,
        textBottomValue = bottomText,
        modifier = modifier,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topTextColor,
        textBottomColor = bottomTextColor
    )
}

/**
 * Takes no click handler and passes no onClick to TextOverTextButton. Its modifier has no default,
 * so every caller must supply one.
 */
@Composable
private fun showGroupsCount(userGroupsCount: String,
                            topTextColor: Color,
                            bottomTextColor: Color,
                            modifier: Modifier) {

    val bottomText = stringResource(R.string.user_groups_count_title)

    TextOverTextButton(textTopValue = userGroupsCount,
        textBottomValue = bottomText,
        modifier = modifier,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topTextColor,
        textBottomColor = bottomTextColor)
}


@Composable
private fun showRankValue(userRankValue: String,
                          topTextColor: Color,
                          bottomTextColor: Color,
                          modifier: Modifier,
                          onClick: () -> Unit) {
    val bottomText = stringResource(R.string.user_rank_count_title)

    TextOverTextButton(
        textTopValue = userRankValue,
        textBottomValue = bottomText,
        modifier = modifier,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topTextColor,
        textBottomColor = bottomTextColor
        )
}

/**
 * The values are preformatted display strings, for example "1.2K", and are not parsed anywhere
 * here.
 */
@Preview( showBackground = true)
@Composable
fun PreviewProfileUserStats() {
    // Wraps the stats in AppCommonTheme3 so the preview renders under the app theme. Only the
    // values are supplied, leaving the colors unspecified and the modifier empty.
    AppCommonTheme3 {

        showProfileUserStats(
            userStatsValues = PreviewUserStats()
        )
    }
}
