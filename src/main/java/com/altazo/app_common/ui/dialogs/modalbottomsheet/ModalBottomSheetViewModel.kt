/*
 * A Hilt view model that keeps modal bottom sheet state in Compose state, so that composables
 * reading it recompose when it changes.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ModalBottomSheetViewModel @Inject constructor(
	stringResourceProvider: IStringResourceProvider
): ViewModel(),
	IAppBarComposerManager {

	/**
	 * Starts as an empty string until a route is assigned.
	 */
	var currentRoute  by mutableStateOf("")

	/**
	 * Starts as a SimpleAppBarComposer rather than null, so ModalAppBar shows a bar from the first
	 * composition, and assigning null hides it.
	 */
	override var appBarComposer by mutableStateOf<AppBarComposer?>(
		SimpleAppBarComposer()
	)
}
