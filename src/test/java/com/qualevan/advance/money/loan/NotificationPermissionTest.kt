/*
 * Checks that opening MainActivity with notifications disabled makes OneSignal start its
 * permission screen. It also checks that the permission callback reports true once notifications
 * are enabled.
 */
package com.qualevan.advance.money.loan

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * OneSignal keeps the first Application it was started with for as long as its classes live, so
 * this test gets a sandbox (and class loader) of its own: the distinct instrumentation config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.qualevan.advance.money.loan.util"])
class NotificationPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMainScreenAsksForTheNotificationPermission() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The permission request runs off the main thread, so the test waits for the start instead
        // of reading the queue at once.
        await { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("com.onesignal.core.activities.PermissionsActivity", shadowOf(main).nextStartedActivity.component!!.className)

        notifications.setNotificationsEnabled(true)
        // The test relies on setting up another activity, after enabling notifications, for the
        // change to reach MainActivity's callback.
        Robolectric.buildActivity(TestingActivity::class.java).setup()
        await { logged("MainActivity", "Notification permission granted: true") }
    }
}
