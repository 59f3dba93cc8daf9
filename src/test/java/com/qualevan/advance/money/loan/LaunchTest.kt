/*
 * Drives the launch flow under Robolectric: SplashActivity routing, notification extras, the
 * remote-config review flag, the language choice, the onboarding pager and MainActivity. The main
 * looper advances only through idle, so timed steps such as the splash delay run only when a test
 * moves the clock. Each test reads where a screen went from its shadow's queue of started
 * activities. It checks shared state in the PREFS preferences and in SplashValues, and remote
 * config is reset after every test so no test's values reach the next.
 */
package com.qualevan.advance.money.loan

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.qualevan.advance.money.loan.util.SplashValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)

    /**
     * SplashValues and the config-file property are process-wide, so both are cleared after each
     * test.
     */
    @After
    fun forgetRemoteConfig() = remoteConfig(null)

    /** Starts SplashActivity as the launcher or a tapped notification does; returns where it routes. */
    private fun launch(intent: Intent? = null): Intent? {
        // With a null intent, Robolectric builds a default one, as the launcher would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // 2000 ms covers the splash wait. The first-launch test shows nothing starts by 1000 ms,
        // but a route exists by 2000 ms.
        idle(2000)
        // nextStartedActivity pops the queue, so each call returns the following start or null.
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * The short idle runs work that onCreate posted before the test inspects views.
     */
    private fun onboarding() = Robolectric.buildActivity(Onboarding::class.java).setup().get().also { idle(100) }

    /** The screen started MainActivity, and only once. */
    private fun assertOpenedMainOnce(screen: Onboarding) {
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Because the first read consumed the entry, null here proves no second start was queued.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun firstLaunchCountsTheOpenAndGoesToLanguage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The notification channel exists right after setup, before the splash delay has passed.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("default_channel"))
        idle(1000)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1000)
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The open is counted once per launch, starting from 0 when the key is absent.
        assertEquals(1, prefs.getInt("opensCount", 0))
        // Without Play services the FCM token request fails in the background, and await gives it
        // time to log that.
        await { logged("TOKENTAG", "Fetching FCM registration token failed") }
    }

    @Test
    fun notificationExtrasAndOnboardingRouteToMain() {
        // All three extra names are accepted. The route always passes the value on as
        // notification_url, with openWeb set.
        for (key in listOf("url", "URL", "notification_url")) {
            val main = launch(Intent(app, SplashActivity::class.java).putExtra(key, "https://example.com/$key"))!!
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertTrue(main.getBooleanExtra("openWeb", false))
            assertEquals("https://example.com/$key", main.getStringExtra("notification_url"))
        }
        // With onboarding already shown and no URL, the splash goes straight to MainActivity
        // without openWeb.
        prefs.edit().putBoolean("onboardingShown", true).apply()
        val main = launch()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertFalse(main.getBooleanExtra("openWeb", false))
    }

    @Test
    fun theNewerIntentDecides() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The activity was set up with no extras. The URL arrives later through newIntent, and the
        // route after the wait carries it.
        controller.newIntent(Intent().putExtra("url", "https://example.com/new"))
        idle(2000)
        assertEquals("https://example.com/new", shadowOf(controller.get()).nextStartedActivity.getStringExtra("notification_url"))
    }

    @Test
    fun reviewFlagComesFromRemoteConfigOnTheFirstOpen() {
        // A remote value of 100 turns the review flag on during the first open.
        remoteConfig("needShowReview=100")
        launch()
        assertTrue(SplashValues.shouldShowReview)
    }

    @Test
    fun reviewFlagIsClearedByOtherValuesAndLaterOpensAndKeptOnAFailedFetch() {
        // A value of 5 clears a flag that was set beforehand.
        remoteConfig("needShowReview=5")
        SplashValues.shouldShowReview = true
        launch()
        assertFalse(SplashValues.shouldShowReview)

        // With no config file the fetch fails, and the flag set before the launch survives.
        remoteConfig(null)
        SplashValues.shouldShowReview = true
        launch()
        assertTrue(SplashValues.shouldShowReview)

        // On this third open in the test even 100 leaves the flag off, since only the first open
        // sets it.
        remoteConfig("needShowReview=100")
        launch()
        assertFalse(SplashValues.shouldShowReview)
    }

    @Test
    fun choosingSpanishOpensOnboardingInSpanish() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The Spanish click stores "es". The Onboarding built next reads it, so its texts come
        // from the Spanish resources.
        language.findViewById<View>(R.id.spanish).performClick()
        assertEquals(Onboarding::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
        val onboarding = onboarding()
        assertEquals("Omitir", onboarding.findViewById<TextView>(R.id.skip_button).text)
        assertEquals("Siguiente", onboarding.findViewById<TextView>(R.id.buttonOnBoardingAction).text)
        assertEquals("Asistente de préstamos", onboarding.findViewById<TextView>(R.id.textTitle).text)
    }

    @Test
    fun onboardingWalksItsPagesWithNextAndOpensMain() {
        val onboarding = onboarding()
        // Building Onboarding marks it as shown at once.
        assertTrue(prefs.getBoolean("onboardingShown", false))
        val pager = onboarding.findViewById<ViewPager2>(R.id.onboardingViewPager)
        val dots = onboarding.findViewById<LinearLayout>(R.id.layoutOnboardingIndicators)
        val skip = onboarding.findViewById<View>(R.id.skip_button)
        val next = onboarding.findViewById<View>(R.id.buttonOnBoardingAction)
        // There are four pages but three dots: the indicators cover only the first three pages,
        // and moving past the third opens MainActivity.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(3, dots.childCount)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            // createdFromResId tells which drawable each dot shows. For page 1 the expected list
            // is inactive, active, inactive.
            val shown = (0..2).map { shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId }
            assertEquals((0..2).map {
                if (it == page) R.drawable.onboarding_indicator_active_two else R.drawable.onboarding_indicator_inactive_two
            }, shown)
            // Skip is hidden on the last dotted page, page 2.
            assertEquals(if (page == 2) View.GONE else View.VISIBLE, skip.visibility)
            next.performClick()
            // The idle lets the page change settle before the next check. After the third click it
            // lets the start of MainActivity land.
            idle(1000)
        }
        assertOpenedMainOnce(onboarding)
    }

    @Test
    fun skipAndASwipePastTheThirdPageOpenMain() {
        val skipped = onboarding()
        skipped.findViewById<View>(R.id.skip_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)

        val swiped = onboarding()
        val pager = swiped.findViewById<ViewPager2>(R.id.onboardingViewPager)
        // Jumping to page 2 without animation must not open anything by itself.
        pager.setCurrentItem(2, false)
        idle(100)
        assertNull(shadowOf(swiped).nextStartedActivity)
        pager.beginFakeDrag()
        // Dragging left by 60% of the width moves past the third page. That alone opens
        // MainActivity, and only once.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        idle(1000)
        assertOpenedMainOnce(swiped)
    }

    @Test
    fun mainShowsTheNotificationPageAndAsksForAReviewFromTheSecondOpen() {
        prefs.edit().putInt("opensCount", 1).apply()
        // With opensCount 1 and no openWeb flag, the given URL is ignored.
        val plain = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("notification_url", "https://example.com/ignored")).setup().get()
        assertNull(shadowOf(plain.findViewById<WebView>(R.id.webWeiv)).lastLoadedUrl)

        // At opensCount 2 the review request runs. Without Play it fails and logs exactly once
        // under RatingUtil.
        prefs.edit().putInt("opensCount", 2).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("openWeb", true).putExtra("notification_url", "https://example.com/offer")).setup().get()
        assertEquals("https://example.com/offer", shadowOf(main.findViewById<WebView>(R.id.webWeiv)).lastLoadedUrl)
        await { logged("RatingUtil", "Failed to request in-app review flow") }
        assertEquals(1, ShadowLog.getLogsForTag("RatingUtil").size)
    }

    @Test
    fun testingActivityShowsItsLayout() {
        val testing = Robolectric.buildActivity(TestingActivity::class.java).setup().get()
        // The content root holds one child, the inflated layout.
        assertEquals(1, testing.findViewById<ViewGroup>(android.R.id.content).childCount)
    }
}
