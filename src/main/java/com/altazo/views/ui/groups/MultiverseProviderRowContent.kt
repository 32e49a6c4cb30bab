/*
 * Shows the multiverse provider row of group management: a themed caption above either the chosen
 * provider's title or a placeholder, with an optional edit icon on the right. The where clause
 * requires the view model to implement both IGroupEditableFields and
 * IGroupManagementMultiverseProvider. The row reads editableMultiverseProvider and
 * enableMultiverseEdit from the view model. Every text, color, style and the icon come from the
 * theme's multiverseProviderTemplate.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.groups.interfaces.IGroupEditableFields
import com.altazo.views.ui.groups.interfaces.IGroupManagementMultiverseProvider

/**
 * Top level grouping row for accessing the picker
 * @param viewModel
 */
class MultiverseProviderRowContent<T> (private val viewModel: T)  : @Composable (RowScope) -> Unit
        where T : IGroupEditableFields, T : IGroupManagementMultiverseProvider {
    @Composable
    override fun invoke(scope: RowScope) {
        // The inner Row opens its own RowScope, and that nearer scope is the one the Column's
        // weight modifier below resolves against.
        with(scope) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the icon leaves, which pins the
                // icon to the right edge. The 25dp end padding keeps long titles clear of the
                // icon.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 25.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderText,
                        modifier = Modifier,
                        color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextColor,
                        style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextStyle,
                    )
                    // A fixed 10dp gap separates the caption from the value line.
                    Spacer(modifier = Modifier.height(10.dp))
                    // The provider's title shows only when isValid is true. Otherwise the theme's
                    // unselected placeholder shows, still drawn with the selected text color and
                    // style.
                    Text(
                        text =  if(viewModel.editableMultiverseProvider.isValid)
                            viewModel.editableMultiverseProvider.title
                        else
                            LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderUnselectedText,
                        modifier = Modifier,
                        color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextColor,
                        style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextStyle,
                    )
                }
                // When enableMultiverseEdit is false the icon is left out, and the weighted column
                // takes the whole row width apart from its end padding.
                if(viewModel.enableMultiverseEdit) {
                    // align(CenterVertically) matches the Row's own vertical alignment, so the
                    // icon stays centered against the two-line text column.
                    Icon(
                        painter = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIcon,
                        contentDescription = "arrow",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        tint = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIconColor
                    )
                }
            }
        }
    }
}
