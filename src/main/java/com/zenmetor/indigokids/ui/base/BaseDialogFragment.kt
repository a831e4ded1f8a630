/*
 * Base for injected dialog fragments: Dagger fills viewModelFactory, and the helpers show a
 * LoadingDialog, short toasts, and snackbars through the hosting MainActivity.
 */
package com.zenmetor.indigokids.ui.base

import android.widget.Toast
import com.zenmetor.indigokids.di.ViewModelFactory
import com.zenmetor.indigokids.ui.MainActivity
import com.zenmetor.indigokids.ui.dialogs.LoadingDialog
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

abstract class BaseDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private var dialog: LoadingDialog? = null

    fun startLoading() {
        // Dismissing the previous loader first keeps repeated startLoading calls from stacking
        // dialogs. With no host activity the new dialog is created but not shown.
        dialog?.dismiss()
        dialog = LoadingDialog()
        activity?.supportFragmentManager?.let { dialog?.show(it, null) }
    }

    fun stopLoading() {
        dialog?.dismiss()
    }

    fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    fun showSnackbar(text: String) {
        val activity = activity as MainActivity
        activity.showSnackbar(text)
    }
}
