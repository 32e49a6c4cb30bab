package com.altazo.common.compose.ui.theme.templates.views.group

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.rejectRed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * The theme template for the group management screen
 */
interface GroupManagementTemplate {
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle

    /**
     * The default is Color.Transparent, so out of the box the action appears as coloured text with
     * no visible button fill.
     */
    val appBarPrimaryActionButtonColor: Color
    /**
     * The default is the "save" string passed through Kotlin's uppercase(), which is
     * locale-independent. A caller-supplied value is used exactly as given and is not uppercased.
     */
    val appBarPrimaryActionText: String
    /**
     * The default is primaryColorScheme.primary, a fixed scheme value rather than
     * MaterialTheme.colorScheme. It therefore does not follow a MaterialTheme override at the call
     * site.
     */
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle

    /**
     * This also defaults to Color.Transparent, like the primary action.
     */
    val appBarSecondaryActionButtonColor: Color
    /**
     * The default is the "done" string, uppercased the same way as the primary action; a
     * caller-supplied value is left untouched.
     */
    val appBarSecondaryActionText: String
    val appBarSecondaryActionTextColor: Color
    val appBarSecondaryActionTextStyle: TextStyle

    /**
     * The default comes from the current theme template's generics template, so it matches other
     * screens that use the same generic surface.
     */
    val surfaceColor: Color
    /**
     * The default is the generic content colour, the same value the add-button icons fall back to.
     */
    val contentColor: Color


    /**
     * The default label and placeholder come from separate string resources. Overriding one does
     * not change the other.
     */
    val nameFieldLabelText: String
    val nameFieldPlaceholderText: String

    /**
     * The default label is the "about_hub" string, not an edit_group string like the other field
     * texts.
     */
    val aboutFieldLabelText: String
    val aboutFieldPlaceholderText: String

    /**
     * All four show flags default to true, so every section is included unless the caller turns it
     * off.
     */
    val showInterests: Boolean
    val showPrivacy: Boolean
    val showModerators: Boolean
    val showMembers: Boolean

    /**
     * The default is the "delete" string, uppercased. It is paired by default with rejectRed,
     * which sets it apart from the primary-coloured app bar actions.
     */
    val deleteText: String
    val deleteTextColor: Color
    val deleteTextStyle: TextStyle


    val moderatorsText: String
    /**
     * The default is Color.Unspecified, which is a marker rather than a drawable colour. Whoever
     * renders this must resolve it; Compose's Text, for example, then falls back to the style
     * colour or the ambient content colour.
     */
    val moderatorsTextColor: Color
    /**
     * The default is bodyMedium with a SemiBold weight, the same as the members heading. Changing
     * one default does not change the other.
     */
    val moderatorsTextStyle: TextStyle

    /**
     * The default is a rememberVectorPainter call made inside generate, so it lives in the
     * caller's composition. This default is remembered separately from the members icon, even
     * though both draw the same Add vector.
     */
    val addModeratorsButtonIcon: Painter
    /**
     * The default is the generic content colour, while the matching text colour defaults to
     * Color.Unspecified. The icon and its label are therefore themed independently.
     */
    val addModeratorsButtonIconColor: Color
    val addModeratorsButtonText: String
    /**
     * The default is Color.Unspecified, so the renderer has to supply the actual colour, as with
     * moderatorsTextColor.
     */
    val addModeratorsButtonTextColor: Color


    val membersText: String
    val membersTextColor: Color
    val membersTextStyle: TextStyle

    val addMembersButtonIcon: Painter
    val addMembersButtonIconColor: Color
    val addMembersButtonText: String
    val addMembersButtonTextColor: Color

    companion object {
        /**
         * Generate a default theme template.
         *
         * @param appBarTitleValue The title to show in the app bar.
         * @param appBarTitleTextStyleValue The [TextStyle] for the app bar title.
         * @param appBarPrimaryActionButtonColorValue The button [Color] for the app bar primary action.
         * @param appBarPrimaryActionTextValue The text for the app bar primary action.
         * @param appBarPrimaryActionTextColorValue The text [Color] for the app bar primary action.
         * @param appBarPrimaryActionTextStyleValue The [TextStyle] for the app bar primary action.
         * @param appBarSecondaryActionButtonColorValue The button [Color] for the app bar secondary action.
         * @param appBarSecondaryActionTextValue The text for the app bar secondary action.
         * @param appBarSecondaryActionTextColorValue The text [Color] for the app bar secondary action.
         * @param appBarSecondaryActionTextStyleValue The [TextStyle] for the app bar secondary action.
         * @param surfaceColorValue The [Color] for the screen background.
         * @param contentColorValue The [Color] for the text & content.
         * @param nameFieldLabelTextValue The label text
         * @param nameFieldPlaceholderTextValue The placeholder text for the text field
         * @param aboutFieldLabelTextValue The label text
         * @param aboutFieldPlaceholderTextValue The placeholder text for the text field
         * @param showInterestsValue Whether to include the interests section.
         * @param showPrivacyValue Whether to include the privacy section.
         * @param showModeratorsValue Whether to include the moderators section.
         * @param showMembersValue Whether to include the members section.
         * @param deleteTextValue The text for the delete button.
         * @param deleteTextColorValue The [Color] for the delete button.
         * @param deleteTextStyleValue The [TextStyle] for the delete button.
         * @param moderatorsTextValue The text for the moderators section.
         * @param moderatorsTextColorValue The [Color] for the moderators section.
         * @param moderatorsTextStyleValue The [TextStyle] for the moderators section.
         * @param addModeratorsButtonIconValue The [Painter] for the moderators button.
         * @param addModeratorsButtonIconColorValue The [Color] for the moderators button.
         * @param addModeratorsButtonTextValue The text for the moderators button.
         * @param addModeratorsButtonTextColorValue The [Color] for the moderators button.
         * @param membersTextValue The text for the members section.
         * @param membersTextColorValue The [Color] for the members section.
         * @param membersTextStyleValue The [TextStyle] for the members section.
         * @param addMembersButtonIconValue The [Painter] for the members button.
         * @param addMembersButtonIconColorValue The [Color] for the members button.
         * @param addMembersButtonTextValue The text for the members button.
         * @param addMembersButtonTextColorValue The [Color] for the members button.
         *
         * @return A generated [GroupManagementTemplate].
         */
        @Composable
        fun generate(
            appBarTitleValue: String = "",
            appBarTitleTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,

            appBarPrimaryActionButtonColorValue: Color = Color.Transparent,
            appBarPrimaryActionTextValue: String = stringResource(R.string.save).uppercase(),
            appBarPrimaryActionTextColorValue: Color = primaryColorScheme.primary,
            appBarPrimaryActionTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,

            appBarSecondaryActionButtonColorValue: Color = Color.Transparent,
            appBarSecondaryActionTextValue: String = stringResource(R.string.done).uppercase(),
            appBarSecondaryActionTextColorValue: Color = primaryColorScheme.primary,
            appBarSecondaryActionTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,


            surfaceColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,

            nameFieldLabelTextValue: String = stringResource(R.string.edit_group_name),
            nameFieldPlaceholderTextValue: String = stringResource(R.string.edit_group_enter_name),

            aboutFieldLabelTextValue: String = stringResource(R.string.about_hub),
            aboutFieldPlaceholderTextValue: String = stringResource(R.string.edit_group_description),

            showInterestsValue: Boolean = true,
            showPrivacyValue: Boolean = true,
            showModeratorsValue: Boolean = true,
            showMembersValue: Boolean = true,

            deleteTextValue: String = stringResource(R.string.delete).uppercase(),
            deleteTextColorValue: Color = rejectRed,
            deleteTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,

            moderatorsTextValue: String = stringResource(R.string.moderators),
            moderatorsTextColorValue: Color = Color.Unspecified,
            moderatorsTextStyleValue: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),

            addModeratorsButtonIconValue: Painter = rememberVectorPainter(image = Icons.Default.Add),
            addModeratorsButtonIconColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            addModeratorsButtonTextValue: String = stringResource(R.string.add_moderator),
            addModeratorsButtonTextColorValue: Color = Color.Unspecified,

            membersTextValue: String = stringResource(R.string.members),
            membersTextColorValue: Color = Color.Unspecified,
            membersTextStyleValue: TextStyle = MaterialTheme.typography.bodyMedium
                .copy(fontWeight = FontWeight.SemiBold),

            addMembersButtonIconValue: Painter = rememberVectorPainter(image = Icons.Default.Add),
            addMembersButtonIconColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            addMembersButtonTextValue: String = stringResource(R.string.add_members),
            addMembersButtonTextColorValue: Color = Color.Unspecified,
        ): GroupManagementTemplate {

            // The object copies every argument once, when generate runs, so it is a fixed
            // snapshot. Defaults read from composition (string resources, MaterialTheme,
            // LocalThemeTemplateInternal) reflect the caller's locale and theme at that moment. A
            // template held outside composition will not follow later changes until generate is
            // called again. The object is not remembered here, so each call yields a new instance.
            return object : GroupManagementTemplate {
                override val appBarTitle: String = appBarTitleValue
                override val appBarTitleTextStyle: TextStyle = appBarTitleTextStyleValue

                override val appBarPrimaryActionButtonColor: Color =
                    appBarPrimaryActionButtonColorValue
                override val appBarPrimaryActionText: String =
                    appBarPrimaryActionTextValue
                override val appBarPrimaryActionTextColor: Color =
                    appBarPrimaryActionTextColorValue
                override val appBarPrimaryActionTextStyle: TextStyle =
                    appBarPrimaryActionTextStyleValue

                override val appBarSecondaryActionButtonColor: Color =
                    appBarSecondaryActionButtonColorValue
                override val appBarSecondaryActionText: String =
                    appBarSecondaryActionTextValue
                override val appBarSecondaryActionTextColor: Color =
                    appBarSecondaryActionTextColorValue
                override val appBarSecondaryActionTextStyle: TextStyle =
                    appBarSecondaryActionTextStyleValue

                override val surfaceColor: Color = surfaceColorValue
                override val contentColor: Color = contentColorValue

                override val nameFieldLabelText: String = nameFieldLabelTextValue
                override val nameFieldPlaceholderText: String
                    = nameFieldPlaceholderTextValue
                override val aboutFieldLabelText: String =
                    aboutFieldLabelTextValue
                override val aboutFieldPlaceholderText: String =
                    aboutFieldPlaceholderTextValue
                override val showInterests: Boolean = showInterestsValue
                override val showPrivacy: Boolean = showPrivacyValue
                override val showModerators: Boolean = showModeratorsValue
                override val showMembers: Boolean = showMembersValue

                override val deleteText: String = deleteTextValue
                override val deleteTextColor: Color = deleteTextColorValue
                override val deleteTextStyle: TextStyle = deleteTextStyleValue

                override val moderatorsText: String = moderatorsTextValue
                override val moderatorsTextColor: Color = moderatorsTextColorValue
                override val moderatorsTextStyle: TextStyle =
                    moderatorsTextStyleValue
                override val addModeratorsButtonIcon: Painter =
                    addModeratorsButtonIconValue
                override val addModeratorsButtonIconColor: Color =
                    addModeratorsButtonIconColorValue
                override val addModeratorsButtonText: String =
                    addModeratorsButtonTextValue
                override val addModeratorsButtonTextColor: Color =
                    addModeratorsButtonTextColorValue

                override val membersText: String = membersTextValue
                override val membersTextColor: Color = membersTextColorValue
                override val membersTextStyle: TextStyle =
                    membersTextStyleValue
                override val addMembersButtonIcon: Painter =
                    addMembersButtonIconValue
                override val addMembersButtonIconColor: Color =
                    addMembersButtonIconColorValue
                override val addMembersButtonText: String =
                    addMembersButtonTextValue
                override val addMembersButtonTextColor: Color =
                    addMembersButtonTextColorValue

            }
        }
    }
}
