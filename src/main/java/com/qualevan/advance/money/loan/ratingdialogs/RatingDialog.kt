/*
 * Lets the user pick one to five stars on a bottom sheet and posts the choice to the parent
 * fragment manager when Continue is pressed. Each star's click handler stores its position in
 * rating, repaints every star through updateStars and enables the button. The Continue handler
 * then sends rating in a bundle under RATING_KEY and closes the sheet. As in the other sheets,
 * onCreateView makes the sheet open fully expanded and not draggable.
 */
package com.qualevan.advance.money.loan.ratingdialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualevan.advance.money.loan.R

class RatingDialog : BottomSheetDialogFragment(R.layout.dialog_review) {

    /**
     * Stays zero until a star is tapped, so Continue pressed before any tap sends 0.
     */
    private var rating = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY, bundleOf(RATING_KEY to rating)
            )
            dismiss()
        }

        val button = view.findViewById<AppCompatButton>(R.id.button_continue)

        val stars = listOf<AppCompatImageView>(
            view.findViewById(R.id.star_1),
            view.findViewById(R.id.star_2),
            view.findViewById(R.id.star_3),
            view.findViewById(R.id.star_4),
            view.findViewById(R.id.star_5)
        )

        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Indices run from 0 to 4, so tapping the third star gives a rating of 3.
                rating = index + 1
                updateStars(stars) // Обновляем цвета
                // Enabled on the first tap and left on; later taps only change the rating.
                button.isEnabled = true
            }
        }
    }

    /**
     * Paints stars up to the current rating active and the rest inactive. With rating 3, indices 0
     * to 2 get the active tint and indices 3 and 4 the inactive one.
     */
    private fun updateStars(stars: List<AppCompatImageView>) {
        val activeColor = ContextCompat.getColor(requireContext(), R.color.rating_star_active)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.rating_star_inactive)

        stars.forEachIndexed { index, imageView ->
            val color = if (index < rating) activeColor else inactiveColor

            imageView.imageTintList = ColorStateList.valueOf(color)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it)
                    .apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        const val REQUEST_KEY = "rating_dialog_request"
        const val RATING_KEY = "selected_rating"
    }
}
