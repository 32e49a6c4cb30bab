package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * A title can be retrieved from a specified language.
 */
interface ITagCanGetLocalizedTitleFromLanguage {
    /**
     * Gets the title from a specified language.
     * @param languageCode The language code.
     * @return The title for the specified language.
     */
    fun getTitleByLanguage(languageCode: String?): String?
}
