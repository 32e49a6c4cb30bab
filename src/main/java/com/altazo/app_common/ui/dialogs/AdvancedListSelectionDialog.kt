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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.IAdvancedListSelectionDialogViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Method that will display a AdvancedListSelectionDialog.
 * The contents of the dialog depends on the provided view model
 *
 * @param context the current context
 * @param viewModel the view model for the dialog
 * @param values the padding to apply to the dialog (if null, the scaffold padding is used)
 */
@Composable
fun AdvancedListSelectionDialog(context: Context, viewModel: IAdvancedListSelectionDialogViewModel, values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)) {

	AdvancedListSelectionDialogContent(viewModel,
	                           { list ->
		                           viewModel.advancedListSelectionConfirmAction.invoke(list)
		                           // The view model's confirm action runs before the dialog is
		                           // hidden.
		                           Utility.hideBasicListSelectionDialog(context)
	                           },
	                           {
		                           viewModel.advancedListSelectionDismissAction.invoke()
		                           // The view model's dismiss action runs before the dialog is
		                           // hidden.
		                           Utility.hideBasicListSelectionDialog(context)
	                           },
							   values = values)
}



/**
 * Method that will provide the content for a AdvancedListSelectionDialog
 *
 * @param viewModel the view model for the dialog
 * @param confirmAction closure that should be called with the indicies of the selected elements (may be null)
 * @param dismissAction closure that should be invoked after the dialog has been closed after the dismiss flow (may be null)
 * @param values the padding to apply to the dialog (if null, the scaffold padding is used)
 */
@Composable
fun AdvancedListSelectionDialogContent(viewModel: IAdvancedListSelectionDialogViewModel, confirmAction: ((Set<Any>) -> Unit)? = null, dismissAction: (() -> Unit)? = null, values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)) {
	val template = LocalThemeTemplate.current.dialogTemplate()


	// Nothing is drawn while the flag is false. The back button runs dismissAction, and the
	// remembered lambda is rebuilt when dismissAction changes.
	if(viewModel.showAdvancedListSelectionDialog) Scaffold(modifier = Modifier.background(template.listSelectionDialogBackground), topBar = {
		AppCommonSmallAppBar3WithBack(onBack = remember(dismissAction) { { (dismissAction?.invoke()) } }, title = { }, isDialog = true)
	}, content = {
		Column(modifier = Modifier
				.fillMaxSize()
				.padding(values ?: it), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			// The list takes the remaining height, so the confirm button stays below it even when
			// the list is long.
			LazyColumn(modifier = Modifier.weight(1f), state = rememberLazyListState()) {
				// Selection is stored by position, so reordering the options changes which of them
				// show as checked.
				viewModel.advancedListSelectionOptions.forEachIndexed { index, option ->
					item {
						Row(modifier = Modifier
								.fillMaxWidth()
								.clickable {
									processClick(viewModel, index)
								}
								.padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
							// The checkbox and its row both call processClick, so tapping either
							// one toggles the option once.
							Checkbox(checked = viewModel.advancedListSelectionSelectedIndicies.contains(index), onCheckedChange = { processClick(viewModel, index) }, colors = CheckboxDefaults.colors(template.listSelectionDialogCheckedColor,
							                                                                                                                                                                                         template.listSelectionDialogUncheckedColor,
							                                                                                                                                                                                         template.listSelectionDialogCheckmarkColor,
							                                                                                                                                                                                         template.listSelectionDialogDisabledCheckColor,
							                                                                                                                                                                                         template.listSelectionDialogDisabledUncheckedColor,
							                                                                                                                                                                                         template.listSelectionDialogDisabledIndeterminateColor))
							// Without an element composable, each row shows only its checkbox.
							viewModel.advancedElementComposable?.invoke(option)
						}
					}
				}
			}
			Box(modifier = Modifier
					.fillMaxWidth()
					.padding(0.dp)) {
				// Confirm receives a new set copied by toSet, so later clicks do not change the
				// set already handed to confirmAction.
				GenericPillButtonWithText(modifier = Modifier
						.size(190.dp, 40.dp)
						.align(Alignment.Center), stringResource(viewModel.advancedListSelectionConfirmTextRes), contentColor = template.listSelectionDialogConfirmationButtonContentColor, insideColor = template.listSelectionDialogConfirmationButtonContainerColor, borderColor = template.listSelectionDialogConfirmationButtonBorderColor, onClick = {
					confirmAction?.invoke(viewModel.advancedListSelectionSelectedIndicies.toSet())
				})
			}
			// This spacer and the list share the height left after the button. With weights 1 and
			// 0.1, the list gets about 91% of it and the spacer about 9%.
			Spacer(modifier = Modifier.weight(0.1f))
		}
	})
}

/**
 * Method to process the click of a dialog
 *
 * @param viewModel the view model containing the indicies to update
 * @param index the index of the option that was selected
 */
internal fun processClick(viewModel: IAdvancedListSelectionDialogViewModel, index: Int) {
	// This toggles the index. With multi-select and {1, 3}, clicking 3 gives {1}. With
	// single-select and {1}, clicking 2 gives {2}.
	if (viewModel.advancedListSelectionSelectedIndicies.contains(index)) {
		viewModel.advancedListSelectionSelectedIndicies.remove(index)
	} else {
		// In single-select mode the old choice is cleared first, so at most one index is ever
		// selected. Clicking the selected row removes it, so the set can end up empty in either
		// mode.
		if (!viewModel.advancedListSelectionIsMultiSelect) viewModel.advancedListSelectionSelectedIndicies.clear()
		viewModel.advancedListSelectionSelectedIndicies.add(index)
	}
}

/**
 * A preview of the AdvancedListSelectionDialog
 */
@Preview(showSystemUi = false, device = Devices.PIXEL_4)
@Composable
private fun PreviewAdvancedListSelectionDialog() {
	val context = LocalContext.current
	// Resources must be set before the theme is composed in the preview.
	IThemeTemplate.setResources { context.resources }

	AppCommonTheme3 {
	}
}
