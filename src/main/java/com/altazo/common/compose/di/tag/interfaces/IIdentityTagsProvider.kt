package com.altazo.common.compose.di.tag.interfaces

interface IIdentityTagsProvider : ITagSearcher {

	/**
	 * Viewing contexts passed to setViewForShowing and to the validators' view checks.
	 */
	enum class ViewForShowing {
		NONE,
		PROFILE,
		ONBOARDING,
		TAG
	}

	/**
	 * Flag indicating if tag hierarchy should be ignored.
	 */
	var ignoreHierarchy: Boolean

	/**
	 * Types of tag providers.
	 */
	enum class ProviderType {
		/**
		 * Default provider type.
		 */
		DEFAULT,

		/**
		 * Custom list provider type.
		 */
		CUSTOM_LIST
	}
}
