/*
 * Checks what App's start-up leaves behind with no Play services or Play Store. Each ID helper
 * stays empty except the Firebase app-instance ID, which must match whatever Firebase Analytics
 * itself answers, and OneSignal reports itself initialized. A second test shows the install
 * referrer is served from the cached PREFS entry.
 */
package com.qualevan.advance.money.loan

import android.content.Context
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.qualevan.advance.money.loan.util.FacebookSdkUtil
import com.qualevan.advance.money.loan.util.InstallReferrerUtil
import com.qualevan.advance.money.loan.util.SplashValues
import com.qualevan.advance.money.loan.util.deviceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)

    @Test
    fun theStartFillsWhatItCanWithoutPlay() {
        // The app's start ran before the test: without Play services and the Play Store each ID
        // takes its failure path.
        val answer = FirebaseAnalytics.getInstance(app).appInstanceId
        // The app-instance ID task finishes in the background. Once it is done, faiid holds its
        // result, or an empty string on failure.
        await { answer.isComplete }
        idle(100)
        assertEquals(if (answer.isSuccessful) answer.result ?: "" else "", SplashValues.faiid)
        assertEquals("", FacebookSdkUtil.adId)
        assertEquals("", FacebookSdkUtil.fbId)
        assertEquals("", InstallReferrerUtil.referrer)
        // A failed referrer lookup caches nothing.
        assertFalse(prefs.contains("referrer"))
        assertTrue(OneSignal.isInitialized)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // deviceId reads ANDROID_ID from secure settings as stored.
        assertEquals("device-1", app.deviceId())
    }

    @Test
    fun aCachedReferrerServesWithoutAskingPlay() {
        val cached = "ReferrerDetails {installReferrer: utm_source=x, referrerClickTimestampSeconds: 0, " +
            "installBeginTimestampSeconds: 0, googlePlayInstantParam: false }"
        prefs.edit().putString("referrer", cached).apply()
        InstallReferrerUtil.init(app)
        assertEquals(cached, InstallReferrerUtil.referrer)
        // referrer is shared state, so it is reset to keep it out of other tests.
        InstallReferrerUtil.referrer = ""
    }
}
