/*
 * Collects free-text feedback on a bottom sheet. When Continue is pressed, it passes the text to
 * the parent fragment manager as a string under MESSAGE_KEY and then closes the sheet. The field
 * is read only at click time. onCreateView makes the sheet open fully expanded and undraggable
 * once it is shown.
 */
package com.qualevan.advance.money.loan.ratingdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualevan.advance.money.loan.R

class WeSorryDialog : BottomSheetDialogFragment(R.layout.dialog_we_are_sorry) {

    /**
     * Holds the text most recently sent. It starts empty and only the Continue handler writes it.
     */
    private var message: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Continue sends the typed feedback to the handler, then closes the sheet.
        val note = view.findViewById<EditText>(R.id.note)
        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            // An untouched field yields an empty string, which is still sent as a result.
            message = note.text.toString()
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(MESSAGE_KEY to message))
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Matches the other sheets, so every step of the flow opens expanded and cannot be dragged
        // shut.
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
        const val REQUEST_KEY = "we_sorry_dialog_request"
        const val MESSAGE_KEY = "feedback_message"
    }
}
