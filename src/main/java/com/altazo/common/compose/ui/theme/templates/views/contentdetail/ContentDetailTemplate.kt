package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * An interface that defines the visual appearance of the [ContentDetailViewImpl] view, which
 * displays the details of a content item.
 */
interface ContentDetailTemplate {
  /** The content surface color. */
  val contentDetailSurfaceColor: Color

  /** The content surface content color. */
  val contentDetailSurfaceContentColor: Color

  /** The background color of the scroll view. */
  val contentDetailScrollViewBgColor: Color

  /** The tab row background color. */
  val contentDetailTabRowBGColor: Color

  /** The tab indicator color. */
  val contentDetailTabIndicatorColor: Color

  /** The tab content color. */
  val contentDetailTabContentColor: Color

  /** The video player background color. */
  val contentDetailVideoPlayerBgColor: Color

  /** The text style of the content item's name. */
  val contentDetailNameTextStyle: TextStyle

  /** The text style of the content item's time. */
  val contentDetailTimeTextStyle: TextStyle

  /** The text color of the overflow text button in the subtitle text box. */
  val contentDetailSubtitleOverflowColor: Color

  /** The text color of the underflow text button in the subtitle text box. */
  val contentDetailSubtitleUnderflowColor: Color

  /** The text of the overflow text button in the subtitle text box. */
  val subtitleOverflowText: String

  /** The text of the underflow text button in the subtitle text box. */
  val subtitleUnderflowText: String

  /**
   * The defaults read composition locals, MaterialTheme typography and string resources, which is
   * why generate must run inside composition. Omitted arguments take the values current at the
   * call site, so the same call can yield different templates under different providers.
   */
  companion object {
    /** Provides a default theme as a composable function. */
    @Composable
    fun generate(
      contentDetailSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
      contentDetailSurfaceContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
      contentDetailScrollViewBgColor: Color = Color.Transparent,
      contentDetailTabRowBGColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
      contentDetailTabIndicatorColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabIndicatorColor,
      contentDetailTabContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabTextColor,
      contentDetailVideoPlayerBgColor: Color = Color.Black,
      contentDetailNameTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
      contentDetailTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
      contentDetailSubtitleOverflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultOverflowColor,
      contentDetailSubtitleUnderflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultUnderflowColor,
      subtitleOverflowText: String = stringResource(R.string.more_text_overflow),
      subtitleUnderflowText: String = stringResource(R.string.more_text_underflow)
    ): ContentDetailTemplate =
      object : ContentDetailTemplate {
        // Surface colors default from LocalThemeTemplateInternal, while tab and expandable-text
        // colors default from LocalThemeTemplate, so overriding one provider leaves the other
        // defaults unchanged. All values are captured once when the object is created.
        override val contentDetailSurfaceColor = contentDetailSurfaceColor

        override val contentDetailSurfaceContentColor = contentDetailSurfaceContentColor

        override val contentDetailScrollViewBgColor = contentDetailScrollViewBgColor

        override val contentDetailTabRowBGColor = contentDetailTabRowBGColor

        override val contentDetailTabIndicatorColor = contentDetailTabIndicatorColor

        override val contentDetailTabContentColor = contentDetailTabContentColor

        // Unlike the theme-derived colors, this default is a fixed black and does not follow the
        // theme.
        override val contentDetailVideoPlayerBgColor = contentDetailVideoPlayerBgColor

        override val contentDetailNameTextStyle = contentDetailNameTextStyle

        override val contentDetailTimeTextStyle = contentDetailTimeTextStyle

        override val contentDetailSubtitleOverflowColor = contentDetailSubtitleOverflowColor

        override val contentDetailSubtitleUnderflowColor = contentDetailSubtitleUnderflowColor

        // By default the button labels come from string resources and follow the device locale. A
        // String passed in is used as-is for every locale.
        override val subtitleOverflowText = subtitleOverflowText

        override val subtitleUnderflowText = subtitleUnderflowText
      }
  }
}
