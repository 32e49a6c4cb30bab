/*
 * Declares a settable, nullable app bar composer slot for implementers to hold.
 */
package com.altazo.common.compose.ui.appbar

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

interface IAppBarComposerManager {
  var appBarComposer: AppBarComposer?
}
