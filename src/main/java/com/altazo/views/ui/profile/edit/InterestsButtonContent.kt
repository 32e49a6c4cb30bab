/*
 * The button's label column and trailing arrow icon are laid out inside a Row, since as a RowScope
 * extension this must be called from one. The title comes from a string resource, while the count
 * line is whatever the view model formats for the given context.
 */
package com.altazo.views.ui.profile.edit

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

/**
 * Content of the interests button: the title over the count of selected interests, then the
 * arrow icon.
 */
@Composable
internal fun RowScope.InterestsButtonContent(
    interestsWidgetTemplate: InterestsWidgetTemplate,
    viewModel: BaseEditProfileViewModel,
    context: Context
) {
    // weight(1f) gives the column all the row width left after the icon is measured, which pushes
    // the icon to the row's end.
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = stringResource(R.string.edit_profile_interests),
            style = interestsWidgetTemplate.interestsTitleTextStyle
        )
        // getSelectedCountAsString is called again on every composition of this content.
        Text(
            text = viewModel.getSelectedCountAsString(context),
            style = interestsWidgetTemplate.interestsDescriptionTextStyle
        )
    }
    // The null contentDescription marks the arrow as decorative for accessibility services, and
    // align centres it vertically against the taller two-line column.
    Icon(
        painter = interestsWidgetTemplate.interestsArrowIcon,
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically)
    )
}
