/*
 * Describes how the topic detail screen should look: its colors, sizes, text styles, description
 * strings, the call-to-action button shape and the PDF icon painter. The companion's composable
 * factory builds an anonymous implementation that copies each argument into a read-only property.
 * Any argument that is left out is filled in from the ambient generic template, from
 * MaterialTheme, from primaryColorScheme, from string or drawable resources, from SharedConstants
 * or from a fixed literal. Because the defaults read composition locals and resources, the factory
 * can only run inside composition. The values are captured when it is called and do not follow
 * later theme changes unless generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 *
 * Interface definition for TopicDetailScreen specific theme-template.
 *
 */
@Stable
interface TopicDetailTemplate {

    /**
     *
     * Topic-Detail's primary Surface-Color.
     *
     */
    val topicDetailSurfaceColor: Color

    /**
     *
     * Topic-Detail's primary Content-Color.
     *
     */
    val topicDetailContentColor: Color

    /**
     *
     * Topic-Detail's Social Action Buttons' Background-Color.
     *
     */
    val topicDetailSocialButtonsBackgroundColor: Color

    /**
     *
     * Topic-Detail's Ratings Action Buttons' Background-Color.
     *
     */
    val topicDetailRatingBackgroundColor: Color

    /**
     *
     * Topic-Detail's Ratings Action Buttons' Content-Color.
     *
     */
    val topicDetailRatingContentColor: Color

    /**
     *
     * Topic-Detail's Header Banner-Image's expected height.
     *
     */
    val topicDetailHeaderImageHeight: Dp

    /**
     *
     * Topic-Detail's Title's [TextStyle].
     *
     */
    val topicDetailTitleTextStyle: TextStyle

    /**
     *
     * Topic-Detail's Title-Divider's color.
     *
     */
    val topicDetailTitleDividerColor: Color

    /**
     *
     * Should topic-detail's Description-Section be visible or not.
     *
     */
    val topicDetailShowDescription: Boolean

    /**
     *
     * Topic-Detail's Description Section-Background's color.
     *
     */
    val topicDetailDescriptionBackgroundColor: Color

    /**
     *
     * Topic-Detail's Description's over-flow text string.
     *
     */
    val topicDetailDescriptionOverflowText: String

    /**
     *
     * Topic-Detail's Description's under-flow text string.
     *
     */
    val topicDetailDescriptionUnderflowText: String

    /**
     *
     * Topic-Detail's Post's Content(Rich Text) color.
     *
     */
    val topicDetailPostContentTextColor: Color

    /**
     *
     * Topic-Detail's Post's CTA(Call-To-Action) button's border-color.
     *
     */
    val topicDetailPostCTAButtonBorderColor: Color

    /**
     *
     * Topic-Detail's Post's CTA(Call-To-Action) button's container-color.
     *
     */
    val topicDetailPostCTAButtonContainerColor: Color

    /**
     *
     * Topic-Detail's Post's CTA(Call-To-Action) button's icon-size.
     *
     */
    val topicDetailPostCTAButtonIconSize: Dp

    /**
     *
     * Topic-Detail's Post's CTA(Call-To-Action) button's shape.
     *
     */
    val topicDetailPostCTAButtonShape: Shape

    /**
     *
     * Topic-Detail's Post's CTA(Call-To-Action) button's text-style.
     *
     */
    val topicDetailPostCTAButtonTextStyle: TextStyle

    /**
     *
     * Topic-Detail's Post's MP3-Row's height.
     *
     */
    val topicDetailPostMp3RowHeight: Dp

    /**
     *
     * Topic-Detail's Post's Video-Player's background color.
     *
     */
    val topicDetailPostVideoPlayerBackgroundColor: Color

    /**
     *
     * Topic-Detail's Post's YouTube-Player's background color.
     *
     */
    val topicDetailPostYouTubePlayerBackgroundColor: Color

    /**
     *
     * Topic-Detail's Post's PDF-File's icon-image.
     *
     */
    val topicDetailPostPdfFileIcon: Painter?

    /**
     *
     * Topic-Detail's Post's PDF-File's icon-color.
     *
     */
    val topicDetailPostPdfFileIconColor: Color

    /**
     *
     * Topic-Detail's Post's PDF-File's icon-size.
     *
     */
    val topicDetailPostPdfFileIconSize: Dp

    /**
     *
     * Topic-Detail's Post's Video-Player's background height.
     *
     */
    val topicDetailPostVideoPlayerBackgroundHeight: Dp

    /**
     *
     * Topic-Detail's Post's Image's maximum-height.
     *
     */
    val topicDetailPostImageMaxHeight: Dp

    /**
     *
     * Topic-Detail's Post's vimeo-Player's background color.
     *
     */
    val topicDetailPostVimeoPlayerBackgroundColor: Color

    /**
     *
     * Topic-Detail's Post's vimeo-Player's background height.
     *
     */
    val topicDetailPostVimeoPlayerBackgroundHeight: Dp

    /**
     * Kotlin evaluates the default expressions only for the arguments that are omitted, and it
     * evaluates them left to right at each call. An explicit argument therefore skips its
     * composition-local or resource read entirely. Nothing links one default to another. For
     * example, several colors read genericContentColor separately, so overriding one of them
     * leaves the others on the generic value. The parameter order differs from the interface's
     * property order, so callers should pass arguments by name.
     */
    companion object {
        /**
         *
         * Creates a new instance of [TopicDetailTemplate] with provided values.
         *
         * @param topicDetailSurfaceColor
         * @param topicDetailContentColor
         * @param topicDetailSocialButtonsBackgroundColor
         * @param topicDetailRatingBackgroundColor
         * @param topicDetailRatingContentColor
         * @param topicDetailHeaderImageHeight
         * @param topicDetailTitleTextStyle
         * @param topicDetailTitleDividerColor
         * @param topicDetailShowDescription
         * @param topicDetailDescriptionBackgroundColor
         * @param topicDetailDescriptionOverflowText
         * @param topicDetailDescriptionUnderflowText
         * @param topicDetailPostContentTextColor
         * @param topicDetailPostImageMaxHeight
         * @param topicDetailPostCTAButtonBorderColor
         * @param topicDetailPostCTAButtonContainerColor
         * @param topicDetailPostCTAButtonIconSize
         * @param topicDetailPostCTAButtonShape
         * @param topicDetailPostCTAButtonTextStyle
         * @param topicDetailPostMp3RowHeight
         * @param topicDetailPostVideoPlayerBackgroundColor
         * @param topicDetailPostVideoPlayerBackgroundHeight
         * @param topicDetailPostYouTubePlayerBackgroundColor
         * @param topicDetailPostPdfFileIcon
         * @param topicDetailPostPdfFileIconColor
         * @param topicDetailPostPdfFileIconSize
         * @param topicDetailPostVimeoPlayerBackgroundColor
         * @param topicDetailPostVimeoPlayerBackgroundHeight
         *
         * @return [TopicDetailTemplate]
         *
         */
        @Composable
        fun generate(
            topicDetailSurfaceColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericSurfaceColor,
            topicDetailContentColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericContentColor,
            topicDetailSocialButtonsBackgroundColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericBackgroundColor,
            topicDetailRatingBackgroundColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericBackgroundColor,
            topicDetailRatingContentColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericContentColor,
            topicDetailHeaderImageHeight: Dp = SharedConstants.detailHeaderImageHeight,
            topicDetailTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            topicDetailTitleDividerColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericDividerColor,
            topicDetailShowDescription: Boolean = true,
            topicDetailDescriptionBackgroundColor: Color = primaryColorScheme.surfaceVariant,
            topicDetailDescriptionOverflowText: String = stringResource(R.string.more_text_overflow),
            topicDetailDescriptionUnderflowText: String = stringResource(R.string.more_text_underflow),
            topicDetailPostContentTextColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericContentColor,
            topicDetailPostImageMaxHeight: Dp = 300.dp,
            topicDetailPostCTAButtonBorderColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().genericOutlineColor,
            topicDetailPostCTAButtonContainerColor: Color = Color.Transparent,
            topicDetailPostCTAButtonIconSize: Dp = 24.dp,
            topicDetailPostCTAButtonShape: Shape = MaterialTheme.shapes.extraLarge,
            topicDetailPostCTAButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current
                .genericsTemplate().genericButtonContentTextStyle,
            topicDetailPostMp3RowHeight: Dp = 35.dp,
            topicDetailPostVideoPlayerBackgroundColor: Color = Color.Black,
            topicDetailPostVideoPlayerBackgroundHeight: Dp = SharedConstants.VIDEO_DETAIL_PORTRAIT_HEIGHT,
            topicDetailPostYouTubePlayerBackgroundColor: Color = Color.Black,
            topicDetailPostPdfFileIcon: Painter = painterResource(R.drawable.icn_pdf_default),
            topicDetailPostPdfFileIconColor: Color = Color.Unspecified,
            topicDetailPostPdfFileIconSize: Dp = 50.dp,
            topicDetailPostVimeoPlayerBackgroundColor: Color = Color.Black,
            topicDetailPostVimeoPlayerBackgroundHeight: Dp = SharedConstants.VIMEO_DETAIL_PORTRAIT_HEIGHT,
        ): TopicDetailTemplate {
            // Every property below is a val with no explicit type, initialised from the parameter
            // of the same name, so its type is inferred from that parameter. The anonymous object
            // does not override equals, so two calls with identical arguments produce instances
            // that compare unequal. Nothing in the object can change after construction.
            return object : TopicDetailTemplate {

                /**
                 * By default the surface and content colors come from the generic template's
                 * surface and content colors, so the screen matches the app-wide palette unless
                 * the caller overrides them.
                 */
                override val topicDetailSurfaceColor = topicDetailSurfaceColor
                override val topicDetailContentColor = topicDetailContentColor
                /**
                 * Both the social-button background and the rating background default to
                 * genericBackgroundColor, so the two areas look identical until one of them is
                 * passed explicitly.
                 */
                override val topicDetailSocialButtonsBackgroundColor = topicDetailSocialButtonsBackgroundColor
                override val topicDetailRatingBackgroundColor = topicDetailRatingBackgroundColor
                /**
                 * The rating content color defaults to genericContentColor, the same source as the
                 * screen content color, but it is stored separately. Changing one does not affect
                 * the other.
                 */
                override val topicDetailRatingContentColor = topicDetailRatingContentColor
                /**
                 * The default header height comes from SharedConstants.detailHeaderImageHeight, so
                 * it stays in step with any other detail screen that reads that constant.
                 */
                override val topicDetailHeaderImageHeight = topicDetailHeaderImageHeight
                /**
                 * The title style defaults to MaterialTheme.typography.titleMedium, as resolved in
                 * the composition where generate is called.
                 */
                override val topicDetailTitleTextStyle = topicDetailTitleTextStyle
                override val topicDetailTitleDividerColor = topicDetailTitleDividerColor
                /**
                 * The description section is shown by default because the parameter defaults to
                 * true. Passing false only sets this flag, and the description colors and strings
                 * are still resolved and stored.
                 */
                override val topicDetailShowDescription = topicDetailShowDescription
                override val topicDetailDescriptionBackgroundColor = topicDetailDescriptionBackgroundColor
                /**
                 * The overflow and underflow strings are resolved from string resources when the
                 * template is built. A configuration change such as a new locale is picked up only
                 * when generate runs again.
                 */
                override val topicDetailDescriptionOverflowText = topicDetailDescriptionOverflowText
                override val topicDetailDescriptionUnderflowText = topicDetailDescriptionUnderflowText
                /**
                 * The post rich-text color defaults to genericContentColor on its own, not to
                 * topicDetailContentColor. Overriding the screen content color therefore leaves
                 * post text on the generic value.
                 */
                override val topicDetailPostContentTextColor = topicDetailPostContentTextColor
                /**
                 * The CTA border defaults to the generic outline color, while the container below
                 * defaults to Color.Transparent, so by default the button's background is whatever
                 * lies behind it.
                 */
                override val topicDetailPostCTAButtonBorderColor = topicDetailPostCTAButtonBorderColor
                override val topicDetailPostCTAButtonContainerColor = topicDetailPostCTAButtonContainerColor
                /**
                 * The CTA icon size defaults to a fixed 24.dp; it does not scale with the text
                 * style chosen for the button.
                 */
                override val topicDetailPostCTAButtonIconSize = topicDetailPostCTAButtonIconSize
                /**
                 * The CTA shape defaults to MaterialTheme.shapes.extraLarge, read from the theme
                 * active at the call site.
                 */
                override val topicDetailPostCTAButtonShape = topicDetailPostCTAButtonShape
                /**
                 * The CTA text style defaults to the generic template's button content text style,
                 * the same source other generic buttons use.
                 */
                override val topicDetailPostCTAButtonTextStyle = topicDetailPostCTAButtonTextStyle
                /**
                 * Each MP3 row defaults to a fixed height of 35.dp.
                 */
                override val topicDetailPostMp3RowHeight = topicDetailPostMp3RowHeight
                /**
                 * The video player background defaults to Color.Black, and its height defaults to
                 * SharedConstants.VIDEO_DETAIL_PORTRAIT_HEIGHT.
                 */
                override val topicDetailPostVideoPlayerBackgroundColor = topicDetailPostVideoPlayerBackgroundColor
                override val topicDetailPostVideoPlayerBackgroundHeight = topicDetailPostVideoPlayerBackgroundHeight
                /**
                 * The YouTube player background also defaults to Color.Black but is stored apart
                 * from the video player color, so each can be themed independently.
                 */
                override val topicDetailPostYouTubePlayerBackgroundColor = topicDetailPostYouTubePlayerBackgroundColor
                /**
                 * The parameter is a non-null Painter, so the inferred property type is Painter,
                 * which narrows the interface's Painter? (a val may be overridden with a subtype).
                 * Instances from generate therefore never hold null here. Code that reads the
                 * value through the interface type still sees a nullable painter.
                 */
                override val topicDetailPostPdfFileIcon = topicDetailPostPdfFileIcon
                /**
                 * The default is Color.Unspecified, the Compose value for a color that has not
                 * been specified, and it is stored as is. Whatever draws the PDF icon decides what
                 * that means.
                 */
                override val topicDetailPostPdfFileIconColor = topicDetailPostPdfFileIconColor
                /**
                 * The PDF icon defaults to 50.dp, which is larger than the 24.dp CTA icon default,
                 * so the two sizes are set independently.
                 */
                override val topicDetailPostPdfFileIconSize = topicDetailPostPdfFileIconSize
                /**
                 * The post image maximum height defaults to 300.dp.
                 */
                override val topicDetailPostImageMaxHeight = topicDetailPostImageMaxHeight
                /**
                 * The Vimeo background and height follow the same pattern as the video player:
                 * Color.Black and a SharedConstants portrait height. They read
                 * VIMEO_DETAIL_PORTRAIT_HEIGHT, a separate constant from the video player's.
                 */
                override val topicDetailPostVimeoPlayerBackgroundColor = topicDetailPostVimeoPlayerBackgroundColor
                override val topicDetailPostVimeoPlayerBackgroundHeight = topicDetailPostVimeoPlayerBackgroundHeight
            }
        }
    }
}
