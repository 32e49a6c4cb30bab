/*
 * Decides whether a tag category must be hidden, using the same three checks as the tag validator:
 * publish flag, language and target screen. Each method returns true to hide, and a null category
 * is always hidden, so tags whose tab name has no category are dropped too.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import android.text.TextUtils
import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider.ViewForShowing
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator

class DefaultTagsCategoryValidator : ITagsCategoryValidator {

    override fun isCategoryRestrictedByLanguage(
        category: ITagLanguageLimited?,
        languageCode: String?
    ): Boolean {
        category ?: return true
        if (!(category.isLimitedByLanguage)) return false

        val languages = category.supportedLanguages
        if (languages != null && languages.isEmpty()) return false

        // A missing or empty language code never hides the category, even when its language list
        // is non-empty.
        if (TextUtils.isEmpty(languageCode)) return false

        // Example: supported ["en", "de"] with code "de" gives false; code "fr", or a null list,
        // gives true.
        return !((languages?.toList() ?: emptyList()).contains(languageCode))
    }

    override fun isCategoryRestrictedBySettings(category: ITagGeneralSettings?) =
        category == null || !(category.isPublished)

    override fun isCategoryRestrictedByView(
        category: ITagShowOnView?,
        view: ViewForShowing
    ): Boolean {
        category ?: return true
        return when (view) {
            ViewForShowing.ONBOARDING -> !category.showOnOnboarding()
            ViewForShowing.PROFILE -> !category.showOnProfile()
            ViewForShowing.TAG -> !category.showOnTags()
            // NONE applies no screen filter, so only a null category is hidden here.
            ViewForShowing.NONE -> false
        }
    }
}
