/*
 * Holds the theming values for a "more" menu: a background, a grid of entries each made of an icon
 * and a label, an optional location row, a logout button and a fallback link image. The interface
 * only declares read-only values. The companion's generate function runs inside composition and
 * resolves any omitted argument from the current theme template, MaterialTheme typography and app
 * resources. It then wraps every resolved argument in an anonymous implementation, so nothing here
 * changes after that object is built.
 */
package com.altazo.common.compose.ui.theme.templates.views.more

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.CommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every property is an abstract val with no default, so an implementation written by hand, rather
 * than one from generate, must supply all of them.
 */
interface MoreTemplate {

    /**
     * Screen-wide background; generate defaults it to Color.Transparent, so whatever lies behind
     * shows through unless a color is passed.
     */
    val moreBackgroundColor: Color

    /**
     * Shape, border, container, content color and text style here are single values for the grid,
     * not per entry. By default the shape, border and content color come from the generics
     * template of the theme in LocalThemeTemplateInternal, the container is transparent and the
     * text uses bodyMedium.
     */
    val moreGridItemShape: Shape
    val moreGridItemBorderColor: Color
    val moreGridItemContainerColor: Color
    val moreGridItemContentColor: Color
    val moreGridItemContentTextStyle: TextStyle

    /**
     * Each grid entry is a Painter and String pair. generate fills the painter from a drawable
     * through painterResource and the label through stringResource, so default labels follow the
     * app's resource configuration unless a literal string is passed.
     */
    val moreShareTheAppIcon: Painter
    val moreShareTheAppText: String

    val moreNewsIcon: Painter
    val moreNewsText: String

    val moreQuizIcon: Painter
    val moreQuizText: String

    val moreChatIcon: Painter
    val moreChatText: String

    /**
     * The Painter and String are separate properties, so overriding only the icon leaves the
     * default label in place, and the reverse.
     */
    val moreGroupsIcon: Painter
    val moreGroupsText: String

    val moreListsIcon: Painter
    val moreListsText: String

    val moreLeaderboardIcon: Painter
    val moreLeaderboardText: String

    val moreSettingsIcon: Painter
    val moreSettingsText: String

    val moreWalletIcon: Painter
    val moreWalletText: String

    val morePeopleIcon: Painter
    val morePeopleText: String

    val morePaymentIcon: Painter
    val morePaymentText: String

    val moreTopicsIcon: Painter
    val moreTopicsText: String

    val moreAchievementsIcon: Painter
    val moreAchievementsText: String

    val moreEventsIcon: Painter
    val moreEventsText: String

    val moreMarketplaceIcon: Painter
    val moreMarketplaceText: String

    val moreCoursesIcon: Painter
    val moreCoursesText: String

    val morePerksIcon: Painter
    val morePerksText: String

    val moreTransactionsIcon: Painter
    val moreTransactionsText: String

    val moreUpgradeAccountIcon: Painter
    val moreUpgradeAccountText: String

    /**
     * Unlike the other entries, the default painter for this one uses a drawable named for the tab
     * bar rather than for the more menu.
     */
    val moreScheduleIcon: Painter
    val moreScheduleText: String

    val moreInfluencersIcon: Painter
    val moreInfluencersText: String

    val moreNotesIcon: Painter
    val moreNotesText: String

    val moreTeamsIcon: Painter
    val moreTeamsText: String

    /**
     * generate defaults the flag to false. The four location values below are still resolved and
     * exposed whatever the flag holds.
     */
    val showLocationPicker: Boolean
    val moreLocationContainerColor: Color
    val moreLocationContentColor: Color
    /**
     * The default icon color is the fixed CommonBlue rather than a theme-derived color, so it does
     * not follow the generics template the way the content color does.
     */
    val moreLocationIconColor: Color
    val moreLocationTextStyle: TextStyle

    /**
     * The container defaults to the generic button color, and the border defaults to that same
     * generic color, so by default the two match.
     */
    val moreLogoutContainerColor: Color
    /**
     * generate derives the default from the container through Material3 contentColorFor. A
     * container equal to a color-scheme color, such as primary, yields its paired on-color, such
     * as onPrimary. Any other color yields LocalContentColor.current.
     */
    val moreLogoutContentColor: Color
    val moreLogoutBorderColor: Color
    /**
     * Size and style are both exposed, and the default style is labelLarge copied with this size.
     * Passing only a size of 20.sp gives labelLarge at 20sp. Passing an explicit style ignores the
     * size for the style, although this property still reports whatever size was given.
     */
    val moreLogoutButtonTextSize: TextUnit
    val moreLogoutButtonTextStyle: TextStyle
    val moreLogoutButtonShape: Shape

    /**
     * The default is a transparent ColorPainter, which draws nothing visible and has an
     * unspecified intrinsic size. A layout that sizes itself from the painter therefore needs an
     * explicit size.
     */
    val moreGenericLinkImage: Painter


    /**
     * The companion holds only the factory, so it is reached as MoreTemplate.generate(...).
     */
    companion object {

        @Composable
        fun generate(
            moreBackgroundColor: Color = Color.Transparent,

            moreGridItemShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            moreGridItemBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonBorderColor,
            moreGridItemContainerColor: Color = Color.Transparent,
            moreGridItemContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .genericButtonContentColor,
            moreGridItemContentTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,

            moreAchievementsIcon: Painter = painterResource(R.drawable.icn_badges_more_menu),
            moreChatIcon: Painter = painterResource(R.drawable.icn_chat_more_menu),
            moreCoursesIcon: Painter = painterResource(R.drawable.icn_courses_more_menu),
            moreEventsIcon: Painter = painterResource(R.drawable.icn_events_more_menu),
            moreGroupsIcon: Painter = painterResource(R.drawable.icn_experiences_more_menu),
            morePeopleIcon: Painter = painterResource(R.drawable.icn_grooups_more_menu),
            moreLeaderboardIcon: Painter = painterResource(R.drawable.icn_leaderboard_more_menu),
            moreListsIcon: Painter = painterResource(R.drawable.icn_list_more_menu),
            moreMarketplaceIcon: Painter = painterResource(R.drawable.icn_marketplace_more_menu),
            moreNewsIcon: Painter = painterResource(R.drawable.icn_news_more_menu),
            morePaymentIcon: Painter = painterResource(R.drawable.icn_payment_more_menu),
            morePerksIcon: Painter = painterResource(R.drawable.icn_perks_more_menu),
            moreQuizIcon: Painter = painterResource(R.drawable.icn_quiz_more_menu),
            moreScheduleIcon: Painter = painterResource(R.drawable.icn_schedule_tab_bar),
            moreSettingsIcon: Painter = painterResource(R.drawable.icn_settings_more_menu),
            moreShareTheAppIcon: Painter = painterResource(R.drawable.icn_share_the_app_more_menu),
            moreTransactionsIcon: Painter = painterResource(R.drawable.icn_transactions_more_menu),
            moreTopicsIcon: Painter = painterResource(R.drawable.icn_topics_more_menu),
            moreUpgradeAccountIcon: Painter = painterResource(R.drawable.icn_upgrade_account_more_menu),
            moreWalletIcon: Painter = painterResource(R.drawable.icn_wallet_more_menu),
            moreInfluencersIcon: Painter = painterResource(R.drawable.icn_influencers_more_menu),
            moreTeamsIcon: Painter = painterResource(R.drawable.icn_teams_more_menu),
            moreNotesIcon: Painter = painterResource(R.drawable.icn_notes_more_menu),

            moreShareTheAppText: String = stringResource(R.string.share_the_app),
            moreNewsText: String = stringResource(R.string.news),
            moreQuizText: String = stringResource(R.string.quizzes),
            moreChatText: String = stringResource(R.string.chat),
            moreGroupsText: String = stringResource(R.string.groups),
            moreListsText: String = stringResource(R.string.lists),
            moreLeaderboardText: String = stringResource(R.string.leaderboard),
            moreSettingsText: String = stringResource(R.string.account_settings),
            moreWalletText: String = stringResource(R.string.wallet),
            morePaymentText: String = stringResource(R.string.payment),
            morePeopleText: String = stringResource(R.string.people),
            moreTopicsText: String = stringResource(R.string.topics),
            moreAchievementsText: String = stringResource(R.string.achievements),
            moreEventsText: String = stringResource(R.string.events),
            moreMarketplaceText: String = stringResource(R.string.marketplace),
            moreCoursesText: String = stringResource(R.string.courses),
            morePerksText: String = stringResource(R.string.perks),
            moreTransactionsText: String = stringResource(R.string.transactions),
            moreUpgradeAccountText: String = stringResource(R.string.upgrade_account),
            moreScheduleText: String = stringResource(R.string.schedule),
            moreInfluencersText: String = stringResource(R.string.influencers),
            moreTeamsText: String = stringResource(R.string.teams),
            moreNotesText: String = stringResource(R.string.notes),

            showLocationPicker: Boolean = false,
            moreLocationContainerColor: Color = Color.Transparent,
            moreLocationContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            moreLocationIconColor: Color = CommonBlue,
            moreLocationTextStyle: TextStyle = MaterialTheme.typography.labelLarge,

            moreLogoutContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonColor,
            moreLogoutContentColor: Color = contentColorFor(moreLogoutContainerColor),
            moreLogoutBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .genericButtonColor,

            moreLogoutButtonTextSize: TextUnit = 18.sp,
            moreLogoutButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(
                fontSize = moreLogoutButtonTextSize
            ),
            moreLogoutButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate()
                .genericButtonShape,

            moreGenericLinkImage: Painter = ColorPainter(color = Color.Transparent),
            ): MoreTemplate {

            // The anonymous object captures the resolved parameters, and each getter hands back
            // the captured value without recomputing it. Every call to generate yields a new
            // instance, so two results with equal values are still different objects. Bear that in
            // mind before comparing templates or using one as a key.
            return object : MoreTemplate {

                override val moreBackgroundColor: Color
                    get() = moreBackgroundColor

                /**
                 * The grid shape returned here is the one resolved when generate ran. A later
                 * change to the generics template reaches this object only through a fresh
                 * generate call.
                 */
                override val moreGridItemShape: Shape
                    get() = moreGridItemShape

                override val moreGridItemBorderColor: Color
                    get() = moreGridItemBorderColor

                override val moreGridItemContainerColor: Color
                    get() = moreGridItemContainerColor

                override val moreGridItemContentColor: Color
                    get() = moreGridItemContentColor

                override val moreGridItemContentTextStyle: TextStyle
                    get() = moreGridItemContentTextStyle

                override val moreShareTheAppIcon: Painter
                    get() = moreShareTheAppIcon

                override val moreShareTheAppText: String
                    get() = moreShareTheAppText

                override val moreNewsIcon: Painter
                    get() = moreNewsIcon

                override val moreNewsText: String
                    get() = moreNewsText

                override val moreQuizIcon: Painter
                    get() = moreQuizIcon

                override val moreQuizText: String
                    get() = moreQuizText

                override val moreChatIcon: Painter
                    get() = moreChatIcon

                override val moreChatText: String
                    get() = moreChatText

                override val moreGroupsIcon: Painter
                    get() = moreGroupsIcon

                override val moreGroupsText: String
                    get() = moreGroupsText

                override val moreListsIcon: Painter
                    get() = moreListsIcon

                override val moreListsText: String
                    get() = moreListsText

                override val moreLeaderboardIcon: Painter
                    get() = moreLeaderboardIcon

                override val moreLeaderboardText: String
                    get() = moreLeaderboardText

                override val moreSettingsIcon: Painter
                    get() = moreSettingsIcon

                override val moreSettingsText: String
                    get() = moreSettingsText

                override val moreWalletIcon: Painter
                    get() = moreWalletIcon

                override val moreWalletText: String
                    get() = moreWalletText

                override val morePeopleIcon: Painter
                    get() = morePeopleIcon

                override val morePeopleText: String
                    get() = morePeopleText

                override val morePaymentIcon: Painter
                    get() = morePaymentIcon

                override val morePaymentText: String
                    get() = morePaymentText

                override val moreTopicsIcon: Painter
                    get() = moreTopicsIcon

                override val moreTopicsText: String
                    get() = moreTopicsText

                override val moreAchievementsIcon: Painter
                    get() = moreAchievementsIcon

                override val moreAchievementsText: String
                    get() = moreAchievementsText

                override val moreEventsIcon: Painter
                    get() = moreEventsIcon

                override val moreEventsText: String
                    get() = moreEventsText

                override val moreMarketplaceIcon: Painter
                    get() = moreMarketplaceIcon

                override val moreMarketplaceText: String
                    get() = moreMarketplaceText

                override val moreCoursesIcon: Painter
                    get() = moreCoursesIcon

                override val moreCoursesText: String
                    get() = moreCoursesText

                override val morePerksIcon: Painter
                    get() = morePerksIcon

                override val morePerksText: String
                    get() = morePerksText

                override val moreTransactionsIcon: Painter
                    get() = moreTransactionsIcon

                override val moreTransactionsText: String
                    get() = moreTransactionsText

                override val moreUpgradeAccountIcon: Painter
                    get() = moreUpgradeAccountIcon

                override val moreUpgradeAccountText: String
                    get() = moreUpgradeAccountText

                override val moreScheduleIcon: Painter
                    get() = moreScheduleIcon

                override val moreScheduleText: String
                    get() = moreScheduleText

                override val moreInfluencersIcon: Painter
                    get() = moreInfluencersIcon

                override val moreInfluencersText: String
                    get() = moreInfluencersText

                override val moreNotesIcon: Painter
                    get() = moreNotesIcon

                override val moreNotesText: String
                    get() = moreNotesText

                override val moreTeamsIcon: Painter
                    get() = moreTeamsIcon

                override val moreTeamsText: String
                    get() = moreTeamsText

                /**
                 * The flag is returned exactly as passed; no getter here combines it with the
                 * location colors.
                 */
                override val showLocationPicker: Boolean
                    get() = showLocationPicker

                override val moreLocationContainerColor: Color
                    get() = moreLocationContainerColor

                override val moreLocationContentColor: Color
                    get() = moreLocationContentColor

                override val moreLocationIconColor: Color
                    get() = moreLocationIconColor

                override val moreLocationTextStyle: TextStyle
                    get() = moreLocationTextStyle

                /**
                 * The logout getters return the values fixed at construction. The content color
                 * therefore stays tied to the container color that was in effect when generate
                 * ran.
                 */
                override val moreLogoutContainerColor: Color
                    get() = moreLogoutContainerColor

                /**
                 * If a caller overrides only the container color in a later generate call, this
                 * value is derived again from the new container there. An existing object keeps
                 * its old pairing.
                 */
                override val moreLogoutContentColor: Color
                    get() = moreLogoutContentColor

                override val moreLogoutBorderColor: Color
                    get() = moreLogoutBorderColor

                override val moreLogoutButtonTextSize: TextUnit
                    get() = moreLogoutButtonTextSize

                /**
                 * The style returned is the one built, or passed, at construction. Changing the
                 * size property in an implementation written by hand would not rebuild this style.
                 */
                override val moreLogoutButtonTextStyle: TextStyle
                    get() = moreLogoutButtonTextStyle

                override val moreLogoutButtonShape: Shape
                    get() = moreLogoutButtonShape

                /**
                 * The transparent default means this getter never returns null. Code that uses the
                 * image needs no null check, though it may still need to tell the placeholder
                 * apart from a real image.
                 */
                override val moreGenericLinkImage: Painter
                    get() = moreGenericLinkImage

            }

        }
    }

}
