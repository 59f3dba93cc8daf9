/*
 * Shows the last sheet of the low-rating path. Continue posts an empty result under REQUEST_KEY to
 * the parent fragment manager and then closes the sheet.
 */
package com.qualevan.advance.money.loan.ratingdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualevan.advance.money.loan.R

class ThankYouDialog : BottomSheetDialogFragment(R.layout.dialog_thank_you) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            // The handler's listener for this key does nothing, so this press only ends the flow.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs when the dialog is shown, not now, and expands the sheet fully with dragging turned
        // off. The dialog is non-null here because DialogFragment creates it before requesting the
        // view.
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

    companion object { const val REQUEST_KEY = "thank_you_dialog_request" }
}
