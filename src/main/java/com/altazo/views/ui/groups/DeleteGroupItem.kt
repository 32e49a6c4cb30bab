/*
 * Lazy-list item that shows a tappable delete label only while the view model is in edit mode. The
 * label's text, color and style all come from the theme's group management template, and a tap
 * hands the view model and context to GroupManagementUIDeleteGroupAction.
 */
package com.altazo.views.ui.groups

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun LazyItemScope.DeleteGroupItem(viewModel: IGroupManagementViewModel, context: Context) {
    // show delete button when managementMode is EDIT
    if (viewModel.managmentMode == ContentManagementMode.EDIT) {
        // Adds a 15dp gap above the label; it is emitted only together with the label.
        Spacer(modifier = Modifier.height(15.dp))
        val deleteText = LocalThemeTemplate.current.groupManagementTemplate().deleteText
        val deleteTextColor =
            LocalThemeTemplate.current.groupManagementTemplate().deleteTextColor
        val deleteTextStyle =
            LocalThemeTemplate.current.groupManagementTemplate().deleteTextStyle
        // The padding before clickable stays outside the tap area, while the padding after it lies
        // inside, so the touch target is the text plus 10dp on every side.
        Text(
            text = deleteText,
            modifier =
            Modifier
                .padding(
                    vertical = 10.dp,
                    horizontal = 16.dp
                )
                .clickable(onClick = GroupManagementUIDeleteGroupAction(viewModel, context))
                .padding(
                    vertical = 10.dp,
                    horizontal = 10.dp
                ),
            color = deleteTextColor,
            style = deleteTextStyle
        )
    }
}
