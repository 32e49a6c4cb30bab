/*
 * Wraps the Plaid Link activity contract for Jetpack Compose. The overload without a token
 * registers a remembered launcher whose callback, when log is true, writes success or exit details
 * to LogCat and then passes every result to onResult. The token overload builds on that launcher
 * and returns a plain lambda that turns the link token into a Plaid session and launches it. Both
 * overloads must be called during composition.
 */
package com.altazo.app_common.plaid

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.PlaidSession
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResult
import com.plaid.link.result.LinkSuccess
import com.altazo.sdk.helpers.LogCat

private const val TAG = "Plaid:Utility"

@Composable
fun createPlaidActivityLaunchContract(
    log: Boolean = false,
    token: String,
    onResult: (LinkResult) -> Unit
): () -> Unit {
    // Delegates to the overload below, so logging and result delivery are defined in one place.
    val activityLaunchContract = createPlaidActivityLaunchContract(log, onResult)
    // The context is read here because the returned lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Launching is skipped while no link token is available
    return {
        if (token.isNotBlank()) {
            // The token is wrapped in a LinkTokenConfiguration, and createPlaidLinkSession turns
            // it into the PlaidSession input that the OpenPlaidLink contract expects.
            val contractParameter = LinkTokenConfiguration.Builder().token(token).build()
            activityLaunchContract.launch(Plaid.createPlaidLinkSession(context, contractParameter))
        }
    }
}

@Composable
fun createPlaidActivityLaunchContract(
    log: Boolean = false,
    onResult: (LinkResult) -> Unit
): ManagedActivityResultLauncher<PlaidSession, LinkResult> {
    // rememberLauncherForActivityResult keeps the same registration across recompositions, and
    // OpenPlaidLink maps a PlaidSession input to a LinkResult output.
    val activityLaunchContract =
        rememberLauncherForActivityResult(OpenPlaidLink()) { result ->
            when (result) {
                is LinkSuccess -> {
                    if (log) {
                        LogCat.d(TAG, "Plaid Link Success")
                    }
                    val metadata = result.metadata
                    // One log line is written per linked account, and only when log is true.
                    metadata.accounts.forEach { account ->
                        val accountId = account.id
                        val name = account.name
                        val mask = account.mask
                        val subType = account.subtype
                        if (log) {
                            LogCat.d(TAG, "Account, Name: $name Mask: $mask subType: $subType")
                        }
                    }
                    val institutionID = metadata.institution?.id
                    val institutionName = metadata.institution?.name
                    if (log) {
                        LogCat.d(
                            TAG,
                            "Public Token: [redacted], InstitutionName: $institutionName"
                        )
                    }
                }

                is LinkExit -> {
                    if (log) {
                        LogCat.w(TAG, "Plaid Link Exit")
                    }
                    // The exit error may be null, in which case only the exit line and the
                    // metadata line are logged.
                    result.error?.let {
                        val errorCode = it.errorCode
                        val errorMessage = it.errorMessage
                        val displayMessage = it.displayMessage
                        if (log) {
                            LogCat.w(
                                TAG,
                                "Error Code: $errorCode, Message: $errorMessage, Display: $displayMessage"
                            )
                        }
                    }
                    result.metadata.let {
                        val errInstitutionID = it.institution?.id
                        val errInstitutionName = it.institution?.name
                        val linkSessionID = it.linkSessionId
                        val requestID = it.requestId
                        if (log) {
                            LogCat.w(
                                TAG,
                                "InstitutionName: $errInstitutionName, linkSessionId: $linkSessionID, requestId: $requestID"
                            )
                        }
                    }
                }
            }
            // onResult runs after the when for every result, success or exit, whether or not
            // logging is on.
            onResult(result)
        }
    return activityLaunchContract
}
