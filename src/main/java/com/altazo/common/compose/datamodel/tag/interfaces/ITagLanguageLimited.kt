package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Limited by language.
 */
interface ITagLanguageLimited {
    /**
     * Language codes of supported languages.
     */
    val supportedLanguages: Array<String>?

    /**
     * Determines whether this Tag is limited by language.
     */
    val isLimitedByLanguage: Boolean
}
