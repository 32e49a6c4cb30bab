package com.altazo.neveralone.ui.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

// Hosts the modal bottom sheet navigator over the main background, styled by the dialog template.
@OptIn(ExperimentalMaterialNavigationApi::class)
internal fun BottomSheetHostContent(
    bottomSheetNavigator: BottomSheetNavigator,
    mainViewModel: MainViewModel,
    localNavController: NavHostController,
    navigationSettings: MasterNavigationSettings,
): @Composable BoxScope.() -> Unit = {
  ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator, modifier =
      Modifier.statusBarsPadding().navigationBarsPadding().defaultMinSize(minHeight = 1.dp),
      sheetShape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape,
      sheetElevation = 0.dp, sheetBackgroundColor =
      LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor,
      sheetContentColor =
      LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor,
      content = BottomSheetBodyContent(mainViewModel, localNavController, navigationSettings))
}
