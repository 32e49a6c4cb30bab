/*
 * Builds a content browse screen in Jetpack Compose as a vertical list of rows, or, for quiz
 * content, as a paged list of packs. Each row is an ad, an explore widget or a paged content row,
 * and content rows are shown either as horizontal strips or flattened into the outer column as
 * vertical cards. ContentBrowseList configures the view model from the content type and navigation
 * settings, starts one refresh, and hands the model to the renderer. The renderer picks the quiz
 * or content layout from the model's type, then the row layout from the hardcoded category ad
 * response. State lives on the view model and on each row: list states, paging items, inListIndex
 * and the listVisibilityChanged flag. CheckItemVisibility raises that flag when an unnumbered row
 * gains items, and the next pass of ShowContentListInternal renumbers the rows through
 * indexItemsInList so the alternating colours stay in step.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.lists.ShowVerticalContentCard
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.InterstitialParameters

@Composable
fun ContentBrowseList(contentType: String, navigationSettings: MasterNavigationSettings, model: ContentBrowseViewModel = hiltViewModel()) {
  // A blank contentType keeps whatever type the model already holds, and the section below is set
  // from that current value.
  if (contentType.isNotBlank()) {
    model.contentType = contentType
  }
  model.setSectionByContentType(model.contentType)
  model.navigationSettings = navigationSettings
  // The constant key makes the refresh run when this call enters composition, not on every
  // recomposition.
  LaunchedEffect(key1 = "ContentBrowse") {
    model.refresh()
  }
  
  // Unlike refresh, onResume runs on every recomposition of this function.
  model.onResume()

  ContentBrowseListContent(model)

  // Each composition pops at most one queued interstitial and navigates to it by name; a null
  // result from popFirst navigates nowhere.
  model.interstitialProvider?.also { interstitialProvider ->
    if (interstitialProvider.interstitialsToShow.isEmpty().not()) {
      interstitialProvider.popFirst()?.also { interstitialToCheck ->
        navigationSettings.toInterstitial(InterstitialParameters(interstitialToCheck.name))
      }
    }
  }
}

@Composable
fun ContentBrowseListContent(viewModel : BaseContentBrowseViewModel) {
  ContentBrowseContentInternal(viewModel)
}

@Composable
fun ContentBrowseContentInternal(viewModel : BaseContentBrowseViewModel) {
  // Only the Quiz type uses the paged packs; every other type value falls to the row list.
  when (viewModel.type) {
    Type.Quiz -> ShowQuizListInternal(viewModel = viewModel)
    else -> ShowContentListInternal(viewModel = viewModel)
  }
}

@Composable
fun ShowContentListInternal(viewModel : BaseContentBrowseViewModel) {
  // The list state is created once and then kept on the view model, so later compositions reuse
  // the same scroll state.
  if (viewModel.isLazyListStateInitialized().not()) {
    viewModel.lazyListState = rememberLazyListState()
  }

  // A deleted activity is evicted from the repository cache and the list is refreshed, then the
  // field is cleared so this runs once per deletion.
  if (viewModel.deletedActivity != null) {
    viewModel.deletedActivity?.also {
      viewModel.activityRepository?.removeFromCache(it)
    }
    viewModel.refresh()
    viewModel.deletedActivity = null
  }

  // Renumbering only happens when the flag is set, for example by CheckItemVisibility after a row
  // that had no items starts showing some.
  if (viewModel.listVisibilityChanged) {
    indexItemsInList(viewModel, viewModel.contentList)
  }

  // Only content rows have a paging flow. remember keeps each row's own flow (keyed by the row), so
  // the paging items are not rebuilt on recomposition, and a rebuilt list collects its new rows' flows.
  viewModel.contentList.forEach {
    if (!it.isNotContent()) {
      val lazyLoader = remember(it) {
        it.getContent()
      }.collectAsLazyPagingItems()
      // The collected items are stored on the row, where hasItems, itemsIndexed and
      // indexItemsInList read them later.
      it.lazyPagingItems = lazyLoader
    }
  }

  LazyColumn(modifier = Modifier
    .fillMaxSize()
    .background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
    state = viewModel.lazyListState,
    contentPadding = PaddingValues(top = 0.dp,
      bottom = 0.dp),
    verticalArrangement = Arrangement.spacedBy(5.dp)
  ) {
    // The layout string is mapped with valueOfOrNull, so an unrecognised value gives null and the
    // column gets no rows.
    when (HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)) {
      HardcodedCategoryAdResponse.LayoutType.None -> {
        val contentItems = viewModel.contentList
        // In this layout each row is a single lazy item, drawn inside its own coloured Surface by
        // ShowAlternatingRow.
        itemsIndexed(contentItems) { index, item ->
          ShowAlternatingRow(viewModel, item, index)
        }
      }

      HardcodedCategoryAdResponse.LayoutType.Carousel -> {
      }

      HardcodedCategoryAdResponse.LayoutType.Vertical -> {
        // A plain loop is used because ShowVerticalContent is a LazyListScope extension that may
        // add several items for one row.
        for (index in 0 until viewModel.contentList.size) {
          ShowVerticalContent(viewModel, viewModel.contentList[index], index)
        }
      }

      null -> { /*Do Nothing*/
      }
    }
  }
}

/**
 * Adds one row's items to the outer column in vertical layout: an ad gets an empty alternating
 * background, an explore row gets one UniversalExplore item, and any other row has its paged cards
 * added as separate items.
 */
fun LazyListScope.ShowVerticalContent(
  viewModel : BaseContentBrowseViewModel,
  item : ContentDetailRowContent,
  index : Int
) {
  if (item.isAd()) {
    item {
      AlternatingBackground(item) {
      }
    }
  } else if (item.isExplore()) {
    // The explore button sizes are given in points and are used directly as dp.
    val cardWidth = viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
    val cardHeight = viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints

    item {
      UniversalExplore(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 10.dp)
        , cardModifier = Modifier
          , cardSize = DpSize(cardWidth.dp, cardHeight.dp)
        , titlePaddingValues = PaddingValues(vertical = 15.dp)
        , viewModel = viewModel, onClickExplore = VerticalContentUrlHandler(viewModel))
    }
  } else {
    VerticalContentList(viewModel, item, index)
  }
}

@Composable
fun AlternatingBackground(item : ContentDetailRowContent, content : @Composable () -> Unit) {
  val bgColor : Color
  // A negative index marks an unnumbered row and takes colour 1; otherwise even indexes take
  // colour 2 and odd ones colour 1, so 0, 1, 2 give colours 2, 1, 2.
  if (item.inListIndex < 0) {
    bgColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
  } else {
    bgColor = if (item.inListIndex % 2 == 0) {
      LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
    } else {
      LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
    }
  }

  Surface(modifier = Modifier.fillMaxWidth(), color = bgColor) {
    content()
  }
}

private fun LazyListScope.VerticalContentList(viewModel : BaseContentBrowseViewModel, item : ContentDetailRowContent, index : Int) {
  // This item composes nothing visible; it exists so that rememberLazyListState, which needs a
  // composable context, can run, because this builder function is not composable.
  item {
    if (item.isLazyListStateInitialized().not()) {
      item.lazyListState = rememberLazyListState()
    }
  }

  Modifier.fillMaxWidth()
  if (hasItems(item.lazyPagingItemCount)) {
    // Null entries are skipped; the ad key joins card and row index, so card 3 of row 2 gets
    // "x3y2", which keeps keys distinct across rows.
    itemsIndexed(items = item.lazyPagingItems) { itemIndex, item ->
      item?.also {
        ShowVerticalContentCard(
          sourceItem = item
          , adKey = "x$itemIndex" + "y$index"
          , navigationSettings = viewModel.navigationSettings
          , repositories = viewModel
          , contentDisplay = viewModel
          , loggedInUserProvider = viewModel.loggedInUserProvider!!
          , mainViewModel = viewModel
          )
      }
    }
    item.defaultLoadStateListener()
  }
  // This runs each time the column's content is built, flagging a renumber if this row now has
  // items but still carries -1.
  CheckItemVisibility(viewModel, item)
}

@Composable
internal fun ShowAlternatingRow(model : BaseContentBrowseViewModel, content : ContentDetailRowContent, index : Int) {
  // This uses the same colouring rule as AlternatingBackground: -1 gives colour 1, even indexes
  // colour 2, odd indexes colour 1.
  Surface(modifier = Modifier.fillMaxWidth(), color = if (content.inListIndex < 0) {
    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
  } else {
    if (content.inListIndex % 2 == 0) LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2 else LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
  }) {
    if (content.isAd()) {
      // An ad row is required to carry an ad, and the model an ad repository, or the non-null
      // assertions throw; the first row in the list is logged as a header ad, later ones as
      // overall ads.
      AdCell(modifier = Modifier.padding(horizontal = 0.dp),
        key = "y$index",
        adNavigationSettings = model.navigationSettings,
        missionId = content.ad!!.ads_mission_id,
        adType = content.ad!!.ad_type,
        adSize = content.ad!!.ad_size,
        adRepository = model.adRepository!!,
        analytic = Analytic(
          Category.Usage, model.section, type = if (index == 0) Type.HeaderAd else Type.OverallAd, action = Action.Clicked
        ))
    } else if (content.isExplore()) {
      val cardWidth = model.exploreOptions.exploreWidgetButtonSizes.widthPoints
      val cardHeight = model.exploreOptions.exploreWidgetButtonSizes.heightPoints
      UniversalExplore(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 10.dp)
        , Modifier
        , cardSize = DpSize(cardWidth.dp, cardHeight.dp)
        , titlePaddingValues = PaddingValues(vertical = 15.dp)
        , viewModel = model, onClickExplore = AlternatingRowUrlHandler(model))
    } else if (content.isMarket()) {
    }
    else {
      TestContentList(model, content, index)
    }
  }
}

@Composable
private fun TestContentList(model : BaseContentBrowseViewModel, content : ContentDetailRowContent, index : Int) {
  // The row's horizontal scroll state is created once and kept on the row, so each strip keeps its
  // own position.
  if (content.isLazyListStateInitialized().not()) {
    content.lazyListState = rememberLazyListState()
  }

  Modifier.fillMaxWidth()
  Column {
    // The row is passed twice, once as the paging source that decides visibility and once as the
    // source of the header's title and link.
    ShowContentHeader(model, content, content)
    ShowContent(viewModel = model,
      viewModelContentDisplay = model,
      assets = model,
      stringResourceProvider = model.stringResourceProvider!!,
      loggedInUserProvider = model.loggedInUserProvider!!,
      rowLazyListState = content.lazyListState,
      index = index,
      displayLocation = IDisplayLocation.DisplayLocation.Browse,
      lazyFeedItems = content)
    content.defaultLoadStateListener()
  }
  // After the row is composed, a renumber is flagged if it has items but is still unnumbered.
  CheckItemVisibility(model, content)
}

// Numbers the visible rows for alternating backgrounds; rows without items get -1.
@Composable
fun indexItemsInList(viewModel: BaseContentBrowseViewModel, contentList: List<ContentDetailRowContent>) {
  // The counter only advances for numbered rows; for example, ad, empty row and filled row give 0,
  // -1 and 1.
  var inListIndex = 0
  contentList.forEach {
    if (it.isAd() || it.isExplore()) {
      it.inListIndex = inListIndex++
    } else {
      // A row whose paging items were never collected counts as empty, the same as one with no
      // items.
      if (it.isLazyPagingItemsInitialized() && hasItems(it.lazyPagingItemCount)) {
        it.inListIndex = inListIndex++
      } else {
        it.inListIndex = -1
      }
    }
  }
  // Clearing the flag means the next renumber waits for CheckItemVisibility to set it again.
  viewModel.listVisibilityChanged = false
}

@Composable
fun ShowQuizListInternal(viewModel : BaseContentBrowseViewModel) {
  if (viewModel.isLazyListStateInitialized().not()) {
    viewModel.lazyListState = rememberLazyListState()
  }
  // The quiz list reads its cards from the model's packs flow, not from the rows' paging items.
  val quizzes = viewModel.packs.collectAsLazyPagingItems()
  LazyColumn(modifier = Modifier
    .fillMaxSize()
    .background(MaterialTheme.colorScheme.background),
    state = viewModel.lazyListState,
    contentPadding = PaddingValues(top = 5.dp, bottom = Constants.CARD_CELL_HEIGHT + 5.dp),
  ) {
    // Only the first row of contentList is shown, as a lead item above the quizzes; an empty list
    // shows none.
    viewModel.contentList.firstOrNull()?.also { item ->
      item {
        // QuizAdItem returns a function that is invoked at once with this item scope;
        // QuizPagedItem below is used the same way with the index.
        QuizAdItem(item, viewModel)(this)
      }
    }
    items(quizzes.itemCount, itemContent = { index ->
      QuizPagedItem(quizzes, viewModel)(this, index)
    })
  }
}

@Composable
fun ShowQuizHeader(
  viewModel: BaseContentBrowseViewModel,
  quiz: PackSourceItem
) {
  Row(verticalAlignment = Alignment.Top) {
    // When row headers are off, the Row is still composed but stays empty.
    if (viewModel.showRowHeaders) {
      CommonHeaderTextWithUnderscore(text = quiz.content.packResponse.name.uppercase())
    }
  }
}

@Composable
fun ShowContentHeader(
  viewModel : IDisplayVerticalListOfContentLists,
  lazyFeedItems : ILazyPagingItems<ISourceItem>,
  browseRowContent : ContentDetailRowContent
) {
  // The header is hidden for empty rows, so it disappears together with the row's cards.
  if (hasItems(lazyFeedItems.lazyPagingItemCount) && viewModel.showRowHeaders) {
    Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp)) {
      // The whole header is clickable only when a link action exists, and the chevron button calls
      // the same action.
      Row(modifier = Modifier
        .clickable(
          enabled = browseRowContent.headerLinkAction != null,
          onClick = {
            browseRowContent.headerLinkAction?.invoke()
          }), verticalAlignment = Alignment.Top) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
          CommonHeaderTextWithUnderscore(text = browseRowContent.category.title.uppercase())
        }
        // The link button appears when the icon flag is set or the link text is not blank; the
        // text is shown lowercased.
        if (browseRowContent.showHeaderLinkIcon || browseRowContent.headerLinkText.isNotBlank()) {
          IconTextButton(
            modifier = Modifier.height(IntrinsicSize.Min),
            imageVector = Icons.Default.ChevronRight,
            onClick = {
              browseRowContent.headerLinkAction?.invoke()
            },
            textValue = browseRowContent.headerLinkText.lowercase(),
            paddingValues = PaddingValues(0.dp),
            textColor = MaterialTheme.colorScheme.onSecondary,
            iconTintColor = MaterialTheme.colorScheme.onSecondary,
            minWidth = 1.dp,
            minHeight = 1.dp)
        }
      }
    }
  }
}

@Composable
fun ShowContent(
  viewModel : IDisplayVerticalListOfContentLists,
  viewModelContentDisplay : IDisplayContent,
  assets : ISuppliesAdditionalAssets? = null,
  stringResourceProvider : IStringResourceProvider,
  loggedInUserProvider : ILoggedInUserProvider,
  lazyFeedItems : ILazyPagingItems<ISourceItem>,
  rowLazyListState : LazyListState,
  index : Int,
  displayLocation : IDisplayLocation.DisplayLocation
) {
  // Empty rows compose nothing, which keeps zero-height strips out of the list.
  if (hasItems(lazyFeedItems.lazyPagingItemCount)) {
    LazyRow(modifier = Modifier
      .fillMaxSize()
      .defaultMinSize(minHeight = 1.dp),
      state = rowLazyListState, contentPadding = PaddingValues(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)) {
      // index is the row's position in the outer list and contentIndex is the card's position
      // within the strip; both are passed to ContentCardItem.
      itemsIndexed(items = lazyFeedItems.lazyPagingItems, itemContent = { contentIndex, item ->
        ContentCardItem(index, viewModel, viewModelContentDisplay, displayLocation, assets,
          stringResourceProvider, loggedInUserProvider)(this, contentIndex, item)
      })
    }
  }
}

/**
 * Not composable, so it can be called from LazyListScope builders as well as from composables; the
 * flag it sets is cleared again by indexItemsInList.
 */
fun CheckItemVisibility(viewModel: IDisplayVerticalListOfContentLists, item: ContentDetailRowContent) {
  if (item.isLazyPagingItemsInitialized() && hasItems(item.lazyPagingItemCount) && item.inListIndex < 0) {
    viewModel.listVisibilityChanged = true
  }
}
