/*
 * Closes its bottom sheet from the Continue button and then reports an empty result under
 * REQUEST_KEY to the parent fragment manager. The result is held back until onDismiss, so its
 * listener runs only after the sheet has gone. onCreateView adds a show listener that opens the
 * sheet fully expanded and stops dragging.
 */
package com.qualevan.advance.money.loan.ratingdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualevan.advance.money.loan.R

class GratefulDialog : BottomSheetDialogFragment(R.layout.dialog_we_are_grateful) {

    /**
     * Only the Continue button sets this, so a dismissal from any other path sends no result.
     */
    private var shouldOpenReview = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            shouldOpenReview = true
            dismiss()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldOpenReview) {
            // Cleared before sending, so one press gives one result even if onDismiss runs again.
            shouldOpenReview = false
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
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

    companion object { const val REQUEST_KEY = "grateful_dialog_request" }
}
