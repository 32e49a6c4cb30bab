/*
 * Defines the fixed set of tabs a content detail screen can show, each a singleton object tied to
 * a string resource for its title, and maps a displayed title string back to its tab. Besides the
 * resource id, each object carries a Compose-observable tabTitle and a mutable rowContent. Because
 * the tabs are objects, these values are shared by every place that refers to the same tab.
 * fromString resolves each candidate title through the given IStringResourceProvider, compares it
 * case-insensitively with the input, and falls back to None.
 */
package com.altazo.views.ui.content_detail

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R

import java.util.Locale

/**
 * The title is a string resource id, not text. It is a var, so reassigning it on one object
 * changes it for every holder of that singleton.
 */
sealed class ContentDetailTabType(@StringRes var title: Int) {

    /**
     * Held in Compose snapshot state, so composables that read it recompose when it is assigned.
     * It starts empty and is not filled from title here.
     */
    var tabTitle by mutableStateOf("")
    /**
     * Starts as a placeholder row with index -1, no activity repository and a default
     * HardcodedCategoryResponse until a caller assigns a real one.
     */
    var rowContent = ContentDetailRowContent(
        index = -1,
        activityRepository = null,
        category = HardcodedCategoryResponse()
    )

    //region Tab Types

    object Episodes : ContentDetailTabType(title = R.string.content_type_title_episode)
    object Seasons : ContentDetailTabType(title = R.string.content_type_title_seasons)
    object Series : ContentDetailTabType(title = R.string.content_type_title_series)
    object Feed : ContentDetailTabType(title = R.string.content_type_title_feed)
    object Comments : ContentDetailTabType(title = R.string.content_type_title_comments)
    object Related : ContentDetailTabType(title = R.string.content_type_title_related)
    object Star : ContentDetailTabType(title = R.string.content_type_title_stars)
    object Posts : ContentDetailTabType(title = R.string.content_type_title_posts)
    object About : ContentDetailTabType(title = R.string.content_type_title_about)
    object SubGroups : ContentDetailTabType(title = R.string.content_type_title_subgroups)

    /**
     * Returned when the tab title is blank or matches no other tab type.
     */
    object None : ContentDetailTabType(title = R.string.empty_string)
    object Playlist : ContentDetailTabType(title = R.string.content_type_title_playlist)
    object UpNext : ContentDetailTabType(title = R.string.content_type_title_up_next)
    object Reminders : ContentDetailTabType(title = R.string.content_type_title_reminders)
    object Cards : ContentDetailTabType(title = R.string.content_type_title_cards)
    object Messages : ContentDetailTabType(title = R.string.content_type_title_messages)

    //endregion

    companion object {

        /**
         * Creates the content detail tab type from the passed in string by comparing it,
         * ignoring case, with the title of each tab type.
         *
         * @param stringResourceProvider IStringResourceProvider the string resource provider is
         * used to look up the tab title strings.
         */
        fun fromString(
            tabTitle: String,
            stringResourceProvider: IStringResourceProvider): ContentDetailTabType {

            // Branches are tried top to bottom and each one calls getString again until one
            // matches, so the first match wins. If two resources resolved to the same text, the
            // earlier branch would be returned, for example Episodes before Series.
            val type = when {
                // A blank or whitespace-only title, such as "  ", returns None before any string
                // resource is looked up.
                tabTitle.isBlank() -> {
                    None
                }
                // Both sides are uppercased with Locale.ROOT so the match ignores case without
                // depending on the device locale. If the resource resolved to "Feed", inputs of
                // "feed" and "FEED" would both become "FEED" and match.
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_episode)
                    .uppercase(Locale.ROOT) -> {
                    Episodes
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_series)
                    .uppercase(Locale.ROOT) -> {
                    Series
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_feed)
                    .uppercase(Locale.ROOT) -> {
                    Feed
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_comments)
                    .uppercase(Locale.ROOT) -> {
                    Comments
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_related)
                    .uppercase(Locale.ROOT) -> {
                    Related
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_seasons)
                    .uppercase(Locale.ROOT) -> {
                    Seasons
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_stars)
                    .uppercase(Locale.ROOT) -> {
                    Star
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_posts)
                    .uppercase(Locale.ROOT) -> {
                    Posts
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_about)
                    .uppercase(Locale.ROOT) -> {
                    About
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_playlist)
                    .uppercase(Locale.ROOT) -> {
                    Playlist
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_up_next)
                    .uppercase(Locale.ROOT) -> {
                    UpNext
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_subgroups)
                    .uppercase(Locale.ROOT) -> {
                    SubGroups
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_reminders)
                    .uppercase(Locale.ROOT) -> {
                    Reminders
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_cards)
                    .uppercase(Locale.ROOT) -> {
                    Cards
                }
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_messages)
                    .uppercase(Locale.ROOT) -> {
                    Messages
                }
                else -> {
                    // A non-blank title that matches none of the resolved resources, such as a
                    // misspelled one, also maps to None.
                    None
                }
            }
            return type
        }
    }
}
