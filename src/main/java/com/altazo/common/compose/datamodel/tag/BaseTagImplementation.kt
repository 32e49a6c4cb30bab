/*
 * Holds the order, selection, colour, icon, publishing, language and visibility settings of one
 * tag or tab, read from JSON keys in snake_case. Most fields override an interface property
 * directly. Four private flags are reached only through allowsMultipleSelections and the three
 * showOn methods. getTitleByLanguage picks a title from localizedTitles and falls back to
 * defaultTitle.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.datamodel.tag.interfaces.ITagCanGetLocalizedTitleFromLanguage
import com.altazo.common.compose.datamodel.tag.interfaces.ITagChildrenSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagColorable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagHasLocalizedTitle
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagOrderable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView

/**
 * The settings that tabs ([TagTab]) and tags ([TagDataModel]) share in the tag payload. Gson fills
 * the fields by reflection; a missing flag reads as false, a missing order as 0.
 */
open class BaseTagImplementation : ITagOrderable, ITagChildrenSettings, ITagColorable,
    ITagGeneralSettings, ITagLanguageLimited, ITagShowOnView, ITagHasLocalizedTitle,
    ITagCanGetLocalizedTitleFromLanguage {

    @SerializedName("order")
    override val order: Int = 0

    /**
     * This flag is private and is exposed only through allowsMultipleSelections.
     */
    @SerializedName("is_multiple")
    private val isMultiple: Boolean = false

    @SerializedName("is_required")
    override val isSelectionRequired: Boolean = false

    /**
     * Colours are kept as the raw strings from the payload and are null when the key is missing.
     */
    @SerializedName("active_color")
    override val activeColorString: String? = null

    @SerializedName("inactive_color")
    override val inactiveColorString: String? = null

    @SerializedName("active_text_color")
    override val activeColorForTextString: String? = null

    @SerializedName("inactive_text_color")
    override val inactiveColorForTextString: String? = null

    @SerializedName("icon_url")
    override val iconUrl: String? = null

    @SerializedName("icon_url_inactive")
    override val iconUrlInactive: String? = null

    @SerializedName("is_published")
    override val isPublished: Boolean = false

    /**
     * This stays null when supported_languages is missing. isLimitedByLanguage is a separate flag
     * that is read on its own.
     */
    @SerializedName("supported_languages")
    override val supportedLanguages: Array<String>? = null

    @SerializedName("limit_by_language")
    override val isLimitedByLanguage: Boolean = false

    @SerializedName("show_on_onboarding")
    private val showOnOnboarding: Boolean = false

    @SerializedName("show_on_profile")
    private val showOnProfile: Boolean = false

    @SerializedName("show_on_tags")
    private val showOnTags: Boolean = false

    @SerializedName("localized_titles")
    override val localizedTitles: Array<LocalizedTitle> = emptyArray()

    @SerializedName("title")
    override val defaultTitle: String? = null

    /**
     * These four accessors return the private flags unchanged.
     */
    override fun allowsMultipleSelections(): Boolean = isMultiple

    override fun showOnOnboarding(): Boolean = showOnOnboarding

    override fun showOnProfile(): Boolean = showOnProfile

    override fun showOnTags(): Boolean = showOnTags

    /**
     * The title in the given language (compared ignoring case), else [defaultTitle]. Gson may
     * leave [localizedTitles] null when the payload holds null, so it is read null-safely.
     */
    override fun getTitleByLanguage(languageCode: String?): String? {
        // The compiler treats the array as non-null, so the safe call and the elvis are flagged.
        // The elvis still matters at run time.
        @Suppress("UNNECESSARY_SAFE_CALL", "USELESS_ELVIS")
        val titles = localizedTitles ?: emptyArray()
        // Suppose the titles are [en: Sports, fr: Sport]. Then "FR" returns "Sport". A null code
        // or "de" matches nothing and returns defaultTitle. A match whose own title is null also
        // falls through to defaultTitle.
        return titles.firstOrNull { languageCode != null && languageCode.equals(it.languageCode, ignoreCase = true) }
            ?.title ?: defaultTitle
    }
}
