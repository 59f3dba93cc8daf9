/*
 * Runs the app as a single Robolectric test. The steps property is split on commas, each step
 * drives the app, and settle advances the clock, follows every activity start and prints the
 * screen. current is the activity that steps act on, and open replaces it whenever a step or a
 * started intent names a new activity. logsSeen counts the log entries already handled, so each
 * settle prints only new lines from the app's own tags, followed by every posted notification.
 * When finding or printing views, dialog windows are searched before the activity window.
 */
package com.qualevan.advance.money.loan

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.qualevan.advance.money.loan.util.MyFirebaseMessagingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The app's start command (README): boots the app, runs the steps of -Dsteps and prints every
 * screen that shows. Steps, comma-separated: launch[:key=value&...] starts the launcher activity
 * with those extras; tap:id clicks a view; type:id=text fills a field; swipe drags the pager one
 * page on; push[:key=value&...] delivers a message with a notification payload (title, body) and
 * data (the other keys) to the messaging service, data:key=value&... a data-only one;
 * notification taps the last posted notification.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app: Context = RuntimeEnvironment.getApplication()
    private var current: Activity? = null
    private var logsSeen = 0

    @Test
    fun start() {
        for (step in System.getProperty("steps", "launch").split(",")) {
            val (name, arg) = (step.trim() + ":").split(":", limit = 2).let { it[0] to it[1].removeSuffix(":") }
            println("> $step")
            when (name) {
                "launch" -> open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply {
                    if (arg.isNotEmpty()) putExtras(bundle(arg))
                })
                "tap" -> find(arg).performClick()
                "type" -> (find(arg.substringBefore("=")) as TextView).text = arg.substringAfter("=")
                "swipe" -> current!!.window.decorView.all().filterIsInstance<ViewPager2>().first().run {
                    beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag()
                }
                "push", "data" -> Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
                    .onMessageReceived(RemoteMessage(bundle(arg).apply {
                        // gcm.n.e marks a notification payload. data steps leave it out, so the
                        // message stays data-only.
                        if (name == "push") putString("gcm.n.e", "1")
                        // title and body move from data keys to gcm.n. keys, and everything else
                        // stays data.
                        listOf("title", "body").forEach { key -> getString(key)?.let { putString("gcm.n.$key", it); remove(key) } }
                    }))
                "notification" -> open(shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java))
                    .allNotifications.last().contentIntent).savedIntent)
                else -> error("unknown step $step")
            }
            settle()
        }
    }

    private fun bundle(pairs: String) = Bundle().apply {
        // Pairs without "=" are dropped, and a value keeps any later "=": "a=b=c" stores key a,
        // value "b=c".
        pairs.split("&").filter { "=" in it }.forEach { putString(it.substringBefore("="), it.substringAfter("=")) }
    }

    private fun open(intent: Intent) {
        // The activity class is loaded by name from the intent's component. An intent without a
        // component throws here.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        current = Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the app run (SplashActivity waits 2 s), follows each started activity and prints what shows. */
    private fun settle() {
        // Repeats until a pass starts no activity, printing each screen before opening the one it
        // started. 2500 ms per pass exceeds the splash wait.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            val next = current?.let { shadowOf(it).nextStartedActivity }
            print()
            next?.let { open(it) }
        } while (next != null)
        // Drops the entries already handled, so only logs added since the last settle are printed.
        ShadowLog.getLogs().drop(logsSeen).also { logsSeen += it.size }.filter { it.tag in APP_TAGS }
            .forEach { println("  log ${it.tag}: ${it.msg}${it.throwable?.let { e -> " ($e)" } ?: ""}") }
        // Every notification posted so far is listed again after each step, not only the new ones.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("  notification: ${it.extras.getString("android.title")} | ${it.extras.getString("android.text")}")
        }
    }

    /**
     * Only dialogs actually showing count. A current activity that is not a FragmentActivity
     * yields none.
     */
    private fun dialogs() = (current as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun find(id: String): View {
        // The id name is resolved to a number at run time. Because dialogs come first, an id
        // shared with the screen beneath resolves to the dialog, and firstNotNullOf throws when no
        // window holds it.
        val number = app.resources.getIdentifier(id, "id", app.packageName)
        val roots = dialogs().map { it.dialog!!.window!!.decorView } + current!!.window.decorView
        return roots.firstNotNullOf { it.findViewById(number) }
    }

    private fun print() {
        val activity = current ?: return
        println("[${activity.javaClass.simpleName}]${if (activity.isFinishing) " (finished)" else ""}")
        texts(activity.window.decorView)
        dialogs().forEach { println("  [${it.javaClass.simpleName}]"); texts(it.dialog!!.window!!.decorView) }
    }

    /**
     * A view counts when it is shown and at least partly on screen. WebViews are kept regardless,
     * since their page is read from the shadow rather than drawn.
     */
    private fun texts(root: View) = root.all().filter { it.isShown && (it is WebView || it.getGlobalVisibleRect(Rect())) }.forEach {
        when {
            it is WebView -> shadowOf(it).lastLoadedUrl?.let { url -> println("  page: $url") }
            // Disabled text views are marked, so a disabled Continue button stands out in the
            // output.
            it is TextView && it.text.isNotEmpty() -> println("  ${if (it.isEnabled) "" else "(disabled) "}${it.text}")
        }
    }

    private companion object {
        /** The tags that the app's own code logs under. */
        val APP_TAGS = setOf("TOKENTAG", "RatingUtil", "FCM_Service", "NotificationHelper", "MainActivity")
    }

    /**
     * Flattens a view tree depth-first, root before children.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())
}
