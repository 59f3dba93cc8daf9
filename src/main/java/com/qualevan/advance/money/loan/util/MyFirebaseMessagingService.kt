/*
 * Handles Firebase Cloud Messaging callbacks. Refreshed tokens are logged, and incoming messages
 * with a notification payload are handed to NotificationHelper for display.
 */
package com.qualevan.advance.money.loan.util

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "FCM_Service"
    override fun onNewToken(token: String) {
        Log.d(
            TAG,
            "✉\uFE0F Firebase Messaging: token refresh: $token"
        )
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // For data-only messages the logged title is null.
        Log.d(
            TAG,
            "✉\uFE0F Firebase Messaging: onMessage: ${remoteMessage.notification?.title}"
        )

        // Show notification if it has notification payload
        if (remoteMessage.notification != null) {
            // Data-only messages skip this branch and are only logged below, so they show nothing.
            NotificationHelper.showNotification(applicationContext, remoteMessage)
        }

        // Optionally handle data payload
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }
    }


    private fun sendRegistrationToServer(token: String) {
        Log.i(TAG, "Token sent to server: $token")
    }

}
