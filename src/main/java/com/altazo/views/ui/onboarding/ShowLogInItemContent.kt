/*
 * Renders the login form as one item of a lazy list: an email field, a password field, a
 * forgot-password link, a submit button and a button that switches to sign-up.
 * ShowLogInItemContent is itself a composable function type over LazyItemScope, so an instance can
 * be passed wherever item content is expected. Input text, error flags, the submit label state and
 * every click handler come from IEmailAndPhoneEntryViewModel. The only state held here is a
 * remembered border color for each field. Focus moves from email to password through the
 * keyboard's Next action, and Done on the password field clears focus.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.InputTextField
import com.altazo.app_default_views.R

/**
 * The three constructor values stay fixed for the life of the instance, while viewModel is read
 * again on each composition of invoke. inputShape is used both as the field shape and as the
 * border shape, so the outline follows the field's corners.
 */
internal class ShowLogInItemContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val inputShape: Shape,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {


    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            // Holds the heading and both fields. The two FocusRequesters come from a single
            // createRefs call inside remember, so the same pair survives recomposition and the
            // email field's focusProperties can keep pointing at the password requester.
            // emailChanged() and passwordChanged() are called during each composition, and the
            // handlers they return become onValueChanged. Each Box remembers its own fillColor,
            // which starts at outlineVariant. onFocusChange switches it to outline on focus and
            // back on blur, so only the focused field shows the darker border. remember has no
            // key, so after a theme change the starting color stays stale until that field's focus
            // changes and assigns one of the current colors.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
                content = {
                    val focusManager = LocalFocusManager.current
                    val (emailRequester, passwordRequester) = remember { FocusRequester.createRefs() }
                    val padding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
                    val defFillColor = MaterialTheme.colorScheme.outlineVariant
                    val focusFillColor = MaterialTheme.colorScheme.outline
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.enter_email_and_password),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier,
                        content = {
                            val fillColor = remember { mutableStateOf(Color(defFillColor.value)) }
                            InputTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(padding)
                                    .border(1.dp, fillColor.value, inputShape),
                                currentInput = viewModel.emailAddress,
                                onValueChanged = viewModel.emailChanged(),
                                isError = viewModel.emailError,
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Next,
                                labelString = stringResource(R.string.email),
                                shape = inputShape,
                                focusRequester = emailRequester,
                                focusProperties = { next = passwordRequester },
                                onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                                onFocusChange = {
                                    fillColor.value =
                                        if (it.isFocused) focusFillColor else defFillColor
                                }
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier,
                        content = {
                            val fillColor = remember { mutableStateOf(Color(defFillColor.value)) }
                            InputTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(padding)
                                    .border(1.dp, fillColor.value, inputShape),
                                currentInput = viewModel.password,
                                onValueChanged = viewModel.passwordChanged(),
                                isError = viewModel.passwordError,
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done,
                                labelString = stringResource(R.string.password),
                                shape = inputShape,
                                focusRequester = passwordRequester,
                                focusProperties = {},
                                onDoneFocus = { focusManager.clearFocus() },
                                onFocusChange = {
                                    fillColor.value =
                                        if (it.isFocused) focusFillColor else defFillColor
                                }
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                })

            // Sets the gap between the field column and the forgot-password link.
            Spacer(modifier = Modifier.height(15.dp))
            // Centers the forgot-password TextButton across the full width. Its click passes the
            // constructor's context to onClickForgotPassword, and the underline on the label is
            // the only styling that marks it as a link.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
                content = {

                    TextButton(
                        onClick = { viewModel.onClickForgotPassword(context) },
                        modifier = Modifier,
                        content = {

                            Text(
                                text = stringResource(R.string.forgot_password),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall.copy(
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        }
                    )
                }
            )

            // Sets the gap between the forgot-password link and the cross-faded submit button.
            Spacer(modifier = Modifier.height(15.dp))

            // nextButtonState picks the label through nextButtonText, so changing it cross-fades
            // between the button labels. The click always goes to onSubmitCredentials, whatever label is
            // showing.
            Crossfade(
                targetState = viewModel.nextButtonState,
                content = { textId ->
                    val themeTemplate = LocalThemeTemplate.current
                    GenericsTemplate.GenericPillStartLoadingBtn(
                        modifier = Modifier
                            .padding(top = 0.dp, bottom = 0.dp)
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.outline,
                                shape = RoundedCornerShape(50.dp)
                            ),
                        shape = RoundedCornerShape(50.dp),
                        background = null,
                        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                        buttonText = viewModel.nextButtonText(textId),
                        progressIndicatorColor = MaterialTheme.colorScheme.onPrimary,
                        progressIndicatorBackgroundColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .8f),
                        textStyle = themeTemplate.genericsTemplate().genericButtonContentTextStyle,
                        onClick = { viewModel.onSubmitCredentials(context) }
                    )
                }
            )

            // Sets the gap between the submit button and the sign-up switch button.
            Spacer(modifier = Modifier.height(15.dp))
            // Builds the label by joining the two strings with one space through "%s %s". For
            // example, "Don't have an account?" and "Sign up" become "Don't have an account? Sign
            // up". Text style and shape come from the current theme template, while the colors use
            // primaryContainer for both fill and border, so the border blends into the fill.
            // onClickSwitch() is called during composition and its returned handler becomes
            // onClick.
            GenericPillButtonWithText(
                modifier = Modifier.padding(vertical = 5.dp),
                text = String.format(
                    "%s %s",
                    stringResource(R.string.dont_have_an_account),
                    stringResource(R.string.sign_up)
                ),
                insideColor = MaterialTheme.colorScheme.primaryContainer,
                borderColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                textStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = viewModel.onClickSwitch()
            )
            // Trailing space at the bottom of the item, keeping the sign-up button clear of
            // whatever the list places after this item.
            Spacer(modifier = Modifier.height(32.dp))
        }

    }
}
