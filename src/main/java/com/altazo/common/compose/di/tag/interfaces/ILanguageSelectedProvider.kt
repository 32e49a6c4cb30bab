package com.altazo.common.compose.di.tag.interfaces

/**
 * Implementations must return a non-null language code.
 */
interface ILanguageSelectedProvider {
	/**
	 * Retrieves the current language code.
	 *
	 * @return the current language code.
	 */
	fun getCurrentLanguageCode(): String
}
