/*
 * Composes AppCommonTheme3 twice in one content, once dark and once light, and records the colour
 * scheme and generics template that each content sees. The template factory is replaced so that
 * its button colour is built from the current scheme's tertiary colour. A matching colour
 * therefore shows that the template was created inside the theme.
 */
package com.altazo.common.compose.ui.theme

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a screen under AppCommonTheme3 reads: the chosen colour scheme and the app's own templates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppCommonTheme3Test {
    @get:Rule val compose = createComposeRule()

    /**
     * createIThemeTemplate is a shared setting; the value found at construction is put back after
     * each test so later tests see it.
     */
    private val defaultTemplate = IThemeTemplate.createIThemeTemplate

    @After fun restore() { IThemeTemplate.createIThemeTemplate = defaultTemplate }

    @Test
    fun contentReadsTheAppTemplatesBuiltFromTheChosenScheme() {
        // As the app's Main and CreateThemeTemplate do before composing the theme.
        IThemeTemplate.setResources { ApplicationProvider.getApplicationContext<Application>().resources }
        IThemeTemplate.createIThemeTemplate = {
            DefaultThemeTemplate(genericsTemplateCreator = { GenericsTemplate.generate(primaryColor = MaterialTheme.colorScheme.tertiary) })
        }
        // Keyed by the dark flag, so both theme passes land side by side.
        val seen = mutableMapOf<Boolean, Pair<ColorScheme, Color>>()
        compose.setContent {
            Column {
                listOf(true, false).forEach { dark ->
                    AppCommonTheme3(useDarkTheme = dark) {
                        seen[dark] = MaterialTheme.colorScheme to LocalThemeTemplate.current.genericsTemplate().genericButtonColor
                    }
                }
            }
        }
        compose.waitForIdle()
        // Each pass gets its own primary colour, and the button colour tracks that pass's tertiary
        // colour.
        assertEquals(darkPrimary, seen.getValue(true).first.primary)
        assertEquals(darkTertiary, seen.getValue(true).second)
        assertEquals(lightPrimary, seen.getValue(false).first.primary)
        assertEquals(lightTertiary, seen.getValue(false).second)
    }
}
