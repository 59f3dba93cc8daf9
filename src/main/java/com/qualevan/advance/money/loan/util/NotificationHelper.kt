package com.qualevan.advance.money.loan.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.qualevan.advance.money.loan.R
import com.qualevan.advance.money.loan.SplashActivity

object NotificationHelper {

    private const val CHANNEL_ID = "default_channel"
    private const val CHANNEL_NAME = "Default Channel"
    private const val TAG = "NotificationHelper"
    private const val NOTIFICATION_ID = 101

    /**
     * Must run before showNotification on API 26+, because the builder posts to CHANNEL_ID;
     * channels exist only from Android O.
     */
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "Default notification channel for app alerts"
            }
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showNotification(context: Context, message: RemoteMessage) {


        val title = message.notification?.title ?: "New Message"
        val body = message.notification?.body ?: "You have a new alert."

        // Keys are tried in order "url", "URL", "notification_url"; the first non-null value wins.
        val url = message.data["url"]
            ?: message.data["URL"] // handle possible case sensitivity
            ?: message.data["notification_url"]


        // Create an intent to open your app (or a specific activity)
        val intent = Intent(context, SplashActivity::class.java).apply {
            // A blank URL adds no extra, so the splash screen opens normally.
            if (!url.isNullOrBlank()) {
                putExtra("notification_url", url)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Request code 0 plus FLAG_ONE_SHOT means the intent can fire once; FLAG_UPDATE_CURRENT puts
        // this message's URL into a pending intent left from an untapped one; FLAG_IMMUTABLE is
        // required on API 31+.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Use AndroidX compatible import
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Use AndroidX compatible import
        val notificationManager = NotificationManagerCompat.from(context)
        try {
            // The fixed NOTIFICATION_ID makes each new notification replace the previous one.
            notificationManager.notify(NOTIFICATION_ID, builder.build())
            Log.d(TAG, "Notification shown for message: $title, URL: $url")
        } catch (throwable: Throwable) {
            // Don't crash if the notification can't be shown
        }
    }

}
