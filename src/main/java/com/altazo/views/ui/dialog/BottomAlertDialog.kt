/*
 * Shows a bottom-sheet alert whose title, message and up to three button labels come from an
 * IBottomAlertDialogViewModel. BottomAlertDialog wraps the view in simpleBottomSheetAnimation and
 * hands it the animation's MutableTransitionState. Every way out, whether the back key or a
 * button, sets that state's target to false, and the back stack is popped only from the
 * animation's exit-finished callback. Each button first calls its view model handler and then
 * starts the exit, and a button whose label is empty is not shown.
 */
package com.altazo.views.ui.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.animation.simpleBottomSheetAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.colorAtElevation
import com.altazo.views.ui.themed.ThemedFilledButton
import com.altazo.views.ui.themed.ThemedOutlineButton

@Composable
fun BottomAlertDialog(
    modifier: Modifier = Modifier,
    viewModel: IBottomAlertDialogViewModel,
) {
    // Popping the back stack in the exit callback, rather than in the click handlers, keeps the
    // destination on screen until the slide-out has run.
    simpleBottomSheetAnimation(
        modifier = modifier.fillMaxSize(),
        onExitAnimationFinished = { viewModel.navController.popBackStack() },
    ) {
        // `it` is the transition state supplied by the animation, and passing it down lets the
        // view start its own exit.
        BottomAlertDialogView(Modifier, viewModel, it)
    }
}

@Composable
fun BottomAlertDialogView(
    modifier: Modifier = Modifier,
    viewModel: IBottomAlertDialogViewModel,
    visibleState: MutableTransitionState<Boolean>,
) {
    // The back key only starts the exit animation, and none of the view model's click handlers is
    // called on this path.
    BackHandler {
        visibleState.targetState = false
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // Only the top corners keep the medium shape's rounding. The bottom corners are made
        // square so the sheet sits flush with the bottom edge it is aligned to.
        Surface(
            shape = MaterialTheme.shapes.medium
                .copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize),
            color = colorAtElevation(
                MaterialTheme.colorScheme, Color.Black, 20.dp
            ),
            contentColor = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clickable(enabled = false, onClick = {}),
        ) {
            // This call runs on every composition before lazyListState is read on the next line.
            // That order means the list always reads the state after the call has set it up.
            viewModel.InitLazyListState()
            val state = viewModel.lazyListState
            // The caller's modifier goes on both the outer Box and this list. The three items are
            // 10dp apart and lie inside 20dp of padding on every side.
            LazyColumn(
                state = state,
                modifier = modifier,
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title Text View
                item {
                    Text(
                        text = viewModel.title,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // Message Text View
                item {
                    Text(
                        text = viewModel.message,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Dialog Buttons: Dismiss, Neutral & Confirm
                item {
                    // Each visible button's wrapper has weight 1f, so the visible buttons share
                    // the row equally. For example, with two visible buttons each gets half of the
                    // row width minus the 10dp gap.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        // First Button, dismisses the dialog; shown only when the dismiss text is set
                        AnimatedVisibility(
                            visible = viewModel.dismissText.isNotEmpty(),
                            modifier = Modifier.weight(1f)
                        ) {
                            // onDismissClicked runs while the dialog is still visible. The pop
                            // only happens later, after the exit animation ends.
                            ThemedOutlineButton(
                                text = viewModel.dismissText,
                                modifier = Modifier.weight(1f),
                                onClick = {
                                    viewModel.onDismissClicked()
                                    visibleState.targetState = false
                                },
                            )
                        }
                        // Middle Button, optional; shown only when the neutral button text is set
                        AnimatedVisibility(
                            visible = viewModel.neutralText.isNotEmpty(),
                            modifier = Modifier.weight(1f)
                        ) {
                            // This button follows the same order as dismiss, calling
                            // onNeutralClicked first and then setting the target state to false.
                            ThemedFilledButton(
                                text = viewModel.neutralText,
                                modifier = Modifier.weight(1f),
                                onClick = {
                                    viewModel.onNeutralClicked()
                                    visibleState.targetState = false
                                },
                            )
                        }
                        // Last Button, confirms the dialog; shown only when the confirm text is set
                        AnimatedVisibility(
                            visible = viewModel.confirmText.isNotEmpty(),
                            modifier = Modifier.weight(1f)
                        ) {
                            // The confirm handler runs before the exit starts, just as the other
                            // two buttons do.
                            ThemedFilledButton(
                                text = viewModel.confirmText,
                                modifier = Modifier.weight(1f),
                                onClick = {
                                    viewModel.onConfirmClicked()
                                    visibleState.targetState = false
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview() {
    AppCommonTheme3 {
    }
}
