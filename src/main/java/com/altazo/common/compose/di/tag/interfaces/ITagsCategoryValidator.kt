package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView

/**
 * Each check takes only the narrow interface it reads: ITagShowOnView, ITagGeneralSettings or
 * ITagLanguageLimited. Any type implementing that interface can be checked, not just one category
 * class. A true result means the category is restricted in that context.
 */
interface ITagsCategoryValidator {

	/**
	 * Checks if the given tag category is restricted based on the specified view.
	 *
	 * @param category The tag category to check for restrictions.
	 * @param view The current view for which restriction checks are being performed.
	 * @return `true` if the tag category is restricted by the specified view, `false` otherwise.
	 */
	fun isCategoryRestrictedByView(category: ITagShowOnView?, view: IIdentityTagsProvider.ViewForShowing): Boolean

	/**
	 * Checks if the given tag category is restricted based on its settings.
	 *
	 * @param category The tag category to check for restrictions.
	 * @return `true` if the tag category is restricted by its settings, `false` otherwise.
	 */
	fun isCategoryRestrictedBySettings(category: ITagGeneralSettings?): Boolean

	/**
	 * Checks if the given tag category is restricted based on the specified language.
	 *
	 * @param category The tag category to check for restrictions.
	 * @param languageCode The current language code to check against.
	 * @return `true` if the tag category is restricted by the specified language, `false` otherwise.
	 */
	fun isCategoryRestrictedByLanguage(category: ITagLanguageLimited?, languageCode: String?): Boolean
}
