/*
 * Shows a full-screen list of options with checkboxes and a confirm button, driven entirely by an
 * IBasicListSelectionDialogViewModel. The public entry point wraps the content composable and
 * supplies confirm and dismiss actions that first run the view model's callbacks and then hide the
 * dialog through Utility. Rows and checkboxes both send taps to processClick, which edits the view
 * model's selected-index list in place according to single- or multi-select rules. On confirm, the
 * content hands a set copy of those indices to the confirm action.
 */
package com.altazo.app_common.ui.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.R
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.IBasicListSelectionDialogViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Both actions call the view model callback before hiding the dialog with the given context. A
 * null paddingValues makes the content use the scaffold's inner padding instead.
 */
@Composable
fun BasicListSelectionDialog(
    context: Context,
    viewModel: IBasicListSelectionDialogViewModel,
    paddingValues: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    BasicListSelectionDialogContent(
        viewModel = viewModel,
        confirmAction = { indicies ->
            viewModel.basicListSelectionConfirmAction(indicies)
            Utility.hideBasicListSelectionDialog(context)
        },
        dismissAction = {
            viewModel.basicListSelectionDismissAction()
            Utility.hideBasicListSelectionDialog(context)

        },
        paddingValues = paddingValues
    )
}

@Preview
@Composable
private fun PreviewBasicListSelectionDialog() {
    // The preview builds an in-memory view model with three options, the first two preselected and
    // multi-select on. It passes null padding so the scaffold padding path is shown.
    val context = LocalContext.current
    // Resources are registered with the theme template before AppCommonTheme3 is composed below.
    IThemeTemplate.setResources { context.resources }
    val model =  object: IBasicListSelectionDialogViewModel{
        override var showListSelectionDialog: Boolean = true
        override var basicListSelectionOptions : List<Int> = mutableListOf(R.string.lists, R.string.select, R.string.ok)
        override var basicListSelectionConfirmTextRes: Int = R.string.dialog_ok
        override var basicListSelectionConfirmAction: (Set<Int>) -> Unit = {}
        override var basicListSelectionDismissAction: () -> Unit = {}
        override var basicListSelectionSelectedIndicies : MutableList<Int> = mutableListOf(0,1)
        override var basicListSelectionIsMultiSelect: Boolean = true
    }

    AppCommonTheme3 {
        BasicListSelectionDialog(LocalContext.current, model, null)
    }
}

/**
 * Draws nothing while showListSelectionDialog is false. The actions are nullable, so without them
 * the back arrow and confirm button do nothing.
 */
@Composable
fun BasicListSelectionDialogContent(
    viewModel: IBasicListSelectionDialogViewModel,
    confirmAction: ((Set<Int>) -> Unit)? = null,
    dismissAction: (() -> Unit)? = null,
    paddingValues: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    // The dialog template from LocalThemeTemplate supplies every color used below.
    val template = LocalThemeTemplate.current.dialogTemplate()
    if (viewModel.showListSelectionDialog) {
        Scaffold(
            Modifier.background(template.listSelectionDialogBackground),
            topBar = {
                AppCommonSmallAppBar3WithBack(
                    onBack = { dismissAction?.invoke() },
                    title = {}
                )
            }) {
            // Falls back to the scaffold's inner padding when no padding is given
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues ?: it)
            ) {
                // weight(1f) lets the list take the leftover height, which keeps the confirm
                // button below it rather than pushed off screen.
                LazyColumn(modifier = Modifier.weight(1f), state = rememberLazyListState()) {
                    // Each option is a string resource id, but the selection stores the position
                    // i, not the id. For example, with three options, tapping the second one
                    // toggles index 1.
                    viewModel.basicListSelectionOptions.forEachIndexed { i, r ->
                        item {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The whole row is clickable and the checkbox uses the
                                        // same handler, so tapping the text or the box has one
                                        // effect.
                                        processClick(viewModel, i)
                                    }
                                    .padding(10.dp), Arrangement.Start, Alignment.Top) {
                                Text(
                                    text = stringResource(r),
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .weight(1f),
                                    fontSize = 15.sp
                                )

                                // The checked state is read from the selection list by index on
                                // each composition.
                                Checkbox(
                                    checked = viewModel.basicListSelectionSelectedIndicies.contains(i),
                                    onCheckedChange = {
                                        processClick(viewModel, i)
                                    },
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = template.listSelectionDialogCheckedColor,
                                        uncheckedColor = template.listSelectionDialogUncheckedColor,
                                        checkmarkColor = template.listSelectionDialogCheckmarkColor,
                                        disabledCheckedColor = template.listSelectionDialogDisabledCheckColor,
                                        disabledUncheckedColor = template.listSelectionDialogDisabledUncheckedColor,
                                        disabledIndeterminateColor = template.listSelectionDialogDisabledIndeterminateColor
                                    )
                                )
                            }
                        }
                    }
                }
                Box(Modifier.fillMaxWidth().padding(0.dp)) {
                    // Confirm passes toSet() of the selected indices, which drops their order and
                    // collapses duplicates. The hiding is left to the confirm action supplied by
                    // the caller.
                    GenericPillButtonWithText(
                        Modifier
                            .size(190.dp, 40.dp)
                            .align(Alignment.Center),
                        stringResource(viewModel.basicListSelectionConfirmTextRes),
                        borderColor = template.listSelectionDialogConfirmationButtonBorderColor,
                        insideColor = template.listSelectionDialogConfirmationButtonContainerColor,
                        contentColor = template.listSelectionDialogConfirmationButtonContentColor,
                        onClick = {
                            confirmAction?.invoke(viewModel.basicListSelectionSelectedIndicies.toSet())
                        })
                }
                // After the button's height, the leftover space is split 1 : 0.1 between the list
                // and this spacer. For example, 1100dp left gives about 1000dp to the list and
                // 100dp of bottom space.
                Spacer(Modifier.weight(.1f))
            }
        }
    }
}

/**
 * In multi-select mode a tap toggles the index in or out. In single-select mode, tapping the
 * selected index clears the selection and leaves nothing chosen, while tapping another index
 * replaces it. For example, with [2] selected, tapping 0 gives [0], and tapping 0 again gives [].
 */
fun processClick(
    viewModel: IBasicListSelectionDialogViewModel,
    index: Int
) {
    if (viewModel.basicListSelectionIsMultiSelect) {
        if (viewModel.basicListSelectionSelectedIndicies.contains(index)) {
            // On a MutableList<Int>, remove takes an element value, so this removes the index
            // value itself rather than the entry at that position.
            viewModel.basicListSelectionSelectedIndicies.remove(index)
        } else {
            viewModel.basicListSelectionSelectedIndicies.add(index)
        }
    } else {
        if (viewModel.basicListSelectionSelectedIndicies.contains(index)) {
            viewModel.basicListSelectionSelectedIndicies.clear()
        } else {
            // Clearing first keeps at most one index in single-select mode, even if the list
            // started with several.
            viewModel.basicListSelectionSelectedIndicies.clear()
            viewModel.basicListSelectionSelectedIndicies.add(index)
        }
    }
}
