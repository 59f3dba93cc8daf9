/*
 * Feeds hand-built FCM messages into MyFirebaseMessagingService and reads back what it posted
 * through the shadowed NotificationManager. deliver builds the raw bundle: the gcm.n.e marker plus
 * gcm.n.-prefixed keys make RemoteMessage report a notification payload, and every other key
 * becomes data. The tests cover the tap intent for both URL spellings, default texts, data-only
 * messages and token refresh.
 */
package com.qualevan.advance.money.loan

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.qualevan.advance.money.loan.util.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** A message as FCM hands it over: [notification] fields under gcm.n., the rest as data. */
    private fun deliver(notification: Map<String, String>?, data: Map<String, String>) {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // Without gcm.n.e the message counts as data-only, which is how deliver(null, ...)
            // produces one.
            notification?.let { putString("gcm.n.e", "1") }
            notification?.forEach { (key, value) -> putString("gcm.n.$key", value) }
            data.forEach { (key, value) -> putString(key, value) }
        }))
    }

    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNotificationLeadsBackIntoTheApp() {
        deliver(mapOf("title" to "Offer", "body" to "New rates"), mapOf("URL" to "https://example.com/rates"))
        // single also proves that one message posts exactly one notification on the default
        // channel.
        val notification = posted().single()
        assertEquals("default_channel", notification.channelId)
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New rates", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent inside the PendingIntent. The tap returns through
        // SplashActivity, with the data URL renamed to notification_url.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("https://example.com/rates", tap.getStringExtra("notification_url"))

        // The lower-case url key works too. posted() still holds a single notification, so the
        // second took the place of the first.
        deliver(mapOf("title" to "Later"), mapOf("url" to "https://example.com/later"))
        val later = shadowOf(posted().single().contentIntent).savedIntent
        assertEquals("https://example.com/later", later.getStringExtra("notification_url"))
    }

    @Test
    fun defaultTextsDataOnlyMessagesAndNewTokens() {
        // An empty title and body fall back to fixed texts. With no URL, the tap intent carries no
        // notification_url at all.
        deliver(mapOf(), mapOf())
        assertEquals("New Message", posted().single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You have a new alert.", posted().single().extras.getString(Notification.EXTRA_TEXT))
        assertTrue(shadowOf(posted().single().contentIntent).savedIntent.extras?.containsKey("notification_url") != true)

        app.getSystemService(NotificationManager::class.java).cancelAll()
        // A data-only message posts nothing and only logs its data map.
        deliver(null, mapOf("url" to "https://example.com"))
        assertTrue(posted().isEmpty())
        assertTrue(logged("FCM_Service", "Message data payload: {url=https://example.com}"))

        // A new token is only logged under FCM_Service, with the token text appended.
        service.onNewToken("token-1")
        assertTrue(logged("FCM_Service", "Token sent to server: token-1"))
    }
}
