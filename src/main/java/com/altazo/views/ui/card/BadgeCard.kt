package com.altazo.views.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.BadgeCardTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.RandomImageProvider

/**
 * BadgeCard Composable for displaying an achievement badge.
 *
 * This composable function renders a badge card using data from the
 * [AchievementBadgeDataModel]. It displays the badge image (or a cover image with the
 * progress count if the badge is not completed), the title, and optionally the description.
 * It utilizes theming from [LocalThemeTemplate] and [BadgeCardTemplate].
 *
 * Clicking the card triggers the provided [onClick] lambda with the associated
 * [AchievementBadgeDataModel].
 *
 * @param modifier Optional [Modifier] for this composable.
 * @param badge The [AchievementBadgeDataModel] containing the data for the badge to display.
 * @param badgeIconHeight The [Dp] height for the badge image container. Defaults to the theme
 *                        value [BadgeCardTemplate.badgeCardBadgeIconHeight].
 * @param verticalPadding The [Dp] vertical spacing between different elements within the card
 *                        (defaults to 5dp).
 * @param titleFontSize The desired [TextUnit] font size for the badge title text.
 *                      Overrides the theme's default title size in [BadgeCardTemplate.badgeCardTitleTextStyle].
 * @param showTitle Set to `true` to display the badge title (defaults to `true`).
 * @param showDescription Set to `true` to display the badge description (defaults to `false`).
 * @param descriptionFontSize The desired [TextUnit] font size for the badge description text.
 *                            Overrides the theme's default description size in
 *                            [BadgeCardTemplate.badgeCardDescriptionTextStyle]. Defaults to theme value.
 * @param optionalCoverAssetUrls A [RandomImageProvider] instance whose random image URL is used
 *                               as the image if the badge has not been completed
 *                               ([AchievementBadgeDataModel.isCompleted] is false).
 *                               Defaults to a new [RandomImageProvider] instance.
 * @param onClick An optional callback lambda that is invoked when the card is clicked. It receives
 *                the [AchievementBadgeDataModel] associated with this card. If null, the card is not clickable.
 * @see AchievementBadgeDataModel
 * @see BadgeCardTemplate
 * @see RandomImageProvider
 */
@Composable
fun BadgeCard(
    modifier: Modifier = Modifier,
    badge: AchievementBadgeDataModel,
    badgeIconHeight: Dp = LocalThemeTemplate.current.badgeCardTemplate().badgeCardBadgeIconHeight,
    verticalPadding: Dp = 5.dp,
    titleFontSize: TextUnit = LocalThemeTemplate.current.badgeCardTemplate().badgeCardTitleTextSize,
    showTitle: Boolean = true,
    showDescription: Boolean = false,
    descriptionFontSize: TextUnit = LocalThemeTemplate.current.badgeCardTemplate().badgeDescriptionTextSize,
    optionalCoverAssetUrls: RandomImageProvider = RandomImageProvider(),
    onClick: ((AchievementBadgeDataModel) -> Unit)? = null
) {
    // This reads the same template the parameter defaults use, here for colors, styles and the
    // generic image.
    val cardTemplate = LocalThemeTemplate.current.badgeCardTemplate()
    Surface (color = cardTemplate.badgeCardSurfaceColor, contentColor = cardTemplate.badgeCardContentColor ){
        // The caller's modifier goes on the Column, not the Surface. With no onClick, clickable is
        // disabled, so the card gets no click handling or ripple.
        Column (
            modifier = modifier.clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke(badge) }),
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            val context = LocalContext.current
            val imageModel = remember(context, badge.isCompleted, badge.imageUrl) { ImageRequest.Builder(context)
                .data(
                    if (badge.isCompleted) badge.imageUrl
                    else {
                        // An incomplete badge shows a cover image from the provider rather than
                        // its own image. The progress overlay below is then drawn on top of that
                        // cover.
                        optionalCoverAssetUrls.getRandomImageUrl()
                    }
                )
                .crossfade(true)
                .build() }


            Box (modifier = Modifier){
                // The same generic image covers all three cases: while loading, on a failed load,
                // and when Coil is given null data.
                AsyncImage(
                    model = imageModel,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(badgeIconHeight),
                    placeholder = cardTemplate.badgeCardGenericImage,
                    error = cardTemplate.badgeCardGenericImage,
                    fallback = cardTemplate.badgeCardGenericImage,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                // Box stacks children, so this text is drawn centered over the image. For 3 of 10
                // done it reads "3/10". It is kept to one clipped line so it never wraps below the
                // image area.
                if (!badge.isCompleted) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        text = "${badge.progressCount}/${badge.goalCount}",
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = cardTemplate.badgeCardProgressTextStyle
                    )
                }
            }

            if (showTitle) {
                // Vertical padding applies above and below, so the gap is twice verticalPadding.
                // The default 5dp gives 10dp.
                Spacer(modifier = Modifier.padding(vertical = verticalPadding))
                // The title is capped at two lines. copy() replaces only the font size and keeps
                // the rest of the theme style.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = badge.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = cardTemplate.badgeCardTitleTextStyle.copy(fontSize = titleFontSize))
            }

            if (showDescription){
                // This gap appears even when the title is hidden, so the description always sits
                // below the image with spacing.
                Spacer(modifier = Modifier.padding(vertical = verticalPadding))
                // The description has no line limit. A non-filling weight lets it take only the
                // height left in a height-bounded Column, where the ellipsis then cuts it off. In
                // an unbounded Column it shows in full.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = false),
                    text = badge.description,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = cardTemplate.badgeCardDescriptionTextStyle.copy(fontSize = descriptionFontSize, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}

/**
 * Both previews render the same card; the second checks layout at 1.5x font scale.
 */
@Preview(name = "Loyalty Horizontal Card - Selected")
@Preview(name = "Loyalty Horizontal Card - Selected (Large Font)", fontScale = 1.5f)
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The theme template takes its resources from this provider, so the preview supplies the
    // preview context's resources before the theme is applied.
    IThemeTemplate.setResources{
        return@setResources context.resources
    }
    AppCommonTheme3 {
        BadgeCard(
            badge = AchievementBadgeDataModel(
                achievementId = 1L,
                achievementTierId = 1L,
                title = "Earth Protector",
                description = "Recycle 6 Plastic Items in a Week",
                imageUrl = "https://images.example/categories/ocean-protectors.png",
                imageThumbnailUrl = "",
                goalCount = 10L,
                progressCount = 10L,
                metadata = null,
            ),
        )
    }

}
