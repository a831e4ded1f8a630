/*
 * Shows the exercises for one child and routes taps on them. On view creation it observes the view
 * model's exercisesView, then passes the child id, exercises type and exercises id from the
 * fragment arguments to the view model's init, and then sets up the toolbar and the adapter. Each
 * emitted ExercisesView replaces the adapter's items. Like taps go back to the view model, and
 * item taps open either the exercise screen or the subscription screen, depending on the
 * subscription flag the adapter reports.
 */
package com.zenmetor.indigokids.ui.exercises.exercises

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.FirebaseEventsHelper
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.ui.profile.subscription.LAST_ACTIVITY_ELEMENT

/**
 * These argument keys are read here and forwarded unchanged in the bundle that opens the exercise
 * screen.
 */
const val EXERCISES_TITLE = "EXERCISES_TITLE"
const val EXERCISES_ID = "EXERCISES_ID"
const val EXERCISES_TYPE = "EXERCISES_TYPE"

class ExercisesFragment : BaseFragment() {

    private val viewModel by viewModels<ExercisesViewModel> { viewModelFactory }
    private lateinit var fragmentView: View
    /**
     * The adapter is created with the fragment, not in onViewCreated, so the same instance is
     * reattached if the view is recreated.
     */
    private var adapter = ExercisesAdapter()

    /**
     * Views are looked up on every access, not cached, so they always read from the view that
     * onCreateView last inflated. Touching them before that throws, because fragmentView is
     * lateinit.
     */
    private val recyclerView: RecyclerView get() = fragmentView.findViewById(R.id.recyclerView)
    private val toolbarTitle: TextView get() = fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById(R.id.leftToolbarIconLayout)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.fragment_exercises_list, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and keeps a
        // recreated view from stacking observers.
        viewModel.exercisesView.observe(viewLifecycleOwner, observer)

        // Missing arguments fall back to an empty string and type 0 instead of failing.
        val childId = arguments?.getString("CHILD_ID") ?: ""
        val exercisesType = arguments?.getInt(EXERCISES_TYPE) ?: 0
        val exercisesId = arguments?.getString(EXERCISES_ID) ?: ""
        viewModel.init(requireContext(), viewLifecycleOwner, childId, exercisesType, exercisesId)

        initToolbar()
        initAdapter()
    }

    private fun initToolbar() {
        toolbarTitle.text = arguments?.getString(EXERCISES_TITLE)
        toolbarBackTitle.setText(R.string.exercises)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.onLikeClick = { exerciseId, isFavorite ->
            val childId = arguments?.getString("CHILD_ID")
            if (childId != null) {
                viewModel.setFavorite(childId, exerciseId, isFavorite)
            }
        }
        recyclerView.adapter = adapter
        adapter.onItemClick = { position, isSubscribed ->
            if (isSubscribed) {
                // The stored flag is set before the event is logged, so first_open_any_exercise is
                // sent only while the flag reads false.
                if (!FirebaseEventsHelper.getOpenExercise(requireContext())) {
                    FirebaseEventsHelper.saveOpenExercise(requireContext(), true)
                    Log.d("myLogFish", "\u041e\u0442\u043f\u0440\u0432\u0430\u0438\u043b \u0435\u0432\u0435\u043d\u0442 \u043e\u0431 \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0438 \u0443\u043f\u0440\u0430\u0436\u043d\u0435\u043d\u0438\u044f")
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                    firebaseAnalytics.logEvent("first_open_any_exercise", null)
                }
                // This screen's own arguments are forwarded, plus the tapped adapter position
                // under EXERCISE_POSITION.
                val bundle = bundleOf(
                    "CHILD_ID" to arguments?.getString("CHILD_ID"),
                    EXERCISES_TITLE to arguments?.getString(EXERCISES_TITLE),
                    EXERCISES_ID to arguments?.getString(EXERCISES_ID),
                    EXERCISES_TYPE to arguments?.getInt(EXERCISES_TYPE),
                    "EXERCISE_POSITION" to position)
                findNavController().navigate(R.id.action_exercise_fragment, bundle)
            } else {
                val bundle = bundleOf("SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                    "GO_TO_SCREEN" to LAST_ACTIVITY_ELEMENT,
                    "CHILD_ID" to arguments?.getString("CHILD_ID"))
                findNavController().navigate(R.id.action_subscription_fragment, bundle)
            }
        }
    }

    /**
     * The set becomes a list, so item order follows the set's iteration order.
     */
    private val observer = Observer<ExercisesView> {
        adapter.setExercises(it.exercises.toMutableList())
    }
}
