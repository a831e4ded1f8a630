/*
 * Shows a child's exercises as swipeable pages and records which ones the child has viewed. Once
 * the view exists, it subscribes to the view model's exercise list. It then starts loading either
 * the favorites set or a set picked by type and id, as the FAVORITES argument decides. Each list
 * update gives the adapter the available exercises and the full list, moves the pager to the
 * requested start position and marks that exercise viewed, and later swipes mark each newly
 * selected page. Tapping a base skill fetches skill descriptions and opens a dialog for the match.
 */
package com.zenmetor.indigokids.ui.exercises.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesView

/**
 * Argument key for the starting exercise index, read with a default of 0 when it is absent.
 */
const val EXERCISE_POSITION = "EXERCISE_POSITION"

class ExerciseFragment : BaseFragment() {

    private lateinit var fragmentView: View
    private val viewModel by viewModels<ExerciseViewModel> { viewModelFactory }
    /**
     * Looked up on every access, so this getter and the other view getters only work after
     * onCreateView has set fragmentView.
     */
    private val exerciseViewPager get() = fragmentView.findViewById<ViewPager>(R.id.exerciseViewPager)
    private var adapter = ExerciseAdapter()

    private val toolbarBackTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    private val observer = Observer<ExercisesView> {
        // Pages get only the exercises with isAvailable set, and the unfiltered list is passed
        // next. The start position from the arguments goes through the adapter and is not used
        // directly as a page index.
        adapter.setExercises(it.exercises.toMutableList().filter { it.isAvailable }.toMutableList())
        adapter.setExercisesAll(it.exercises.toMutableList())
        exerciseViewPager.currentItem = adapter.getChangePosition(arguments?.getInt(EXERCISE_POSITION) ?: 0)
        viewModel.setExerciseViewed(arguments?.getString("CHILD_ID") ?: "", adapter.getCurrentItem(arguments?.getInt(EXERCISE_POSITION) ?: 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_exercise, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.exercisesView.observe(viewLifecycleOwner, observer)
        // A missing FAVORITES flag counts as false, so the type-and-id loading path is the
        // default.
        when (arguments?.getBoolean("FAVORITES") ?: false) {
            true -> viewModel.init(arguments?.getString("CHILD_ID") ?: "")
            false -> viewModel.init(requireContext(), arguments?.getString("CHILD_ID") ?: "", arguments?.getInt("EXERCISES_TYPE") ?: 0, arguments?.getString("EXERCISES_ID") ?: "")
        }
        initToolbar()
        initAdapter()
    }

    private fun initToolbar() {
        toolbarBackTitle.text = arguments?.getString("EXERCISES_TITLE")
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    private fun initAdapter() {
        exerciseViewPager.adapter = adapter
        exerciseViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                viewModel.setExerciseViewed(arguments?.getString("CHILD_ID") ?: "", adapter.getExerciseId(position = position))
            }
        })
        // Evaluated each time the adapter calls it, so it yields the activity of that moment,
        // which is null once the fragment is detached.
        adapter.getActivity = { activity }
        adapter.onBaseSkillClick = { id ->
            viewModel.getSkillDescriptions(arguments?.getString("CHILD_ID") ?: "") {
                // Every description whose skillId matches opens its own dialog, so repeated
                // matches stack dialogs, and no match shows nothing.
                for (item in it) {
                    if (item.skillId == id)
                        DescriptionDialog.newInstance(item.title, item.description).show(childFragmentManager, null)
                }
            }
        }
    }
}
