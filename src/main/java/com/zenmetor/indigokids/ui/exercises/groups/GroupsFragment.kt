/*
 * Shows a child's exercise groups on a two-page ViewPager driven by two radio tabs, and sends taps
 * on to the exercise, favorites, subscription or child profile screens. onCreateView inflates the
 * layout into fragmentView, and every view getter reads from it, so the getters only work after
 * inflation. onViewCreated subscribes the observer to the view model's LiveData, sets up the
 * toolbar and views, and then hands the CHILD_ID argument to the view model. Each GroupsView it
 * emits updates the favorites icon and the adapter's groups. The tabs and the pager keep each
 * other in step through two listeners.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.EXERCISES_SKILLS
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE

/**
 * Page indices of the ViewPager, also passed and read as the EXERCISES_TYPE argument value.
 */
const val GROUP_ACTIVITY = 0
const val GROUP_SKILLS = 1

class GroupsFragment : BaseFragment() {
    private val viewModel: GroupsViewModel by viewModels { viewModelFactory }

    private val adapter = GroupsAdapter()

    lateinit var fragmentView: View

    /**
     * These getters call findViewById on every access rather than caching the view.
     */
    private val activitiesTab: RadioButton get() = fragmentView.findViewById<RadioButton>(R.id.activitiesTab)
    private val skillsTab: RadioButton get() = fragmentView.findViewById<RadioButton>(R.id.skillsTab)
    private val viewPager: ViewPager get() = fragmentView.findViewById<ViewPager>(R.id.viewPager)

    private val toolbarTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val rightToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.rightToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_groups, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.childExercisesView.observe(viewLifecycleOwner, observer)

        initToolbar()
        initViews()

        // Without a CHILD_ID argument, init is never called, so the view model is given no child
        // to load for.
        arguments?.getString("CHILD_ID")?.let {
            viewModel.init(viewLifecycleOwner, it)
        }
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.exercises)
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_back
            )
        )
        rightToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_like_false
            )
        )

        leftToolbarIconLayout.setOnClickListener {
            onBackPressed()
        }

        rightToolbarIcon.setOnClickListener {
            val bundle =
                bundleOf(
                    "CHILD_ID" to arguments?.getString("CHILD_ID"),
                    "EXERCISES_TYPE" to skillsTab.isChecked.compareTo(false)
                )
            findNavController().navigate(R.id.action_favorite_fragment, args = bundle)
        }
    }

    /**
     * Also reached from the back icon; on the "demo" branch it opens the subscription screen with
     * CHILD_PROFILE as its target instead of going straight to the profile.
     */
    fun onBackPressed() {
        if (BranchDataSource.getBranch(requireContext()) == "demo") {
            val bundle = bundleOf(
                "SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                "GO_TO_SCREEN" to CHILD_PROFILE,
                "CHILD_ID" to arguments?.getString("CHILD_ID")
            )
            findNavController().navigate(R.id.action_subscription_fragment, args = bundle)
        } else {
            openChildProfileFragment()
        }
    }

    private fun initViews() {
        // The else branch treats the activities tab turning unchecked as a switch to the skills
        // page, swapping the highlight colors between the two tabs.
        activitiesTab.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                skillsTab.setTextColor(resources.getColor(R.color.blue_btn_color))
                activitiesTab.setTextColor(resources.getColor(R.color.white))
                viewPager.setCurrentItem(GROUP_ACTIVITY)
            } else {
                skillsTab.setTextColor(resources.getColor(R.color.white))
                activitiesTab.setTextColor(resources.getColor(R.color.blue_btn_color))
                viewPager.setCurrentItem(GROUP_SKILLS)
            }
        }
        // RadioButton.toggle only checks, never unchecks, so this selects the activities tab and,
        // when it was unchecked, runs the listener above to apply the activity colors.
        activitiesTab.toggle()

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tabs in step with swipes: checking a tab here fires the tab listener,
            // which recolors the tabs.
            override fun onPageSelected(position: Int) {
                if (position == GROUP_ACTIVITY) {
                    activitiesTab.isChecked = true
                } else {
                    skillsTab.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Groups the adapter marks as not allowed open the subscription screen with
        // EXERCISES_SKILLS as its target instead of the exercise list.
        adapter.setClickListener { title, id, type, isAllowed ->
            if (isAllowed) {
                val bundle = bundleOf(
                    "CHILD_ID" to arguments?.getString("CHILD_ID"),
                    "EXERCISES_TITLE" to title,
                    "EXERCISES_ID" to id,
                    "EXERCISES_TYPE" to type
                )

                findNavController().navigate(
                    R.id.action_exercises_fragment,
                    args = bundle
                )
            } else {
                val bundle =
                    bundleOf(
                        "SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                        "GO_TO_SCREEN" to EXERCISES_SKILLS,
                        "CHILD_ID" to arguments?.getString("CHILD_ID")
                    )
                findNavController().navigate(
                    R.id.action_subscription_fragment, args = bundle
                )
            }
        }

        arguments?.let {
            // getInt returns 0 when the key is missing, so the default is the activities page; any
            // value other than 0 or 1 matches no branch and keeps the state set above.
            when (it.getInt("EXERCISES_TYPE")) {
                GROUP_ACTIVITY -> {
                    skillsTab.setTextColor(resources.getColor(R.color.blue_btn_color))
                    activitiesTab.setTextColor(resources.getColor(R.color.white))
                    viewPager.setCurrentItem(GROUP_ACTIVITY)
                    activitiesTab.isChecked = true
                }
                GROUP_SKILLS -> {
                    skillsTab.setTextColor(resources.getColor(R.color.white))
                    activitiesTab.setTextColor(resources.getColor(R.color.blue_btn_color))
                    viewPager.setCurrentItem(GROUP_SKILLS)
                    skillsTab.isChecked = true
                }
            }
        }

    }

    /**
     * hasFavorites only switches the icon to the filled one and never back, so once set it stays
     * filled for this view; a null exerciseGroups leaves the adapter's current data unchanged.
     */
    private val observer = Observer<GroupsView> {
        if (it.hasFavorites) {
            rightToolbarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_like_true
                )
            )
        }
        if (it.exerciseGroups != null) {
            adapter.setExerciseGroup(requireContext(), it.exerciseGroups)
        }
    }
}
