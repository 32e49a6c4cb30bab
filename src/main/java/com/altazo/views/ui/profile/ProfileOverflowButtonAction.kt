/*
 * An instance is a no-argument function, so it can be handed anywhere an onClick lambda is
 * expected. Calling it opens a basic options dialog with cancelText as the dismiss label. The
 * dialog's content stacks Share profile, Flag and Block buttons, separated by hairline gray
 * dividers.
 */
package com.altazo.views.ui.profile

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

/**
 * invoke is not composable, so it cannot call stringResource. The caller must resolve cancelText
 * to a string first. Flag and Block act on viewModel's user; without a viewModel they do nothing.
 */
internal class ProfileOverflowButtonAction(private val context: Context, private val cancelText: String, private val viewModel: IUserStatsValues?) :() -> Unit {

    override fun invoke() {

                // The trailing lambda is composable content rendered by the dialog, which is why
                // stringResource works here even though invoke itself is not composable.
                Utility.showBasicOptionsDialog(context = context, dismissText = cancelText) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),

                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.share_profile))
                        Divider(
                            thickness = Dp.Hairline,
                            color = grayDivider
                        )
                        // run makes viewModel the receiver, so user and performFlagUser resolve on
                        // it. let passes only a non-null user, so a missing user also skips the
                        // flag call.
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.flag), onClick = {
                            viewModel?.run { user?.let { performFlagUser(context, it) } }
                        })
                        Divider(
                            thickness = Dp.Hairline,
                            color = grayDivider
                        )
                        // Same null chain as Flag, but it calls performBlockUser instead.
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.block), onClick = {
                            viewModel?.run { user?.let { performBlockUser(context, it) } }
                        })

                    }
                }
            }
    }
