/*
 * Shared helpers for the Robolectric tests: advancing the paused main looper, polling background
 * work, searching captured logs and pointing Firebase Remote Config at a properties file.
 */
package com.qualevan.advance.money.loan

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualevan.advance.money.loan.util.SplashValues
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets background work (Firebase, Play, OneSignal) go on for up to 10 s, until [done]. */
fun await(done: () -> Boolean) {
    // 100 rounds of a 100 ms sleep plus 100 ms of looper time. The final assert fails the test if
    // the condition is still false.
    repeat(100) {
        if (done()) return
        Thread.sleep(100)
        idle(100)
    }
    assertTrue(done())
}

fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }

/** Points the remote config stand-in at a config server answering [values], or at none. */
fun remoteConfig(values: String?) {
    // The cached static instance is dropped by reflection, and the review flag is cleared
    // alongside it.
    FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    SplashValues.shouldShowReview = false
    if (values == null) {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    } else {
        // A temporary file holding the given text, removed when the JVM exits.
        val file = File.createTempFile("remote-config", ".properties").apply { deleteOnExit(); writeText(values) }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }
}
