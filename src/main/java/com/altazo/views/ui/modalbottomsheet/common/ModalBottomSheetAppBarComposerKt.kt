/*
 * Provides a composable factory that builds one ModalBottomSheetAppBarComposer and keeps it across
 * recompositions.
 */
@file:JvmName("ModalBottomSheetAppBarComposerKt")

package com.altazo.views.ui.modalbottomsheet.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel

/**
 * remember has no keys, so a later viewModel argument does not replace the instance created on
 * first composition.
 */
@Composable
internal fun buildAppBarComposerForModalBottomSheet(
    viewModel: ModalBottomSheetViewModel
): ModalBottomSheetAppBarComposer = remember { ModalBottomSheetAppBarComposer(viewModel = viewModel) }
