/*
 * Builds the Compose screen shown after a quiz level ends, from a GameResults value and a
 * MasterNavigationSettings used for every exit. GameCompleteView hands both, plus an app bar
 * composer, to GameCompleteContent. GameCompleteContent clears the app bar, plays a win sound once
 * when the result is successful, and stacks the title, trophy, stats and up to three buttons in a
 * vertically centred lazy column. ShowTitle, ShowTrophy and ShowStats read only from GameResults.
 * The buttons act through the navigation settings: each steps back twice, and two of them then
 * open a quiz by pack and level id.
 */
package com.altazo.views.ui.quiz

import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The preview renders only the full-screen background with empty content, so none of the results
 * layout appears in it.
 */
@Preview
@Composable
fun PreviewGameCompleteView()
{
    MainFullScreenImageBackground(content = {
    })
}

/**
 * Forwards to GameCompleteContent with a non-null app bar composer, so the app bar is always
 * cleared when the screen is entered through here.
 */
@Composable
fun GameCompleteView(
    navigationSettings: MasterNavigationSettings,
    gameResults: GameResults,
    appBarComposer: AppBarComposer
)
{
    GameCompleteContent(
        navigationSettings,
        gameResults,
        appBarComposer
    )
}

////////////////////////////////////////////////////////////////////
//
//          content related to the game complete view
//
////////////////////////////////////////////////////////////////////


@Composable
fun GameCompleteContent(
    navigationSettings: MasterNavigationSettings,
    gameResults: GameResults,
    appBarComposer: AppBarComposer? = null
)
{
    // With enabled set to false, this handler never intercepts the system back press, so back
    // behaves as the surrounding navigation defines.
    BackHandler(false){

    }

    val context = LocalContext.current
    // The constant key makes the effect start once when this content enters composition and not
    // again on recomposition, so the sound does not replay as the list redraws.
    LaunchedEffect("winner audio") {
        if(gameResults.successful)
        {
            // play this audio once
            val mediaPlayer = MediaPlayer.create(context, R.raw.win_level);
            mediaPlayer.isLooping = false
            // Releasing the player in the completion listener frees it after its single play,
            // since no reference to it is kept anywhere else.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
    }

    // Runs on every composition. With a null composer, which is the default for
    // GameCompleteContent, the three assignments are skipped.
    AssignAppBar(appBarComposer)

    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // Center arrangement groups the items in the middle of the screen when they fit. The 2 dp
        // spacers separate the sections, and the 16 dp spacer sets the play again button apart
        // from the others.
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            item {
                ShowTitle(gameResults)
            }
            item {
                Spacer(modifier = Modifier.height(2.dp))
            }
            item {
                ShowTrophy(gameResults)
            }
            item {
                Spacer(modifier = Modifier.height(2.dp))
            }
            item {
                ShowStats(navigationSettings, gameResults)
            }
            item {
                Spacer(modifier = Modifier.height(2.dp))
            }
            item {
                // Both ids must be present and positive. For example, nextPackId 3 with
                // nextLevelId 0 gives false, and the next level button is not shown.
                val nextLevelAvailable = (gameResults.nextPackId != null && gameResults.nextPackId!! > 0)
                        && (gameResults.nextLevelId != null && gameResults.nextLevelId!! > 0)

                // The colours and the click are also tied to nextLevelAvailable, so if it turns
                // false the button goes transparent and does nothing while the exit animation
                // runs.
                AnimatedVisibility(visible = nextLevelAvailable){
                    GenericPillButtonWithText(
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                        text = stringResource(id = R.string.next_level),
                        insideColor = if(nextLevelAvailable) Color(0xFF21B7D5) else Color.Transparent,
                        borderColor = if(nextLevelAvailable) Color(0xFF21B7D5) else Color.Transparent,
                        contentColor = if(nextLevelAvailable) LocalThemeTemplate.current.genericsTemplate().genericContentColor else Color.Transparent,
                        onClick = {
                            if(nextLevelAvailable)
                            {
                                // call back twice to get back to the quiz view again
                                navigationSettings.onBack()
                                navigationSettings.onBack()
                                // Both back steps run before this call, so the next pack and level
                                // are opened from where those steps land rather than on top of
                                // this view.
                                navigationSettings.toQuizById(gameResults.nextPackId!!, gameResults.nextLevelId!!)
                            }
                        }
                    )
                }
            }
            item {
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.quiz_home),
                    insideColor = Color(0xFF3A81D9),
                    borderColor = Color(0xFF3A81D9),
                    onClick = {
                        // call back twice to get back to the quiz view again
                        navigationSettings.onBack()
                        navigationSettings.onBack()
                    }
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                // Replays the same pack and level taken from GameResults, after the same two back
                // steps used by the other buttons.
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.play_again),
                    insideColor = Color(0xFF41A696),
                    borderColor = Color(0xFF41A696),
                    onClick = {
                        // call back twice to get back to the quiz view again
                        navigationSettings.onBack()
                        navigationSettings.onBack()
                        navigationSettings.toQuizById(gameResults.packId, gameResults.levelId)
                    }
                )
            }
        }
    }
}

@Composable
private fun AssignAppBar(appBarComposer: AppBarComposer?) {
    // Each slot is set to the AppBarComposer empty values, leaving the bar with no actions and no
    // title on this screen.
    appBarComposer?.leftActions = AppBarComposer.emptyAction
    appBarComposer?.title = AppBarComposer.emptyTitle
    appBarComposer?.rightActions = AppBarComposer.emptyAction

}

@Composable
fun ShowStats(
    navigationSettings: MasterNavigationSettings,
    gameResults: GameResults
) {
    // show point, tickets, and rank
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
        // Each of the three cells has weight 1, so each takes a third of the row width. The top
        // text is the number and the bottom text is its 11 sp label.
        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = gameResults.pointsEarned.toString(),
            textBottomValue = stringResource(id = R.string.points_earned),
            textBottomSize = 11.sp
        )
        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = gameResults.ticketsEarned.toString(),
            textBottomValue = stringResource(id = R.string.tickets_earned),
            textBottomSize = 11.sp
        )
        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = "0",
            textBottomValue = stringResource(id = R.string.ranking),
            textBottomSize = 11.sp
        )
    }
}

@Composable
fun ShowTrophy(
    gameResults: GameResults,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
        // Only 2 and 3 stars pick silver and gold. Any other count, such as 0, 1 or 4, falls
        // through to the bronze trophy.
        val imageId = when (gameResults.stars) {
            2 -> R.drawable.icn_silver_quiz_complete_trophy
            3 -> R.drawable.icn_gold_quiz_complete_trophy
            else -> R.drawable.icn_bronze_quiz_complete_trophy
        }

        Image(
            painter = painterResource(id = imageId),
            contentDescription = "trophy image"
        )
    }
}

@Composable
fun ShowTitle(
    gameResults: GameResults
) {
    // get the title setup correctly
    val textTitle =
        if (gameResults.successful) stringResource(
            id = R.string.level_complete
        ) else stringResource(id = R.string.level_complete)

    // Shows the title as a single centred line at 24 sp in the theme's generic content colour.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
        Text(
            text = textTitle,
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fontSize = 24.sp
        )
    }
}

////////////////////////////////////////////////////////////////////
//
//          END content related to the game complete view
//
////////////////////////////////////////////////////////////////////
