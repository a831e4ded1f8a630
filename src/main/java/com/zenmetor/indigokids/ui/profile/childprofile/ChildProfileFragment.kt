/*
 * Shows one child's profile screen. It inflates the layout, wires the toolbar and tile clicks,
 * then passes the CHILD_ID argument to the view model and reacts to each ChildProfileView it emits
 * by filling in the name, age and photo or by swapping the test and exercise icons. The observer
 * caches the child and its test state in fields, and the click handlers read that cache to pick a
 * navigation target. Every route forwards the same CHILD_ID. The branch string from
 * BranchDataSource further decides where the settings icon and the exercises tile lead.
 */
package com.zenmetor.indigokids.ui.profile.childprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.EXERCISES_ACTIVITY
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.ui.profile.subscription.SKIP_SCREEN_MODE
import com.zenmetor.indigokids.utils.DateCalculator
import pl.droidsonroids.gif.GifImageView

class ChildProfileFragment : BaseFragment() {

    /**
     * Built with the base fragment's viewModelFactory and scoped to this fragment, so it lives as
     * long as the fragment instance.
     */
    private val viewModel: ChildProfileViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView, and every view getter below reads it, so none of them may be
     * touched before that call or the lateinit access throws.
     */
    lateinit var fragmentView: View

    /**
     * Filled only by the observer and null until the first matching emission. Clicks made before
     * then send a null gender and route as if no last control date exists.
     */
    private var child: Child? = null
    private var childTestState: ChildTestState? = null

    /**
     * These getters call findViewById on every read rather than holding the view, so each access
     * looks the view up again in the current layout.
     */
    private val childName get() = fragmentView.findViewById<TextView>(R.id.childName)
    private val childAge get() = fragmentView.findViewById<TextView>(R.id.childAge)
    private val childImage get() = fragmentView.findViewById<ImageView>(R.id.childImage)

    private val startTestTextView get() = fragmentView.findViewById<TextView>(R.id.startTestTextView)
    private val startTestImageView get() = fragmentView.findViewById<GifImageView>(R.id.startTestImageView)
    private val exercisesImageView get() = fragmentView.findViewById<GifImageView>(R.id.exercisesImageView)
    private val childDetailsBtn get() = fragmentView.findViewById<ImageView>(R.id.childDetailsBtn)


    private val testRelativeLayout get() = fragmentView.findViewById<RelativeLayout>(R.id.testRelativeLayout)
    private val exercisesRelativeLayout get() = fragmentView.findViewById<RelativeLayout>(R.id.exercisesRelativeLayout)
    private val historyRelativeLayout get() = fragmentView.findViewById<RelativeLayout>(R.id.historyRelativeLayout)

    // Toolbar
    private val toolbarTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val rightToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.rightToolbarIcon)
    private val leftToolbarIconLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_child_profile, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, and registered
        // before init so emissions caused by init reach this screen.
        viewModel.childProfileView.observe(viewLifecycleOwner, observer)

        initToolbar()
        initViews()

        val childId = arguments?.getString("CHILD_ID")
        // Without a CHILD_ID argument, init is never called and the screen keeps its layout
        // defaults.
        if (childId != null) viewModel.init(viewLifecycleOwner, childId)
    }

    /**
     * The when applies only the first non-null field. An emission carrying both child and test
     * state updates only the child part, and test state is read only when child is null.
     */
    private val observer = Observer<ChildProfileView> { childProfileView ->
        when {
            childProfileView.child != null -> {
                child = childProfileView.child

                childName.text = childProfileView.child.name
                childAge.text = DateCalculator().getAgeString(requireContext(), childProfileView.child.dateOfBirth)

                // Any gender other than exactly "male", including null, falls back to the girl
                // image.
                val defaultImage = if(childProfileView.child.gender == "male") R.drawable.ic_boy_round else R.drawable.ic_girl_round

                // The default image shows while the photo loads and stays if the load fails or
                // photoUrl yields nothing.
                Glide
                    .with(requireContext())
                    .load(childProfileView.child.photoUrl)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .into(childImage)

            }
            childProfileView.childTestState != null -> {
                childTestState = childProfileView.childTestState

                // A requested test turns the tile into the animated plan state; otherwise it
                // invites the user to pass the test.
                if (childProfileView.childTestState.testRequested) {
                    startTestTextView.setText(R.string.plan)
                    startTestImageView.setImageResource(R.drawable.gif_plan)
                }
                else {
                    startTestTextView.setText(R.string.pass_test)
                    startTestImageView.setImageResource(R.drawable.ic_test_icon)
                }
            }
            // childHasNewExercises is a nullable flag. The null check smart-casts it for the
            // branch below, which picks the animated image when it is true.
            childProfileView.childHasNewExercises!=null-> {

                if (childProfileView.childHasNewExercises) exercisesImageView.setImageResource(R.drawable.gif_practice)
                else exercisesImageView.setImageResource(R.drawable.ic_practice_icon)
            }


        }
    }

    private fun initToolbar() {

        toolbarTitle.setText(R.string.profile)
        toolbarBackTitle.setText(R.string.children)


        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        rightToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_settings))

        // The whole icon layout is the click target, not just the icon, and it delegates to the
        // activity's back handling.
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }

        rightToolbarIcon.setOnClickListener {
            // On the "demo" branch the settings icon opens the subscription screen in skip mode
            // instead of the child's settings.
            if (BranchDataSource.getBranch(requireContext()) == "demo") {
                val bundle = bundleOf(Pair("SUBSCRIPTION_SCREEN_MODE", SKIP_SCREEN_MODE))
                findNavController().navigate(R.id.action_subscription_fragment,bundle)
            }

            else {
                val bundle = bundleOf(
                    Pair("CHILD_ID", arguments?.getString("CHILD_ID"))
                )
                findNavController().navigate(R.id.action_child_settings_fragment,bundle)
            }
        }
    }

    private fun initViews() {
        // The details button keeps its layout space while hidden because it is INVISIBLE rather
        // than GONE.
        childDetailsBtn.visibility = View.INVISIBLE

        testRelativeLayout.setOnClickListener {
            openTest()
        }

        exercisesRelativeLayout.setOnClickListener {
            openExercises()
        }

        historyRelativeLayout.setOnClickListener {
            openHistory()
        }
    }

    private fun openTest() {
        // Gender comes from the cached child and is null if the observer has not delivered one
        // yet.
        val bundle = bundleOf(
            Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
            Pair("CHILD_GENDER", child?.gender)
        )
        findNavController().navigate(R.id.action_test_instruction_fragment,bundle)
    }

    private fun openExercises() {

        // Every branch first checks lastControlDate. When it is null, the user goes to the warning
        // screen with code 1 plus gender. Otherwise "full" and "demo" both open groups, and any
        // other value opens the subscription screen aimed at the exercises activity.
        when(BranchDataSource.getBranch(requireContext())) {
            "full" -> {
                if(childTestState?.lastControlDate == null) {
                val bundle = bundleOf(
                    Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
                    Pair("WARNING_MESSAGE", 1),
                    Pair("CHILD_GENDER", child?.gender)
                )
                findNavController().navigate(R.id.action_test_warning_fragment,bundle)
            } else {
                val bundle = bundleOf(
                    Pair("CHILD_ID", arguments?.getString("CHILD_ID")))
                findNavController().navigate(R.id.action_groups_fragment,bundle)
            }
            }
            "demo" -> {
                if(childTestState?.lastControlDate == null) {
                    val bundle = bundleOf(
                        Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
                        Pair("WARNING_MESSAGE", 1),
                        Pair("CHILD_GENDER", child?.gender)
                    )
                    findNavController().navigate(R.id.action_test_warning_fragment,bundle)
                } else {
                    val bundle = bundleOf(Pair("CHILD_ID", arguments?.getString("CHILD_ID")))
                    findNavController().navigate(R.id.action_groups_fragment,bundle)
                }
            }

            else -> {
                if (childTestState?.lastControlDate==null) {
                    val bundle = bundleOf(
                        Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
                        Pair("WARNING_MESSAGE", 1),
                        Pair("CHILD_GENDER", child?.gender)
                    )
                    findNavController().navigate(R.id.action_test_warning_fragment,bundle)
                }
                else{
                    // GO_TO_SCREEN_MODE together with EXERCISES_ACTIVITY tells the subscription
                    // screen where to continue, and CHILD_ID goes along for that next step.
                    val bundle = bundleOf(
                        Pair("SUBSCRIPTION_SCREEN_MODE", GO_TO_SCREEN_MODE),
                        Pair("GO_TO_SCREEN",EXERCISES_ACTIVITY),
                        Pair("CHILD_ID",arguments?.getString("CHILD_ID"))
                    )
                    findNavController().navigate(R.id.action_subscription_fragment,bundle)
                }
            }
        }
    }

    private fun openHistory() {
        // History uses warning code 2 and sends no gender, unlike the exercises route, so the
        // warning screen must tolerate a missing CHILD_GENDER.
        if(childTestState?.lastControlDate == null) {
            val bundle = bundleOf(
                Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
                Pair("WARNING_MESSAGE", 2)
            )
            findNavController().navigate(R.id.action_test_warning_fragment,bundle)
        } else {
            val bundle = bundleOf(
                Pair("CHILD_ID", arguments?.getString("CHILD_ID"))
            )
            findNavController().navigate(R.id.action_history_fragment,bundle)
        }
    }
}
