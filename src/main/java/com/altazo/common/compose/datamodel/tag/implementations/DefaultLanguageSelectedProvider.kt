package com.altazo.common.compose.datamodel.tag.implementations

import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import java.util.Locale

/**
 * Reports the language of the device's default locale, read on each call so a locale change is
 * picked up.
 */
class DefaultLanguageSelectedProvider : ILanguageSelectedProvider {
    /**
     * The ISO 639 code, for example "en".
     */
    override fun getCurrentLanguageCode(): String = Locale.getDefault().language
}
