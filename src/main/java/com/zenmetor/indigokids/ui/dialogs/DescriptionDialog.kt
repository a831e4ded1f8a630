/*
 * Shows a caption and body text in an alert dialog with a transparent window background, sized
 * relative to the screen. newInstance stores both strings in the fragment arguments, and
 * onCreateDialog reads them back through the caption and text getters. requireArguments throws if
 * no arguments were set, so the dialog must be created through newInstance.
 */
package com.zenmetor.indigokids.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.zenmetor.indigokids.R

class DescriptionDialog: DialogFragment() {

    /**
     * Read from the arguments on every access; a missing key yields an empty string rather than
     * null.
     */
    private val caption: String get() = requireArguments().getString("caption", "")
    private val text: String get() = requireArguments().getString("text", "")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_description, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        // Clears the window's default background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val titleView = dialogView.findViewById<TextView>(R.id.caption)
        titleView.text = caption

        val textView = dialogView.findViewById<TextView>(R.id.text)
        textView.text = text

        return dialog
    }

    override fun onResume() {
        val displayMetrics = resources.displayMetrics
        // Recomputed on each resume as 80% of the display width and 60% of its height; for
        // example, 1080x1920 pixels gives a window of 864x1152.
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        val height = (displayMetrics.heightPixels * 0.6).toInt()
        dialog?.window?.setLayout(width, height)

        super.onResume()
    }

    companion object {
        /**
         * Arguments survive fragment recreation, so the caption and text are kept across
         * configuration changes.
         */
        fun newInstance(caption: String, text: String) : DescriptionDialog {
            val dialog = DescriptionDialog()
            dialog.arguments = bundleOf("caption" to caption, "text" to text)
            return dialog
        }
    }
}
