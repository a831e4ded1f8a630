/*
 * Shows the loading layout in a dialog with a transparent window background that the user cannot
 * dismiss.
 */
package com.zenmetor.indigokids.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zenmetor.indigokids.R

class LoadingDialog: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do nothing, so whoever shows this dialog must dismiss it.
        isCancelable = false

        val builder = AlertDialog.Builder(requireContext())

        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_loading, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
