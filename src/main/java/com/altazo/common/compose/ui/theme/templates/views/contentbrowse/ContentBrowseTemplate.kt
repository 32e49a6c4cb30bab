package com.altazo.common.compose.ui.theme.templates.views.contentbrowse

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * An interface that defines the visual appearance of the [ContentBrowseViewImpl] view, which displays lists of
 * [com.altazo.common.compose.ui.ContentItem] objects from one or more of the content browse binding classes implemented
 * on the associated ViewModel.
 */
interface ContentBrowseTemplate {
  /** The background color of the view. */
  val contentBrowseBackgroundColor: Color

  /** The first alternating row color. */
  val contentBrowseAlternatingRowColor1: Color

  /** The second alternating row color. */
  val contentBrowseAlternatingRowColor2: Color

  /** The color of the title text in each list row. */
  val contentBrowseListRowTitleColor: Color

  /** The color of the underline placed beneath each list row. */
  val contentBrowseListRowUnderlineColor: Color

  /** The FAB container color. */
  val contentBrowseFabContainerColor: Color

  /** The FAB content color. */
  val contentBrowseFabContentColor: Color

  /**
   * Profile custom list mapping needs to be a part of this configuration class
   * to function it must be a map of ClientId/List Id to entry ID. It really
   * only makes sense for partners implement their own profile views
   */
  val profileCustomListMapping: Map<String, String>

  companion object {
    /** Provides a default theme as a composable function. */
    @Composable
    fun generate(
      contentBrowseBackgroundColor: Color = Color.Transparent,
      contentBrowseAlternatingRowColor1: Color = Color.Transparent,
      contentBrowseAlternatingRowColor2: Color = Color.Transparent,
      contentBrowseListRowTitleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
      contentBrowseListRowUnderlineColor: Color = getPrimaryColorScheme().primary,
      contentBrowseFabContainerColor: Color = getPrimaryColorScheme().primary,
      contentBrowseFabContentColor: Color = getPrimaryColorScheme().onPrimary,
      profileCustomListMapping: Map<String, String> = emptyMap()
    ):
        ContentBrowseTemplate =
        object : ContentBrowseTemplate {
          // Every property keeps the value passed at creation and never changes afterwards. A
          // theme change reaches only a template that generate builds again.
          override val contentBrowseBackgroundColor = contentBrowseBackgroundColor

          // Both row colors default to transparent, so rows show the background with no visible
          // alternation unless a caller passes colors.
          override val contentBrowseAlternatingRowColor1 = contentBrowseAlternatingRowColor1

          override val contentBrowseAlternatingRowColor2 = contentBrowseAlternatingRowColor2

          override val contentBrowseListRowTitleColor = contentBrowseListRowTitleColor

          override val contentBrowseListRowUnderlineColor = contentBrowseListRowUnderlineColor

          override val contentBrowseFabContainerColor = contentBrowseFabContainerColor

          override val contentBrowseFabContentColor = contentBrowseFabContentColor

          override val profileCustomListMapping = profileCustomListMapping
        }
  }
}
