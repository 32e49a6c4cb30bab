/*
 * Draws a full-width, top-aligned column that holds a single leave-group button. Clicking the
 * button runs LeaveGroupAction with the same view model and the context given to the constructor.
 * The class is a composable function object, so it can only be invoked from inside a composition.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo

internal class GroupButtonsContent(
    private val viewModel: IContentDetailGroupInfo,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button gets the composition's LocalContext, while the click handler below uses
            // the constructor's context.
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(vertical = 20.dp),
                context = LocalContext.current, title = stringResource(id = R.string.leave_group)
            ) {
                // A new LeaveGroupAction is built on every click and invoked at once; it keeps no
                // mutable state.
                LeaveGroupAction(viewModel, context)()
            }
        }
    }
}
