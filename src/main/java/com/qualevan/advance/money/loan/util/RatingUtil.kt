/*
 * Shows the Google Play in-app review dialog once the app has been opened at least twice. rateApp
 * checks the open counter in PREFS, and rateAppNow waits until the activity is resumed.
 * requestInAppReview then fetches review info, logs an AppsFlyer event and launches the flow.
 */
package com.qualevan.advance.money.loan.util

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.review.ReviewManagerFactory

class RatingUtil {
    fun rateApp(activity: ComponentActivity) {
        val sp = activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        val opensCount = sp.getInt("opensCount", 0)
        // The opensCount key is only read here. It defaults to 0, so with no stored count no
        // review is requested.
        if (opensCount >= 2) {
            rateAppNow(activity)
        }
    }

    fun rateAppNow(activity: ComponentActivity) {
        // When the activity is not yet resumed, a one-shot observer defers the request to the next
        // onResume. Posting to the decor view runs it after messages already queued on the UI
        // thread.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.window.decorView.post { requestInAppReview(activity) }
        } else {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this) // call once
                    activity.window.decorView.post { requestInAppReview(activity) }
                }
            })
        }
    }

    private fun requestInAppReview(activity: ComponentActivity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AppsFlyerLib.getInstance().logEvent(activity, "af_rate_us", null)
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // Flow finished — Google Play shows a rating dialog (if eligible)
                    Log.d(TAG, "In-app review flow finished")
                }
            } else {
                Log.w(TAG, "Failed to request in-app review flow", task.exception)
            }
        }
    }

    companion object {
        private const val TAG = "RatingUtil"
    }
}
