/*
 * Shows a child's favourite exercises in a list. The fragment inflates its layout, observes the
 * view model's exercise list, then asks the view model to load favourites for the child ID from
 * its arguments. Each emitted list updates both the adapter and an empty-state label. Like toggles
 * from the adapter go back to the view model, and tapping a row opens the exercise screen at that
 * position, flagged as coming from favourites.
 */
package com.zenmetor.indigokids.ui.exercises.favorite

import android.os.Bundle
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
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesView

/**
 * Bundle key that is set to true when an exercise is opened from this list.
 */
const val FAVORITES = "FAVORITES"

class FavoriteFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every view getter below reads it, so none of them may be used
     * before that call.
     */
    lateinit var fragmentView: View

    private val viewModel: FavoriteViewModel by viewModels { viewModelFactory }

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val favoritesRecyclerView: RecyclerView get() = fragmentView.findViewById(R.id.favoritesRecyclerView)
    private val emptyFavorites: TextView get() = fragmentView.findViewById(R.id.emptyFavorites)

    private val toolbarTitle: TextView get() = fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById(R.id.leftToolbarIconLayout)

    private var adapter: FavoriteAdapter = FavoriteAdapter()

    /**
     * A non-empty list hides the empty label and an empty one shows it; the adapter gets a fresh
     * mutable list copied from the set.
     */
    private val observer = Observer<ExercisesView> { exercisesView ->
        emptyFavorites.visibility = if (exercisesView.exercises.isNotEmpty()) View.GONE else View.VISIBLE
        adapter.setExercises(exercisesView.exercises.toMutableList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.fragment_favorites, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so emissions stop reaching this observer once the fragment's
        // view is destroyed.
        viewModel.exercisesView.observe(viewLifecycleOwner, observer)

        // If the CHILD_ID argument is missing, an empty string is passed to the load.
        val childId = arguments?.getString("CHILD_ID") ?: ""
        viewModel.init(childId)

        initToolbar()
        initAdapter()
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.favorites)
        toolbarBackTitle.setText(R.string.exercises)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initAdapter() {
        favoritesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // No update is sent when there is no CHILD_ID argument, whereas the load above falls back
        // to an empty string.
        adapter.onLikeClick = { exerciseId, isLiked ->
            arguments?.getString("CHILD_ID")?.let { viewModel.setFavorite(it, exerciseId, isLiked) }
        }
        favoritesRecyclerView.adapter = adapter

        // Passes on the same child ID, the favourites flag, a fixed title and the tapped position.
        adapter.onItemClick = { position ->
            val bundle = bundleOf(
                "CHILD_ID" to arguments?.getString("CHILD_ID"),
                FAVORITES to true,
                "EXERCISES_TITLE" to "Любимые",
                "EXERCISE_POSITION" to position
            )
            findNavController().navigate(R.id.action_exercise_fragment, bundle)
        }

        // Shows the empty label as soon as the adapter reports that every item was removed,
        // without waiting for a new list emission.
        adapter.onAllDeleted = {
            emptyFavorites.visibility = View.VISIBLE
        }
    }
}
