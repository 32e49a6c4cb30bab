/*
 * Builds a callable object that, when invoked, opens a basic options dialog listing share profile,
 * flag and block as three buttons separated by hairline dividers. The context and cancel text are
 * fixed at construction, so one instance opens the same dialog on each call.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.grayDivider

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 * Nothing happens until invoke runs.
 */
internal class FollowButtonOptionsDialog(private val context : Context, private val cancelText : String) : () -> Unit {
    override fun invoke() {
        // The buttons lambda calls stringResource, which only works in composable code, so it must
        // be run as composable content.
        Utility.showBasicOptionsDialog(context, cancelText, buttons = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                // None of the three buttons is given a click handler here, only a context and a
                // title.
                Utility.SimpleBasicOptionsButton(
                    context = context, title = stringResource(com.altazo.app_default_views.R.string.share_profile)
                )
                // Dividers sit only between buttons, so three buttons get two dividers and none
                // after the last.
                Divider(thickness = Dp.Hairline, color = grayDivider)
                Utility.SimpleBasicOptionsButton(
                    context = context, title = stringResource(com.altazo.app_default_views.R.string.flag)
                )
                Divider(thickness = Dp.Hairline, color = grayDivider)
                Utility.SimpleBasicOptionsButton(
                    context = context, title = stringResource(com.altazo.app_default_views.R.string.block)
                )
            }
        })
    }
}
