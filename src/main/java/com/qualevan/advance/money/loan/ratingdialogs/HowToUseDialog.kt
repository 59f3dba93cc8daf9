/*
 * Shows the first sheet of the rating flow. Its Continue button posts an empty result under
 * REQUEST_KEY to the parent fragment manager and then closes the sheet, so the listener can open
 * the next sheet while this one is closing.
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

class HowToUseDialog : BottomSheetDialogFragment(R.layout.dialog_how_to_use) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because DialogFragment builds it before asking for the
        // view. The listener is attached now so it runs once the dialog is shown. It expands the
        // sheet and turns off dragging, so the user cannot swipe it away.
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

    companion object { const val REQUEST_KEY = "how_to_use_dialog_request" }
}
