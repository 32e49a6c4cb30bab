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

/**
 * invoke is not composable, so it cannot call stringResource. The caller must resolve cancelText
 * to a string first.
 */
internal class ProfileOverflowButtonAction(private val context: Context, private val cancelText: String) :() -> Unit {

    override fun invoke() {

                // Only the content lambda runs in composition, so string resources are resolved
                // inside it.
                Utility.showBasicOptionsDialog(context = context, dismissText = cancelText) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),

                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.share_profile))
                        // Dividers go only between options, never after the last one.
                        Divider(
                            thickness = Dp.Hairline,
                            color = grayDivider
                        )
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.flag))
                        Divider(
                            thickness = Dp.Hairline,
                            color = grayDivider
                        )
                        Utility.SimpleBasicOptionsButton(context = context, title = stringResource(R.string.block))

                    }
                }
            }
    }
