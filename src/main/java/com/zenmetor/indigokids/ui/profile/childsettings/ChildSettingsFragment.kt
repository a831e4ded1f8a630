/*
 * Runs the settings screen for one child, whose id comes from the "CHILD_ID" fragment argument.
 * When the view is created, it starts observing that child through the view model and caches each
 * non-null value in child. It then wires the toolbar back icon and the edit and delete controls.
 * Edit opens AddChildDialog with the cached child. Delete asks for confirmation, then removes the
 * child through the view model and calls openChildrenListFragment.
 */
package com.zenmetor.indigokids.ui.profile.childsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog

class ChildSettingsFragment : BaseFragment() {

    private val viewModel by viewModels<ChildSettingsViewModel> { viewModelFactory }
    /**
     * Assigned in onCreateView, and every view getter below reads it, so reaching any of them
     * earlier throws because the lateinit property is uninitialized.
     */
    lateinit var fragmentView: View
    /**
     * A getter with no backing field, so findViewById runs again on every access instead of
     * caching the view.
     */
    private val editChildProfile get() = fragmentView.findViewById<RelativeLayout>(R.id.editChildProfile)
    private val deleteChildBtn get() = fragmentView.findViewById<Button>(R.id.deleteChildBtn)

    private val toolbarTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)
    /**
     * Stays null until the repository emits a non-null child, and stays null for good when the
     * "CHILD_ID" argument is absent.
     */
    private var child: Child? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_child_settings, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "CHILD_ID" argument nothing is observed, so editing silently does nothing.
        arguments?.getString("CHILD_ID")?.run {
            // Bound to viewLifecycleOwner so that updates stop when the view is destroyed; each
            // later emission overwrites the cached child.
            viewModel.getChild(viewLifecycleOwner, this) {
                child = it
            }
        }
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.settings)
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))

        leftToolbarIconLayout.setOnClickListener {
            openChildProfileFragment()
        }
    }

    private fun initViews() {
        editChildProfile.setOnClickListener {
            editChild()
        }
        deleteChildBtn.setOnClickListener {
            deleteChild()
        }
    }

    private fun editChild() {
        val dialog = AddChildDialog()
        // Returns before showing anything while the child has not loaded yet, so early taps are
        // ignored.
        dialog.child = child ?: return
        // If the fragment is detached, activity is null and no dialog is shown.
        activity?.supportFragmentManager?.let {
            dialog.show(it, null)
        }
    }

    private fun deleteChild() {
        // Passing 0 as the theme makes the builder resolve the dialog theme from the context;
        // deletion happens only from the positive button.
        val alertDialog = AlertDialog.Builder(requireContext(), 0)
            .setTitle(resources.getString(R.string.remove_alert_head))
            .setMessage(resources.getString(R.string.remove_alert_body))
            .setPositiveButton(android.R.string.yes) { dialog, _ ->
                arguments?.getString("CHILD_ID")?.run {
                    // The Boolean passed to the callback is ignored, so navigation runs whatever
                    // value arrives.
                    viewModel.deleteChild(this) {
                        openChildrenListFragment()
                    }
                }
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> }
            .create()
        // The dialog's inner views exist only after show(), so the fonts are applied here, and
        // each as cast throws if its view is not found.
        alertDialog.show()
        (alertDialog.findViewById<TextView>(android.R.id.message) as TextView)
            .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_next))
        (alertDialog.findViewById<TextView>(R.id.alertTitle) as TextView)
            .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_next))
        (alertDialog.findViewById<Button>(android.R.id.button1) as Button)
            .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_next))
        (alertDialog.findViewById<Button>(android.R.id.button2) as Button)
            .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_next))
    }

}
