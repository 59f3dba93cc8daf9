/*
 * Runs the rating flow as a chain of bottom sheets, each opened by the result of the one before.
 * The how-to sheet leads to the star sheet. A rating under 4 leads to the feedback sheet and then
 * the thank-you sheet, while 4 or more leads to the grateful sheet and then
 * RatingUtil().rateAppNow. start() registers every listener before showing the first sheet, so it
 * must begin the flow. The rating and the feedback text are logged to Firebase Analytics.
 */
package com.qualevan.advance.money.loan.ratingdialogs

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualevan.advance.money.loan.util.RatingUtil

class RatingDialogsHandler(
    private val context: ComponentActivity,
    private val fragmentManager: FragmentManager
) {
    fun start() {
        setupResultListeners()
        HowToUseDialog().apply { isCancelable = false }.show(fragmentManager, "HowToUseDialog")
    }

    private fun setupResultListeners() {

        // Listeners are tied to the activity's lifecycle, so results arrive only while it is at
        // least started. Registering again for the same key replaces the earlier listener.
        fragmentManager.setFragmentResultListener(HowToUseDialog.REQUEST_KEY, context) { _, _ ->
            showRatingDialog()
        }

        fragmentManager.setFragmentResultListener(RatingDialog.REQUEST_KEY, context) { _, bundle ->
            val rating = bundle.getInt(RatingDialog.RATING_KEY, 0)
            sendEvent("rat_$rating")
            // For example, 3 opens the feedback sheet and 4 the grateful one. A missing rating
            // reads as 0 and counts as negative.
            if (rating < 4) showNegativeRatingDialog() else showPositiveRatingDialog()
        }

        fragmentManager.setFragmentResultListener(GratefulDialog.REQUEST_KEY, context) { _, _ ->
            RatingUtil().rateAppNow(context)
        }

        fragmentManager.setFragmentResultListener(WeSorryDialog.REQUEST_KEY, context) { _, bundle ->
            val msg = bundle.getString(WeSorryDialog.MESSAGE_KEY)
            // A null message becomes an empty string, so this event always carries the "com"
            // parameter.
            sendEvent("bad_review_message", msg ?: "")
            showThankYouDialog()
        }

        fragmentManager.setFragmentResultListener(ThankYouDialog.REQUEST_KEY, context) { _, _ -> }
    }

    private fun showRatingDialog() = RatingDialog().apply { isCancelable = false }
        .show(fragmentManager, "RatingDialog")

    private fun showPositiveRatingDialog() = GratefulDialog().apply { isCancelable = false }
        .show(fragmentManager, "GratefulDialog")

    private fun showNegativeRatingDialog() = WeSorryDialog().apply { isCancelable = false }
        .show(fragmentManager, "WeSorryDialog")

    private fun showThankYouDialog() = ThankYouDialog().apply { isCancelable = false }
        .show(fragmentManager, "ThankYouDialog")

    private fun sendEvent(eventName: String, comment: String? = null) {

        if (comment != null) {
            val params = Bundle().apply {
                putString("com", comment)
            }
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
        } else {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
        }

    }
}
