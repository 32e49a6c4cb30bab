/*
 * Builds the quiz screen in Compose around a Hilt-provided QuizQuestionViewModel. QuizQuestionView
 * hands the view model its navigation settings and draws the content. It then reads the view
 * model's flags during composition to show alert dialogs and a progress indicator, and to play the
 * right and wrong answer sounds; it clears the dialog and sound flags itself.
 * QuizQuestionViewContent installs the app bar back action and fills a LazyColumn from the view
 * model's state: cover, title and start button before the quiz, then timer, points, question, hint
 * button and one row per answer while playing. The private item functions wrap the public Show*
 * pieces so each list row stays small.
 */
package com.altazo.views.ui.quiz

import android.media.MediaPlayer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.hintButtonBorderColor
import com.altazo.common.compose.ui.theme.quizStartButtonColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun QuizQuestionView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    val viewModel: QuizQuestionViewModel = hiltViewModel()
    // This is assigned on every composition, so the view model holds these settings before
    // appBarAnimatedContent's back icon calls navigationSettings.onBack().
    viewModel.navigationSettings = navigationSettings

    val mContext = LocalContext.current

    QuizQuestionViewContent(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )

    // Both button labels are passed as null here, and all three callbacks clear the flag and then
    // hide the dialog, so any way of leaving it ends the state.
    if (viewModel.showDoesntHaveEnoughDialog) {
        Utility.showBasicAlertDialog(
            mContext,
            "",
            stringResource(R.string.hint_not_enough_tickets),
            null,
            { // if button1 is clicked
                viewModel.showDoesntHaveEnoughDialog = false
                Utility.hideBasicAlertDialog(mContext)
            },
            null, {// if button2 is clicked
                viewModel.showDoesntHaveEnoughDialog = false
                Utility.hideBasicAlertDialog(mContext)
            },
            {
                viewModel.showDoesntHaveEnoughDialog = false
                Utility.hideBasicAlertDialog(mContext)
            } // if dialog cancel is clicked
        )
    }

    // Only the first button uses the hint, and it clears the flag and hides the dialog before
    // calling useHint; the second button and the cancel path only clear and hide.
    if (viewModel.showUseHintDialog) {
        Utility.showBasicAlertDialog(
            mContext,
            "",
            stringResource(R.string.hint_are_you_sure),
            stringResource(R.string.ok),
            { // if button1 is clicked

                viewModel.showUseHintDialog = false
                Utility.hideBasicAlertDialog(mContext)
                viewModel.useHint()
            },
            stringResource(R.string.cancel), {// if button2 is clicked
                viewModel.showUseHintDialog = false
                Utility.hideBasicAlertDialog(mContext)
            },
            {
                viewModel.showUseHintDialog = false
                Utility.hideBasicAlertDialog(mContext)
            } // if dialog cancel is clicked
        )
    }

    // The else branch runs on every composition where showLoading is false, so the progress
    // indicator is hidden once the flag turns off and this view recomposes.
    if (viewModel.showLoading) {
        Utility.showIndeterminateProgress(mContext, "")
    } else {
        Utility.hideIndeterminateProgress(mContext)
    }

    // The player is built once per composition of this view and released when it leaves.
    val correctSound = remember(mContext) { MediaPlayer.create(mContext, R.raw.right_answer) }
    // Keying on the player means a new context makes remember build a new player, and the effect
    // releases the old one before it is dropped.
    DisposableEffect(correctSound) { onDispose { correctSound.release() } }
    // This runs on each composition but only sets the same value again.
    correctSound.isLooping = false//not to loop
    // The flag is cleared before start(), so the recomposition caused by clearing it finds it
    // false and does not start the sound a second time.
    if (viewModel.playCorrectAnswerAudio) {
        viewModel.playCorrectAnswerAudio = false
        correctSound.start()
    }

    // Same pattern as the correct-answer sound: built once and released on leave, played at most
    // once per flag set.
    val wrongSound = remember(mContext) { MediaPlayer.create(mContext, R.raw.wrong_answer) }
    // The release works the same way as for correctSound, keyed on this player.
    DisposableEffect(wrongSound) { onDispose { wrongSound.release() } }
    wrongSound.isLooping = false//not to loop
    if (viewModel.playWrongAnswerAudio) {
        viewModel.playWrongAnswerAudio = false
        wrongSound.start()
    }

}

/**
 * With a null appBarComposer, AssignAppBar does nothing and only the list is drawn, so this can be
 * used without an app bar.
 */
@Composable
fun QuizQuestionViewContent(
    viewModel: QuizQuestionViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(
        viewModel,
        appBarComposer
    )
    // The items are declared again from viewModel.state on each composition, so a state change
    // swaps the whole set of rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This top spacer is added in every state, before the state-specific rows.
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Any state other than NotStarted and Playing falls to the else branch and shows only the
        // top spacer.
        when (viewModel.state) {
            QuizQuestionViewModel.State.NotStarted -> {
                item {
                    notStartedItem1(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    notStartedItem2(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    notStartedItem3(viewModel)
                }
            }

            QuizQuestionViewModel.State.Playing -> {
                item {
                    playingItem1(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    playingItem2(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    playingItem3(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // One row is made per answer, and each row gets its index into this list; a
                // question with no answers adds no answer rows.
                val answers = viewModel.currentQuestion.answers
                // A class can't stand as a composable function value, so its composable invoke is called here.
                items(answers.size) { QuizAnswerItemContent(answers, viewModel).invoke(this, it) }
            }

            else -> {}
        }
    }

}

/**
 * Sets leftActions on the composer to a back icon that AnimatedVisibility shows in every state
 * except Playing, so the back action slides out when the quiz starts and returns if the state
 * leaves Playing.
 */
@Composable
private fun AssignAppBar(
    viewModel: QuizQuestionViewModel,
    appBarComposer: AppBarComposer?
) {
    appBarComposer?.apply {
        leftActions = {
            AnimatedVisibility(viewModel.state != QuizQuestionViewModel.State.Playing) {
                appBarAnimatedContent(viewModel)
            }
        }
    }
}

/**
 * Shows the quiz's own cover in a full-width row fixed at 250dp tall; ContentScale.Fit scales the
 * whole image to fit inside that box, so parts of the box may stay empty.
 */
@Composable
fun ShowQuizQuestionCoverImage(
    content: Content
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The request is rebuilt on each composition from content.coverImageSafe and crossfades
        // when the image loads.
        val requester = ImageRequest.Builder(LocalContext.current).data(content.coverImageSafe)
            .crossfade(true).build()
        AsyncImage(
            model = requester,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                ,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Same layout as the quiz cover, but the image comes from viewModel.getQuestionCoverImageSafe(),
 * so it follows whatever question the view model currently holds.
 */
@Composable
fun ShowQuestionCoverImage(
    viewModel: QuizQuestionViewModel
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        val requester = ImageRequest.Builder(LocalContext.current).data(viewModel.getQuestionCoverImageSafe())
            .crossfade(true).build()
        AsyncImage(
            model = requester,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
            ,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Shows the quiz title centered at 24sp across the full width, in the theme's content color.
 */
@Composable
fun ShowQuizQuestionTitle(
    content: Content,
){
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = content.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
        )
    }

}

/**
 * Shows the start label in upper case; clicking it calls startQuiz().
 */
@Composable
fun ShowQuizQuestionStartButton(
    viewModel: QuizQuestionViewModel
){
    // This local has the same value as quizStartButtonColor, so border and fill match.
    val startButtonColor = quizStartButtonColor
    GenericPillButtonWithText(
        text = stringResource(R.string.start).uppercase(),
        borderColor = quizStartButtonColor,
        insideColor = startButtonColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        contentPadding = PaddingValues(
            horizontal = 20.dp
        ),
        onClick = {
            viewModel.startQuiz()
        }
    )
}

/**
 * The caller's modifier comes first and 10dp of side padding is added after it; one line at most,
 * aligned to the start.
 */
@Composable
fun ShowQuizTimer(
    modifier: Modifier = Modifier,
    quizTimeTaken: String
){
    Text(
        text = quizTimeTaken,
        modifier = modifier
            .then(
                Modifier
                    .padding(
                        horizontal = 10.dp
                    )
            ),
        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        maxLines = 1
    )
}

/**
 * Bold, centered and 24sp, with no line limit, so long questions wrap over several lines.
 */
@Composable
fun ShowQuestionText(
    modifier: Modifier = Modifier,
    currentQuestion: QuizQuestionWrapper
){
    Text(
        text = currentQuestion.questionText,
        modifier = modifier
            .then(
                Modifier
                    .padding(
                        horizontal = 10.dp
                    )
            ),
        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * Formats pointsEarned through the format_quiz_points resource; end alignment puts it at the right
 * edge of its half of playingItem1's row.
 */
@Composable
fun ShowQuizPoints(
    modifier: Modifier = Modifier,
    viewModel: QuizQuestionViewModel
){
    Text(
        text = stringResource(R.string.format_quiz_points, viewModel.pointsEarned),
        modifier = modifier
            .then(
                Modifier
                    .padding(
                        horizontal = 10.dp
                    )
            ),
        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        fontSize = 14.sp,
        textAlign = TextAlign.End,
        maxLines = 1
    )
}

/**
 * Clicking only calls onClickedHintButton(); the hint dialogs are drawn by QuizQuestionView from
 * the view model's flags.
 */
@Composable
fun ShowHintButton(
    viewModel: QuizQuestionViewModel
){
    GenericPillButtonWithText(
        text = stringResource(R.string.need_a_hint),
        borderColor = hintButtonBorderColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
        onClick = {
            viewModel.onClickedHintButton()
        }
    )
}

/**
 * Before the quiz starts: the quiz cover image.
 */
@Composable
private fun notStartedItem1(viewModel: QuizQuestionViewModel) {
    ShowQuizQuestionCoverImage(content = viewModel.content)
}

/**
 * Before the quiz starts: the quiz title.
 */
@Composable
private fun notStartedItem2(viewModel: QuizQuestionViewModel) {
    ShowQuizQuestionTitle(content = viewModel.content)
}

/**
 * Before the quiz starts: the start button.
 */
@Composable
private fun notStartedItem3(viewModel: QuizQuestionViewModel) {
    ShowQuizQuestionStartButton(viewModel = viewModel)
}

/**
 * While playing: the elapsed time on the left and the points on the right.
 */
@Composable
private fun playingItem1(viewModel: QuizQuestionViewModel) {
    // Timer and points both take weight 1f, so they split the width equally; on a 360dp row each
    // gets 180dp, timer on the left and points on the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShowQuizTimer(modifier = Modifier.weight(1f), quizTimeTaken = viewModel.quizTimeTaken)
        ShowQuizPoints(modifier = Modifier.weight(1f), viewModel = viewModel)
    }
}

/**
 * While playing: the current question's cover image.
 */
@Composable
private fun playingItem2(viewModel: QuizQuestionViewModel) {
    ShowQuestionCoverImage(viewModel = viewModel)
}

/**
 * While playing: the question text, then the hint button.
 */
@Composable
private fun playingItem3(viewModel: QuizQuestionViewModel) {
    // Centers the question text and the hint button under it, with 20dp between them.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        ShowQuestionText(currentQuestion = viewModel.currentQuestion)
        Spacer(modifier = Modifier.height(20.dp))
        ShowHintButton(viewModel = viewModel)
    }
}

/**
 * The app bar's back action, shown while the quiz is not being played.
 */
@Composable
private fun appBarAnimatedContent(viewModel: QuizQuestionViewModel) {
    // The back action goes through the navigation settings that QuizQuestionView assigns on every
    // composition.
    backNavigationIcon {
        viewModel.navigationSettings.onBack()
    }
}
