package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagDataModel

/**
 * Per-tag checks matching the three category checks in ITagsCategoryValidator. Each returns true
 * when the tag is restricted for that view, by its settings, or for that language.
 */
interface ITagValidator {
	/**
	 * Determines whether a tag is restricted by view.
	 *
	 * @param tag the tag model to check.
	 * @param view the current viewing context.
	 * @return `true` if the tag is restricted by view, otherwise `false`.
	 */
	fun isTagRestrictedByView(tag: TagDataModel?, view: IIdentityTagsProvider.ViewForShowing): Boolean

	/**
	 * Determines whether a tag is restricted by settings.
	 *
	 * @param tag the tag model to check.
	 * @return `true` if the tag is restricted by settings, otherwise `false`.
	 */
	fun isTagRestrictedBySettings(tag: TagDataModel?): Boolean

	/**
	 * Determines whether a tag is restricted by language.
	 *
	 * @param tag the tag model to check.
	 * @param languageCode the current language code.
	 * @return `true` if the tag is restricted by language, otherwise `false`.
	 */
	fun isTagRestrictedByLanguage(tag: TagDataModel?, languageCode: String?): Boolean
}
