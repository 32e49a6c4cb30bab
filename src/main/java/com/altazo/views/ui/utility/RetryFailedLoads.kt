package com.altazo.views.ui.utility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * Retries a failed load once nothing is loading, a refresh error before an append error. Each
 * failure is retried up to three times, as many as a paging source answers an empty page with an
 * error; the count starts afresh once loading succeeds.
 */
@Composable
fun RetryFailedLoads(lazyPagingItems: LazyPagingItems<*>) {
    val retried = remember { mutableStateOf(0) }
    lazyPagingItems.apply {
        LaunchedEffect(loadState.refresh, loadState.append) {
            when {
                loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading -> {
                }

                loadState.refresh is LoadState.Error || loadState.append is LoadState.Error -> {
                    if (retried.value < 3) { retried.value++; retry() }
                }

                else -> retried.value = 0
            }
        }
    }
}
