/*
 * Emits up to three option buttons through Utility.SimpleBasicOptionsButton, each with 20dp
 * vertical padding and calling its matching callback on click. The buttons appear in a fixed
 * order: add to watchlist, create new watchlist, then favorite.
 */
package com.altazo.views.ui.episode

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility

@Composable
fun episodeOverflow(
    context: Context,
    favoriteText: String = "",
    onClickFavorite: () -> Unit = {},
    addToWatchlistText: String = "",
    onClickAddToWatchList: () -> Unit = {},
    createNewWatchlistText: String = "",
    onClickCreateNewWatchList: () -> Unit = {}
){

    // All texts default to empty, so a call that passes no text emits nothing. Whitespace-only
    // text also hides its button.
    if(addToWatchlistText.isNotBlank()){
        //add to watchlist
        Utility.SimpleBasicOptionsButton(
            Modifier.padding(
                vertical = 20.dp
            ),
            context,
            addToWatchlistText,
            onClick = { onClickAddToWatchList() }
        )
    }

    if(createNewWatchlistText.isNotBlank()){
        //create new watchlist
        Utility.SimpleBasicOptionsButton(
            Modifier.padding(
                vertical = 20.dp
            ),
            context,
            createNewWatchlistText,
            onClick = { onClickCreateNewWatchList() }
        )
    }

    // Favorite comes last even though its parameters are listed first.
    if(favoriteText.isNotBlank()){
        //favorite
        Utility.SimpleBasicOptionsButton(
            Modifier.padding(
                vertical = 20.dp
            ),
            context,
            favoriteText,
            onClick = { onClickFavorite() }
        )
    }
}
