/*
 * Defines the dialog destinations of the navigation graph, each as a route name followed by query
 * arguments. routeFormat gives the pattern registered in the graph, and arguments gives the types
 * and defaults of those arguments. createRoute builds a concrete route with URI-encoded values,
 * which navigation decodes back into the arguments. The argument constants tie all three together,
 * so a name changed in one place must change in all.
 */
package com.altazo.views.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * Destinations shown as dialogs over the current screen rather than as screens. As in [Screen],
 * createRoute, routeFormat and arguments use the same argument names.
 */
sealed class Dialog(route: String): BaseScreen(route) {

    /**
     * The same six strings as [Screen.BottomAlert]; BaseBottomAlertDialogViewModel reads them from
     * its SavedStateHandle under these keys. Values are URI-encoded, so texts may hold '&' or '?'.
     */
    object BottomAlertDialog : Dialog("bottom_alert_dialog") {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_KEY = "RESULT_KEY"

        /**
         * Used when the caller gives no result key, both as createRoute's default and as the
         * argument's defaultValue. A route without RESULT_KEY therefore still yields this key.
         */
        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_TITLE={$ARG_TITLE}&" +
                    "$ARG_MESSAGE={$ARG_MESSAGE}&" +
                    "$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&" +
                    "$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&" +
                    "$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&" +
                    "$ARG_RESULT_KEY={$ARG_RESULT_KEY}"
        }

        /**
         * Every text argument has a default, so the destination still matches a route that leaves
         * any of them out.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TITLE) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_MESSAGE) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_CONFIRM_TEXT) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_NEUTRAL_TEXT) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_DISMISS_TEXT) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_RESULT_KEY) { type = NavType.StringType; defaultValue = DEFAULT_RESULT_KEY },
            )
        }

        fun createRoute(
            title: String,
            message: String,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String = DEFAULT_RESULT_KEY,
        ): String {
            // Example: createRoute("Hi", "Save & exit", "OK", "Later", "Cancel") gives
            // bottom_alert_dialog?TITLE=Hi&MESSAGE=Save%20%26%20exit&CONFIRM_TEXT=OK&NEUTRAL_TEXT=Later&DISMISS_TEXT=Cancel&RESULT_KEY=SELECTED_ACTION.
            // Without encoding, the '&' in the message would split the message into a bogus
            // argument.
            return "$route?" +
                    "$ARG_TITLE=${Uri.encode(title)}&" +
                    "$ARG_MESSAGE=${Uri.encode(message)}&" +
                    "$ARG_CONFIRM_TEXT=${Uri.encode(confirmText)}&" +
                    "$ARG_NEUTRAL_TEXT=${Uri.encode(neutralText)}&" +
                    "$ARG_DISMISS_TEXT=${Uri.encode(dismissText)}&" +
                    "$ARG_RESULT_KEY=${Uri.encode(resultKey)}"
        }

        /**
         * Declares no deep links, so no external URI maps to this dialog.
         */
        override fun deepLinks(): List<NavDeepLink> = emptyList()
    }

    /**
     * An interstitial picked by its name, the key it has in IInterstitialProvider.interstitialMap.
     */
    object GeneralInterstitial : Dialog("general_interstitial") {
        const val ARG_INTERSTITIAL_NAME = "INTERSTITIAL_NAME"

        override fun routeFormat(): String = "$route?$ARG_INTERSTITIAL_NAME={$ARG_INTERSTITIAL_NAME}"

        /**
         * The name has no default value, so routes for this dialog must supply it, as createRoute
         * does.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_INTERSTITIAL_NAME) { type = NavType.StringType },
            )
        }

        /**
         * The name is encoded so a key containing spaces or '&' survives the query string and
         * arrives unchanged as INTERSTITIAL_NAME.
         */
        fun createRoute(interstitialName: String): String {
            return "$route?$ARG_INTERSTITIAL_NAME=${Uri.encode(interstitialName)}"
        }
    }

    /**
     * The sign-up interstitial; dataSet is handed through as one string argument.
     */
    object SignupInterstial : Dialog("signup_interstitial") {
        const val ARG_DATA_SET = "DATA_SET"

        override fun routeFormat(): String = "$route?$ARG_DATA_SET={$ARG_DATA_SET}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_DATA_SET) { type = NavType.StringType },
            )
        }

        /**
         * dataSet is encoded as a whole and passed through as text; whatever structure it carries
         * is left to its reader.
         */
        fun createRoute(dataSet: String): String {
            return "$route?$ARG_DATA_SET=${Uri.encode(dataSet)}"
        }
    }
}
