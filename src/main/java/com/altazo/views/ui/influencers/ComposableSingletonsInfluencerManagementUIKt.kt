/*
 * Holds composable lambdas for the influencer management screen: a preview that builds an
 * InfluencerManagementViewModel in create mode and renders InfluencerManagementUI, a BoxScope
 * wrapper that runs that preview inside AppCommonTheme3, a placeholder for an unset image, and the
 * moderator and member header items for a lazy list. Every colour, shape, icon, text and show flag
 * is read from LocalThemeTemplate.current while composing, so changing the template changes these
 * pieces without editing this code. A header whose template flag is false composes nothing.
 */
package com.altazo.views.ui.influencers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Each lambda is a val on this object, so it is allocated once and the same instance is shared by
 * every caller.
 */
@Suppress("ClassName")
object ComposableSingletonsInfluencerManagementUIKt {
  // Preview content: influencer management screen in create mode with preview providers
  internal val lambda_1: @Composable () -> Unit = {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle.set("CONTENT_MANAGEMENT_MODE",
        ContentManagementMode.CREATE.name)
    val iLoggedInUserProvider = PreviewLoggedInUserProvider()
    val iStringResourceProvider = PreviewStringResourceProvider(LocalContext.current)
    val iTagValidator = DefaultTagSearchProvider()
    val iGroupTitleValidator = DefaultLanguageSelectedProvider()
    val iTagsCategoryValidator = DefaultTagsCategoryValidator()
    val iGeneralTagsValidator = DefaultTagValidator()
    val identityTagsProvider = DefaultIdentityTagsProvider(iTagValidator,
        iTagsCategoryValidator, iGeneralTagsValidator, iGroupTitleValidator)
    val influencerManagementViewModel = InfluencerManagementViewModel(iLoggedInUserProvider,
        iStringResourceProvider, identityTagsProvider, null, null, savedStateHandle = savedStateHandle)
    InfluencerManagementUI(influencerManagementViewModel)
  }

  /**
   * The BoxScope receiver is never used, and it only lets this lambda be passed where Box content
   * is expected. The preview body runs as the theme's content, so it composes under
   * AppCommonTheme3.
   */
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    AppCommonTheme3(content = lambda_1)
  }

  // Placeholder shown while no image is set
  internal val emptyImagePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = Modifier.fillMaxSize().border(1.dp,
        LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
        LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape).background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor)
    Box(modifier, contentAlignment = Alignment.Center) {
      // The "Overlay" string is the icon's content description for accessibility services, and the
      // tint is the template's empty-icon colour. The enclosing Box fills the available space,
      // draws a 1dp border in the template's empty-image shape and colour, and centres the icon.
      Icon(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon, "Overlay", Modifier,
          LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor)
    }
  }

  // Moderators section header
  internal val moderatorsHeader: @Composable LazyItemScope.() -> Unit = {
    if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
      // The moderators header alone adds 10dp of top padding. Together with the spacer below, this
      // leaves 20dp above the text, compared with 10dp for the members header. When showModerators
      // is false, none of this composes and the item takes no height.
      val modifier = Modifier.padding(start = 16.dp, top = 10.dp)
      // The column stacks a spacer, the title and another spacer vertically.
      Column(modifier) {
        Spacer(Modifier.height(10.dp))
        val color = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextColor
        val textStyle = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextStyle
        // The text fills the row's width minus the 16dp start padding, so a long title wraps
        // instead of overflowing. The colour is passed by position and the style by name.
        Text(LocalThemeTemplate.current.groupManagementTemplate().moderatorsText, Modifier.fillMaxWidth(), color, style = textStyle)
        // With this 10dp spacer, the header's height is the text height plus 30dp: 10dp padding
        // and two 10dp spacers.
        Spacer(Modifier.height(10.dp))
      }
    }
  }

  // Members section header
  internal val membersHeader: @Composable LazyItemScope.() -> Unit = {
    if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
      // The members header has only start padding, so its height is the text height plus 20dp from
      // the two spacers. It shows only when the template's showMembers flag is true.
      val modifier = Modifier.padding(start = 16.dp)
      Column(modifier) {
        Spacer(Modifier.height(10.dp))
        val color = LocalThemeTemplate.current.groupManagementTemplate().membersTextColor
        val textStyle = LocalThemeTemplate.current.groupManagementTemplate().membersTextStyle
        // The title, colour and style all come from the template's members fields, kept separate
        // from the moderators fields so the two headers can be styled independently.
        Text(LocalThemeTemplate.current.groupManagementTemplate().membersText, Modifier.fillMaxWidth(), color, style = textStyle)
        Spacer(Modifier.height(10.dp))
      }
    }
  }
}
