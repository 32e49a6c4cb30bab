/*
 * Renders a themed, tappable delete label as a lazy-list item; a tap builds the view model's
 * delete action with the stored context and runs it at once. The label's text, colour and style
 * all come from the group-management section of the current theme template and are read during
 * composition.
 */
package com.altazo.views.ui.influencers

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

class DeleteGroupItem(
    private val viewModel: IInfluencerManagementViewModel,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The delete action is only offered while editing an existing group
        if (viewModel.managmentMode == ContentManagementMode.EDIT) {
            // The spacer is inside the mode check, so in any other mode neither the gap nor the
            // label is emitted.
            Spacer(modifier = Modifier.height(15.dp))
            val deleteText =
                LocalThemeTemplate.current.groupManagementTemplate().deleteText
            val deleteTextColor =
                LocalThemeTemplate.current.groupManagementTemplate()
                    .deleteTextColor

            val deleteTextStyle =
                LocalThemeTemplate.current.groupManagementTemplate()
                    .deleteTextStyle

            // Padding before clickable keeps the outer 16/10 dp margin out of the touch area,
            // while the 10 dp padding after it enlarges the tap target around the text.
            Text(
                text = deleteText,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable {
                        // The value returned by DeleteGroupAction(context) is invoked immediately,
                        // and a new one is obtained on every tap.
                        viewModel.DeleteGroupAction(context)()
                    }
                    .padding(10.dp),
                color = deleteTextColor,
                style = deleteTextStyle
            )
        }

    }
}
