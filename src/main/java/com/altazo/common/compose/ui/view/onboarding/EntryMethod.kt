/*
 * Enumerates eight entry methods, from phone and email to mixed and guest.
 */
package com.altazo.common.compose.ui.view.onboarding

enum class EntryMethod {
	PHONE,
	EMAIL,
	EMAIL_AND_PHONE,
	XIFY,
	FACEBOOK,
	GOOGLE,
	MIXED,
	GUEST
}
