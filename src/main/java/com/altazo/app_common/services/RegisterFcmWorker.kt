/*
 * Registers this device's Firebase Cloud Messaging token for one account as a WorkManager job.
 * doWork reads accountId from the input data, asks Firebase for the token, then blocks on the
 * shared outcome deferred until the token callback or the server coroutine completes it. The
 * settings data store records each result: a cleared token when Firebase fails, the sent token
 * when the server accepts it. A true outcome gives success and a false one gives a retry.
 */
package com.altazo.app_common.services

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.altazo.app_common.Utility
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.sdk.helpers.LogCat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RegisterFcmWorker @AssistedInject constructor(@Assisted context: Context,
                                                    @Assisted params: WorkerParameters,
                                                    val application: Application,
                                                    val notificationRepository: NotificationRepository) :
        Worker(context, params) {

    companion object {
        val TAG: String = RegisterFcmWorker::class.java.simpleName
    }

    /**
     * -1 is the default when the input data has no accountId; doWork rejects it with a plain
     * failure rather than a retry.
     */
    var accountId = params.inputData.getLong("accountId", -1)

    private val job = SupervisorJob()
    /**
     * Coroutines run on the main dispatcher, and the supervisor job keeps one failing child from
     * cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Only the first complete call takes effect, so a later complete(false) cannot overwrite an
     * earlier true.
     */
    private val outcome = CompletableDeferred<Boolean>()

    override fun doWork(): Result {
        if (accountId == -1L) {
            Log.d(TAG, "Not registering fcm token, accountId is invalid")
            return Result.failure()
        }

        try {
            // The listener runs asynchronously, so doWork goes on to block on outcome below.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "FirebaseMessaging.getInstance().getToken() failed", task.exception)

                    scope.launch {
                        Utility.getSettingsDataStore(application).updateData {
                            it.toBuilder().apply {
                                sentFcmToken = false
                                fcmToken = ""
                            }.build()
                        }
                    }
                    // Completes without waiting for the data store write launched above.
                    outcome.complete(false)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                Log.d(TAG, "FCM token received")

                sendRegistrationToServer(application, token)
            }

        } catch (e: Exception) {
            LogCat.e(TAG, "Exception thrown when registering Firebase instance id", e)
            return Result.failure()
        }

        // The Result waits for the token and the server call; failures inside the callback ask
        // for a retry.
        return if (runBlocking { outcome.await() }) Result.success() else Result.retry()
    }

    private fun sendRegistrationToServer(context: Context, token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer()")

        // The outer job finishes only after its child launch, so on success true is already set
        // before invokeOnCompletion runs; a false registration or a thrown exception leaves false
        // as the result.
        scope.launch {
            val setToken = notificationRepository.registerNotificationToken(accountId, token)
            if (setToken) {
                Log.d(TAG, "successfully registered new fcm token")
                launch {
                    Utility.getSettingsDataStore(context).updateData {
                        it.toBuilder().apply {
                            sentFcmToken = true
                            fcmToken = token
                        }.build()
                    }
                    outcome.complete(true)
                }
            } else {
                Log.d(TAG, "failed to register new fcm token")
            }
        }.invokeOnCompletion { outcome.complete(false) }
    }
}
