// Stand-in for the `items(LazyPagingItems)` and `itemsIndexed(LazyPagingItems)` forms of LazyListScope
// that paging-compose dropped in its newer releases (none that the registry serves has them). Written
// from their callers (views/ui/members/MembersListView.kt, views/ui/content/ContentBrowseList.kt): one
// list item per paged item, read through LazyPagingItems.get so that paging loads as the list scrolls.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Adds one item per entry of [items]; [itemContent] gets null for a placeholder not loaded yet.
 */
fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(count = items.itemCount) { index ->
        itemContent(items[index])
    }
}

/**
 * Adds one item per entry of [items], handing [itemContent] the index as well.
 */
fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit
) {
    items(count = items.itemCount) { index ->
        itemContent(index, items[index])
    }
}
