/*
 * Builds analytics event tags. An Analytic bundles a category, section, sub-section, type, action
 * and free-text items, and its toString passes them to the companion's createAnalyticsTag. That
 * function starts from the analytics_tag_prefix string resource, read through
 * Altazo.getInstance().appContext. It then appends, in the fixed order category, section,
 * subSection, type, action, each enum part whose value is not Undefined, and finally each
 * non-empty item after escaping. The nested objects are preset events that set only some parts;
 * every part they leave out keeps its Undefined default and is dropped from the tag.
 */
package com.altazo.common.compose.datamodel.analytics

import com.altazo.common.compose.R
import com.altazo.sdk.Altazo

/**
 * Parts are stored as given and the tag is rebuilt on each toString call, with each part's text
 * coming from its enum's toString.
 */
open class Analytic(
        val category: Category = Category.Undefined,
        val section: Section = Section.Undefined,
        val subSection: SubSection = SubSection.Undefined,
        val type: Type = Type.Undefined,
        val action: Action = Action.Undefined,
        val items: List<String> = emptyList(),
    ) {
        override fun toString(): String {
            // The prefix is read through Altazo.getInstance().appContext, so that instance must
            // hold a context before any tag is built.
            return createAnalyticsTag(category, section, subSection, type, action, items)
        }

        /**
         * Preset events are singletons and none of them sets subSection; this one also omits type,
         * so its tag is the prefix, then Usage, Email and the text of Action.AccountCreated.
         */
        object ANALYTIC_ACCOUNT_CREATE_EMAIL : Analytic(category = Category.Usage, section = Section.Email, action = Action.AccountCreated)

        object ANALYTIC_ACCOUNT_CREATE_SMS : Analytic(category = Category.Usage, section = Section.SMS, action = Action.AccountCreated)

        /**
         * The only preset in the launch category; with section and type left Undefined, its tag is
         * "<prefix>_launch_" followed by the text of Action.Active.
         */
        object ANALYTIC_LAUNCH_APP : Analytic(category = Category.Launch, action = Action.Active)

        object ANALYTIC_LOGGING_IN_EMAIL : Analytic(category = Category.Usage, section = Section.Email, action = Action.LoggedIn)

        object ANALYTIC_LOGGING_IN_FACEBOOK : Analytic(category = Category.Usage, section = Section.Facebook, action = Action.LoggedIn)

        object ANALYTIC_LOGGING_IN_SMS : Analytic(category = Category.Usage, section = Section.SMS, action = Action.LoggedIn)

        object ANALYTIC_LOGGING_IN_XIFY : Analytic(category = Category.Usage, section = Section.XiFY, action = Action.LoggedIn)

        object ANALYTIC_REQUEST_SMS_CODE : Analytic(category = Category.Usage, section = Section.SMS, action = Action.GetCode)

        /**
         * The only preset that sets a type, so its tag carries four parts: Usage, Custom_Lists,
         * the text of Type.Episode and the text of Action.Added.
         */
        object ANALYTIC_VIEWED_ADD_TO_WATCHLIST : Analytic(category = Category.Usage, section = Section.Custom_Lists, type = Type.Episode, action = Action.Added)

        object ANALYTIC_VIEWED_BROWSE : Analytic(category = Category.Usage, section = Section.Browse, action = Action.Viewed)

        object ANALYTIC_VIEWED_CHATS : Analytic(category = Category.Usage, section = Section.Chats, action = Action.Viewed)

        object ANALYTIC_VIEWED_FEED : Analytic(category = Category.Usage, section = Section.Feed, action = Action.Viewed)

        object ANALYTIC_VIEWED_GROUPS : Analytic(category = Category.Usage, section = Section.Groups, action = Action.Viewed)

        object ANALYTIC_VIEWED_HOME : Analytic(category = Category.Usage, section = Section.Home, action = Action.Viewed)

        object ANALYTIC_VIEWED_INFLUENCERS : Analytic(category = Category.Usage, section = Section.Influencers, action = Action.Viewed)

        object ANALYTIC_VIEWED_LEADERBOARD : Analytic(category = Category.Usage, section = Section.Leaderboard, action = Action.Viewed)

        object ANALYTIC_VIEWED_MORE : Analytic(category = Category.Usage, section = Section.More, action = Action.Viewed)

        object ANALYTIC_VIEWED_NEWS : Analytic(category = Category.Usage, section = Section.News, action = Action.Viewed)

        object ANALYTIC_VIEWED_ONBOARDING_INTERESTS : Analytic(category = Category.Usage, section = Section.InterestsOnboarding, action = Action.Viewed)

        object ANALYTIC_VIEWED_PROFILE : Analytic(category = Category.Usage, section = Section.MyProfile, action = Action.Viewed)

        object ANALYTIC_VIEWED_SCHEDULE : Analytic(category = Category.Usage, section = Section.Schedule, action = Action.Viewed)

        object ANALYTIC_VIEWED_TOPICS : Analytic(category = Category.Usage, section = Section.Topics, action = Action.Viewed)

        companion object {

            // Builds "<prefix>_<part>_..." skipping undefined parts and empty items
            fun createAnalyticsTag(
                category: Category = Category.Undefined,
                section: Section = Section.Undefined,
                subSection: SubSection = SubSection.Undefined,
                type: Type = Type.Undefined,
                action: Action = Action.Undefined,
                items: List<String> = emptyList(),
            ) =
                with(Altazo.getInstance().appContext.getString(R.string.analytics_tag_prefix)) {
                    // Each step compares against the enum constant, not its text, and either
                    // returns the string unchanged or appends an underscore and the part; the
                    // chain's order fixes the order in the tag, e.g. category Usage with section
                    // Home gives "<prefix>_Usage_Home".
                    if (category != Category.Undefined) {
                        "${this}_$category"
                    } else this
                }.run {
                    if (section != Section.Undefined) {
                        "${this}_$section"
                    } else this
                }.run {
                    if (subSection != SubSection.Undefined) {
                        "${this}_$subSection"
                    } else this
                }.run {
                    if (type != Type.Undefined) {
                        "${this}_$type"
                    } else this
                }.run {
                    if (action != Action.Undefined) {
                        "${this}_$action"
                    } else this
                }.run {
                    var string = this
                    // Items are appended in list order and empty ones are skipped, so no doubled
                    // underscore appears, e.g. items ["Rock & Roll", ""] add only
                    // "_Rock_%26_Roll".
                    items.forEach { item ->
                        if (item.isNotEmpty()) {
                            string += "_${processTagArg(item)}"
                        }
                    }
                    string
                }

            // Spaces become underscores and ampersands become %26; other characters, including
            // underscores already in the argument, pass through unchanged.
            private fun processTagArg(tagArg: Any?) = tagArg.toString().replace(" ", "_").replace("&", "%26")
        }
    }
