/*
 * Renders a paged, selectable list of users under a search-and-filter bar. UserSelectionList
 * stores the list scroll state and the collected paging items on the view model, then emits one
 * SelectableUserRow for each loaded item. Each row keeps a local checked flag, seeded from the
 * view model and written back to it whenever the checkbox changes.
 */
package com.altazo.views.ui.user.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.theme.templates.views.userselection.UserSelectionTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.utility.RetryFailedLoads

@Composable
fun UserSelectionList(viewModel: UserSelectionViewModel) {
    val template: UserSelectionTemplate = LocalThemeTemplate.current.userSelectionTemplate()

    // A list state is created only while the view model has none, so a state it already holds is
    // reused rather than replaced.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()
    // This is reassigned on every recomposition, so the view model always holds the paging items
    // collected from its current users flow.
    viewModel.lazyPagingItems = viewModel.users.collectAsLazyPagingItems()
    val lazyPagingItems = viewModel.lazyPagingItems

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda refreshes each filterable from the view model first, and only then
        // sets showFilter to true.
        SearchBarAndFilter(viewModel = viewModel) {
            //Filter
            viewModel.filterables.forEach { it.updateFilter(viewModel) }
            viewModel.showFilter = true
        }

        Surface(
            color = template.userSelectionSurfaceColor
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
            ) {
                // Reading lazyPagingItems[index] lets paging fetch further pages as rows are
                // reached. A null entry is a placeholder that is not yet loaded, and it renders no
                // row.
                items(lazyPagingItems.itemCount) { index ->
                    val user = lazyPagingItems[index]

                    if (user != null)
                        SelectableUserRow(viewModel = viewModel, user = user)
                }
            }



            // This gets the same paging items that the list above reads from.
            RetryFailedLoads(lazyPagingItems)
        }

    }
}

@Composable
fun SelectableUserRow(viewModel: UserSelectionViewModel, user: User) {
    // Selection is read from the view model when this row first composes or shows another user;
    // after that the checkbox callback keeps the local state and the view model in step.
    val state = remember(user) { mutableStateOf(viewModel.isUserSelected(user)) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleCheckbox(
            modifier = Modifier
                .size(40.dp)
                .padding(5.dp),
            checked = state.value,
            onCheckedChange = { isChecked ->
                state.value = isChecked
                viewModel.selectUser(user, isChecked)
            }
        )

        // onClick is null when allowUserRowClick is false. When it is set, the id argument is
        // ignored and user.id goes to toProfile.
        UserRow(accountId = user.id,
            photoUrl = user.photoUrl,
            userName = user.fullname(),
            userHandle = user.handle,
            iconHeight = 60.dp,
            onClick = if (viewModel.allowUserRowClick)
                { id ->
                    viewModel.navigationSetting.toProfile(user.id)
                }
            else
                null)
    }
}
