/*
 * Walks the review dialogs shown over Onboarding when SplashValues.shouldShowReview is set. The
 * order is HowToUse, then Rating, then either Grateful and a Play review request for five stars,
 * or WeSorry and ThankYou for two. Each step finds the single DialogFragment showing, checks its
 * tag and that it is a non-cancelable, non-draggable bottom sheet, and clicks a view inside it.
 * The flag is process-wide, so startChain sets it and it is cleared after each test. A separate
 * test shows WeSorryDialog alone and listens for its fragment result.
 */
package com.qualevan.advance.money.loan

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualevan.advance.money.loan.ratingdialogs.WeSorryDialog
import com.qualevan.advance.money.loan.util.SplashValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewChainTest {
    /**
     * Set by startChain. The helpers below read it, so startChain must run first in every chain
     * test.
     */
    private lateinit var onboarding: FragmentActivity

    @After
    fun clearFlag() {
        SplashValues.shouldShowReview = false
    }

    private fun startChain() {
        SplashValues.shouldShowReview = true
        onboarding = Robolectric.buildActivity(Onboarding::class.java).setup().get()
        // The idle lets the first dialog appear before showing() looks for it.
        idle(100)
    }

    /** The dialog that shows now, which the user can't cancel or swipe away. */
    private fun showing(tag: String): DialogFragment {
        // single fails if the previous dialog is still up or two are showing. Each step therefore
        // also checks that the one before it closed.
        val dialog = onboarding.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals(tag, dialog.tag)
        assertFalse(dialog.isCancelable)
        // The bottom sheet's container view carries the behavior whose drag setting is checked.
        val sheet = (dialog.dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        assertFalse(BottomSheetBehavior.from(sheet).isDraggable)
        return dialog
    }

    private fun tap(tag: String, id: Int) {
        showing(tag).requireView().findViewById<View>(id).performClick()
        idle(100)
    }

    private val stars = listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)

    /** Goes on from HowToUse, taps the [count]th star and sends the rating. */
    private fun rate(count: Int) {
        tap("HowToUseDialog", R.id.button_continue)
        val rating = showing("RatingDialog").requireView()
        // Continue stays disabled until a star is chosen.
        assertFalse(rating.findViewById<View>(R.id.button_continue).isEnabled)
        tap("RatingDialog", stars[count - 1])
        assertTrue(rating.findViewById<View>(R.id.button_continue).isEnabled)
        // Stars up to the tapped one take the active color and the rest the inactive one. For
        // example, count 2 gives active, active, inactive, inactive, inactive.
        assertEquals(
            stars.indices.map { onboarding.getColor(if (it < count) R.color.rating_star_active else R.color.rating_star_inactive) },
            stars.map { rating.findViewById<ImageView>(it).imageTintList!!.defaultColor })
        tap("RatingDialog", R.id.button_continue)
    }

    @Test
    fun fiveStarsLeadToGratefulAndAPlayReview() {
        startChain()
        rate(5)
        tap("GratefulDialog", R.id.button_continue)
        // Without Play the review request fails, and that failure log marks the end of the
        // five-star path.
        await { logged("RatingUtil", "Failed to request in-app review flow") }
    }

    @Test
    fun twoStarsLeadToWeSorryThenThankYou() {
        startChain()
        rate(2)
        showing("WeSorryDialog").requireView().findViewById<EditText>(R.id.note).setText("Too slow")
        tap("WeSorryDialog", R.id.button_continue)
        tap("ThankYouDialog", R.id.button_continue)
        // After ThankYou no dialog is left.
        assertTrue(onboarding.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun weSorrySendsTheTypedFeedback() {
        val activity = Robolectric.buildActivity(TestingActivity::class.java).setup().get()
        var feedback: String? = null
        // The listener is registered under the dialog's request key before the dialog is shown, so
        // the result sent on continue reaches it.
        activity.supportFragmentManager.setFragmentResultListener(WeSorryDialog.REQUEST_KEY, activity) { _, bundle ->
            feedback = bundle.getString(WeSorryDialog.MESSAGE_KEY)
        }
        val dialog = WeSorryDialog().apply { show(activity.supportFragmentManager, "sorry") }
        idle(100)
        dialog.requireView().findViewById<EditText>(R.id.note).setText("Too slow")
        dialog.requireView().findViewById<View>(R.id.button_continue).performClick()
        idle(100)
        // The typed text comes back under MESSAGE_KEY unchanged.
        assertEquals("Too slow", feedback)
    }
}
