/*
 * Picks the onboarding route string before and after the terms-of-service screen.
 * beforeToSTargetRoute sends sign-ups to the ToS screen, passing on the login flag and entry
 * method. Log-ins go straight to afterToSTargetRoute, which maps each entry method to its next
 * screen.
 */
package com.altazo.views.navigation.navgraph

import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.navigation.Screen

fun beforeToSTargetRoute(isLogIn: Boolean, entryMethod: EntryMethod): String {
    return if (isLogIn) {
        afterToSTargetRoute(isLogIn, entryMethod)
    } else {
        Screen.ToS.createRoute(isLogIn, entryMethod)
    }
}

fun afterToSTargetRoute(isLogIn: Boolean, entryMethod: EntryMethod): String {
    // There is no else branch, so this when must cover every EntryMethod for the expression to
    // compile.
    return when (entryMethod) {
        EntryMethod.PHONE -> {
            Screen.PhoneEntry.createRoute(isLogIn)
        }
        EntryMethod.EMAIL -> {
            Screen.EmailEntry.createRoute(isLogIn)
        }
        EntryMethod.XIFY -> {
            Screen.XiFYEntry.createRoute(isLogIn)
        }
        // Facebook and Google pass false to Welcome whatever isLogIn is, while MIXED passes
        // isLogIn through.
        EntryMethod.FACEBOOK -> {
            Screen.Welcome.createRoute(false)
        }
        EntryMethod.GOOGLE -> {
            Screen.Welcome.createRoute(false)
        }
        EntryMethod.MIXED -> {
            Screen.Welcome.createRoute(isLogIn)
        }
        EntryMethod.GUEST -> {
            Screen.WhoAreYou.createRoute()
        }
        EntryMethod.EMAIL_AND_PHONE -> {
            Screen.EmailAndPhoneEntry.createRoute(isLogIn)
        }
    }
}
