/*
 * Gives every screen fragment shared behaviour: a Dagger-injected view model factory, a loading
 * dialog, snackbar access through MainActivity, and helpers that navigate between fixed screens.
 * Each navigate call pops the back stack up to and including a named screen, so pressing back on
 * the new screen does not return to the popped screens. The helpers forward either only the
 * CHILD_ID argument or the fragment's whole arguments bundle to the next screen.
 */
package com.zenmetor.indigokids.ui.base

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.di.ViewModelFactory
import com.zenmetor.indigokids.ui.MainActivity
import com.zenmetor.indigokids.ui.dialogs.LoadingDialog
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Resolves the NavController from the nearest NavHostFragment ancestor; every navigation helper
 * below goes through this.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

abstract class BaseFragment: DaggerFragment() {

    // Filled by Dagger when the fragment is attached, so it is usable only from onAttach onward.
    @Inject lateinit var viewModelFactory: ViewModelFactory

    // Holds the last dialog shown by startLoading; stopLoading dismisses it but keeps the
    // reference.
    private var dialog: LoadingDialog? = null

    override fun onResume() {
        super.onResume()
        // Closes any loading dialog left over from before whenever the screen returns to the
        // foreground.
        stopLoading()
    }

    // Dismisses any earlier dialog first, so only the newest one is tracked, then shows a fresh
    // one on the activity's fragment manager; nothing is shown while the fragment is detached.
    fun startLoading() {
        dialog?.dismiss()
        dialog = LoadingDialog()
        activity?.supportFragmentManager?.let { dialog?.show(it, null) }
    }

    fun stopLoading() {
        dialog?.dismiss()
    }

    // Requires the host activity to be MainActivity, because the cast throws otherwise.
    fun showSnackbar(text: String) {
        val activity = activity as MainActivity
        activity.showSnackbar(text)
    }

    fun showSnackbarWithAction(text: String) {
        val activity = activity as MainActivity
        activity.showSnackbarWithAction(text)
    }

    fun openChildrenListFragment() {
        findNavController().navigate(
            R.id.action_children_list_fragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.children_list_fragment, true)
                .build()
        )
    }

    fun openChildProfileFragment() {
        val bundle = bundleOf(
            "CHILD_ID" to arguments?.getString("CHILD_ID")
        )

        findNavController().navigate(
            R.id.action_child_profile_fragment,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.children_list_fragment, true)
                .build()
        )
    }

    fun openGroupsFragment() {
        findNavController().navigate(
            R.id.action_exercises_fragment_to_groups_fragment,
            arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.child_profile_fragment, true)
                .build()
        )
    }

    fun openGroups2Fragment() {
        findNavController().navigate(
            R.id.action_groups_fragment,
            arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.child_profile_fragment, true)
                .build()
        )
    }

    fun openExercisesFragment() {
        // getBoolean gives false for a missing key and a null bundle makes the test false, so only
        // an explicit FAVORITES=true opens the favourites list. Both branches pop back to and
        // including the groups screen and pass on all arguments.
        if (arguments?.getBoolean("FAVORITES") == true) {
            findNavController().navigate(
                R.id.action_exercise_fragment_to_favorite_fragment,
                arguments,
                NavOptions.Builder()
                    .setPopUpTo(R.id.groups_fragment, true)
                    .build()
            )
        } else {
            // Navigates to the exercises destination id directly rather than through an action.
            findNavController().navigate(
                R.id.exercises_fragment,
                arguments,
                NavOptions.Builder()
                    .setPopUpTo(R.id.groups_fragment, true)
                    .build()
            )
        }
    }

    fun openHistoryFragment() {
        val bundle = bundleOf(
            "CHILD_ID" to arguments?.getString("CHILD_ID")
        )

        findNavController().navigate(
            R.id.action_history_fragment,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.child_profile_fragment, true)
                .build()
        )
    }

    fun openAppSettingsFragment() {
        // Forwards only CHILD_ID, which becomes a null string value when the argument is absent.
        val bundle = bundleOf(
            "CHILD_ID" to arguments?.getString("CHILD_ID")
        )

        findNavController().navigate(
            R.id.settings_fragment,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.children_list_fragment, true)
                .build()
        )
    }

}
