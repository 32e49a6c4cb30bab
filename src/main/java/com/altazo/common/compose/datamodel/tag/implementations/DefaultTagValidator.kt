/*
 * Decides whether a single tag must be hidden: each check returns true to hide, and a null tag is
 * always hidden.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import android.text.TextUtils
import com.altazo.common.compose.datamodel.tag.TagDataModel
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider.ViewForShowing
import com.altazo.common.compose.di.tag.interfaces.ITagValidator

class DefaultTagValidator : ITagValidator {

    override fun isTagRestrictedByLanguage(tag: TagDataModel?, languageCode: String?): Boolean {
        tag ?: return true
        if (!tag.isLimitedByLanguage) return false
        val languages = tag.supportedLanguages
        // A non-null empty language list lifts the limit, but a null list counts as empty for the
        // lookup, so with code "fr" it hides the tag; a blank code never hides.
        if (languages != null && languages.isEmpty()) return false
        return !(TextUtils.isEmpty(languageCode)
                || (languages?.toList() ?: emptyList()).contains(languageCode)
                )
    }

    override fun isTagRestrictedBySettings(tag: TagDataModel?) =
        tag == null || !(tag.isPublished)

    override fun isTagRestrictedByView(tag: TagDataModel?, view: ViewForShowing): Boolean {
        tag ?: return true
        return when (view) {
            ViewForShowing.ONBOARDING -> !tag.showOnOnboarding()
            ViewForShowing.PROFILE -> !tag.showOnProfile()
            ViewForShowing.TAG -> !tag.showOnTags()
            // NONE applies no screen filter here.
            ViewForShowing.NONE -> false
        }
    }
}
