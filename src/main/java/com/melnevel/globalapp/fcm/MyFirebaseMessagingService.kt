package com.melnevel.globalapp.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
            scheduleJob()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            it.body?.let { body -> sendNotification(body) }
        }
    }

    /**
     * Called when the FCM registration token is generated or updated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        // The token is pushed on every refresh, because later pushes are sent to the newest token.
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Sends the FCM registration token to the app server; failures are logged.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")


        // Launched on the main dispatcher. runCatching catches any exception from the request, so
        // a failed upload is not retried but is logged.
        MainScope().launch {

            kotlin.runCatching {
                // Only the last field, the token, is filled. The other nine are passed as null.
                val requestBean = UpdateCollectBasicInfoRequestBean(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    token
                )
                NewApiService.getInstance().updateCollectBasicInfo(requestBean)
            }.onFailure { e ->
                Log.e(TAG, "Failed to send registration token to server", e)
            }
        }
    }

    private fun sendNotification(messageBody: String) {

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
