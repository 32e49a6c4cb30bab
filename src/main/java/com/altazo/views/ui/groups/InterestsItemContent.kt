/*
 * Renders the interests entry of a lazy list as a full-width, square-cornered button, shown only
 * when the group management theme template enables interests. The class is itself a composable
 * function that takes a LazyItemScope, so a lazy list can invoke it directly as item content. It
 * reads the interests widget template for the button colors. It hands the view model to
 * InterestsButtonClick for clicks, and passes it with the context to InterestsButtonLabel, which
 * is invoked with the button's RowScope to draw the label.
 */
package com.altazo.views.ui.groups

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Provides the  top Interests rows item content
 *
 * @param viewModel
 * @param context
 */
class InterestsItemContent(private val viewModel: IGroupManagementViewModel, private val context: Context) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The theme comes from a composition local, so it must be read inside composition,
                // and a newly provided template recomposes this item with new colors and
                // visibility.
                val theme = LocalThemeTemplate.current
                val itemTemplate = theme.interestsWidgetTemplate()
                val groupTemplate = theme.groupManagementTemplate()
                // When showInterests is false the Column still composes but has no children, so
                // the item takes no height.
                if (groupTemplate.showInterests) {
                    Button(
                        onClick = InterestsButtonClick(viewModel = viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = itemTemplate.interestsContainerColor,
                            contentColor = itemTemplate.interestsContentColor
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                        content = {
                            InterestsButtonLabel(
                                itemTemplate = itemTemplate,
                                viewModel = viewModel,
                                context = context
                            )(this)
                        }

                    )
                }
            }
        }
    }
}
