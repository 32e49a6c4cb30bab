/*
 * Two parts of the group form's interests button: a click action and a row label. The click builds
 * an IContentInterestsParameters from the view model's editableSelectedTagIds and the DEFAULT tags
 * provider type, then hands it to navigationSettings.toContentInterests. The label shows the
 * interests title, the count string from getSelectedCountAsString and an arrow.
 */
package com.altazo.views.ui.groups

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
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.views.utility.navigation.IContentInterestsParameters

/**
 * Opens the interests picker with the group's selected tag ids; the picker hands its result back
 * through updateSelectedInterests.
 */
internal class InterestsButtonClick(private val viewModel: IGroupManagementViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentInterests(object : IContentInterestsParameters {
            // This initializer runs as the object is built during the click, so it holds the list
            // that editableSelectedTagIds returned at that tap.
            override val selectedIds: List<Long> = viewModel.editableSelectedTagIds
            override val tagsProviderType = IIdentityTagsProvider.ProviderType.DEFAULT
        })
    }
}

/**
 * Label of the interests button: the title and the selected count, then the arrow icon.
 */
internal class InterestsButtonLabel(
    private val itemTemplate: InterestsWidgetTemplate,
    private val viewModel: IGroupManagementViewModel,
    private val context: Context
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            // weight(1f) gives the text column all the width the icon leaves, so the arrow sits at
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.interests),
                    style = itemTemplate.interestsTitleTextStyle
                )
                Text(
                    text = viewModel.getSelectedCountAsString(context),
                    style = itemTemplate.interestsDescriptionTextStyle
                )
            }
            // A null contentDescription keeps this decorative arrow out of accessibility output;
            // align centers it vertically in the row.
            Icon(
                painter = itemTemplate.interestsArrowIcon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
