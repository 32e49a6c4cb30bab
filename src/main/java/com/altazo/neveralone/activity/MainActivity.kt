/*
 * Single Compose activity that starts the app at the splash route and passes along any deep link
 * found in the launch intent's extras. The content draws edge to edge. The activity view model is
 * fetched inside composition and handed to the app together with a finish callback.
 */
package com.altazo.neveralone.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.neveralone.NeverAloneApp
import com.altazo.neveralone.utility.notification.checkForDeepLink
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    companion object {
        val TAG = MainActivity::class.java.simpleName
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var splashDestination: String = Screen.Splash.route
        var deepLink: String? = null
        if (intent.extras != null) {
            // checkForDeepLink yields null when the extras hold no link, which leaves deepLink
            // null.
            val intentDeepLink = intent.extras?.let { checkForDeepLink(it) }
            if (intentDeepLink != null) {
                deepLink = intentDeepLink
                LogCat.d(TAG, "Found deeplink {0} in extras", intentDeepLink)
            }
        }
        // Lets the content draw behind the status and navigation bars, so the composables must
        // handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // viewModel() returns the activity-scoped instance, so recompositions and
            // configuration changes reuse the same one.
            baseViewModel = viewModel()
            Surface {
                // Location requests are stopped before finish so they do not go on after the
                // activity closes.
                NeverAloneApp(
                    splashDestination,
                    deepLink,
                    baseViewModel,
                    finishActivity = {
                        baseViewModel.stopLocationRequest()
                        finish()
                    }
                )
            }
        }
    }

    @Deprecated(message = "deprecated", ReplaceWith("Activity Result API"))
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
