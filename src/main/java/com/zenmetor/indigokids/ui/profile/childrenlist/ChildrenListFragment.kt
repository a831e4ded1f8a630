/*
 * Shows the account's children in a RecyclerView fed by ChildrenListViewModel, and sends taps and
 * add-child requests to the profile, subscription, login or settings screens according to the
 * branch string from BranchDataSource. onCreateView stores the inflated layout in fragmentView,
 * which every view getter reads, so those getters work only after onCreateView has run.
 * onViewCreated creates the adapter and subscribes to the view model. onResume then calls
 * viewModel.init, which starts the loading that the observer ends when the children list arrives.
 * Each ChildrenListView the view model emits carries a single kind of data, so the observer
 * applies one field per update.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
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
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog
import com.zenmetor.indigokids.ui.profile.subscription.CHILDREN_LIST
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.ui.profile.subscription.SKIP_SCREEN_MODE
import de.hdodenhof.circleimageview.CircleImageView

const val CHILD_GENDER: String = "CHILD_GENDER"


/**
 * The navigation bundles in this file use the literal "CHILD_ID" key, which has the same value as
 * this constant.
 */
const val CHILD_ID: String = "CHILD_ID"

class ChildrenListFragment: BaseFragment() {
	
	/**
	 * Created lazily on first access, through the viewModelFactory supplied by BaseFragment.
	 */
	private val viewModel by viewModels<ChildrenListViewModel> {viewModelFactory }
	
	lateinit var fragmentView: View
	private lateinit var adapter: ChildrenAdapter
	
	/**
	 * These getters call findViewById on fragmentView at every access instead of caching the
	 * result.
	 */
	private val childrenRecycleView get() = fragmentView.findViewById<RecyclerView>(R.id.childrenRecycleView)
	private val temp_acc_alert get() = fragmentView.findViewById<FrameLayout>(R.id.temp_acc_alert)
	private val activityInfoBtn get() = fragmentView.findViewById<CircleImageView>(R.id.activityInfoBtn)
	private val addChildBtn get() = fragmentView.findViewById<Button>(R.id.addChildBtn)
	private val addFirstChildBtn get() = fragmentView.findViewById<TextView>(R.id.addFirstChildBtn)
	
	private val toolbarTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
	private val leftToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
	private val rightToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.rightToolbarIcon)
	private val leftToolbarIconLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)
	
	/**
	 * The when takes the first non-null field in the order children, test states, new-exercise
	 * map. Only a children update hides the loading indicator and refreshes the add buttons.
	 */
	private val observer = Observer<ChildrenListView> { view ->
		when {
			view.children != null -> {
				adapter.setChildren(view.children)
				setAddChildButtonsVisibility(view.children.size)
				stopLoading()
			}
			view.childrenTestStates != null -> {
				adapter.setChildrenTestStates(view.childrenTestStates)
			}
			view.childrenHasNewExercises != null -> {
				adapter.setExercisesMap(view.childrenHasNewExercises)
			}
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		fragmentView = inflater.inflate(R.layout.fragment_children_list, container, false)
		return fragmentView
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// LiveData delivers values only once the view lifecycle is at least STARTED, which comes
		// after onViewCreated, so the adapter assigned below exists before the first delivery.
		viewModel.childrenListView.observe(viewLifecycleOwner, observer)
		
		adapter = ChildrenAdapter()
		
		childrenRecycleView.setHasFixedSize(true)
		childrenRecycleView.layoutManager = LinearLayoutManager(requireContext())
		childrenRecycleView.adapter = adapter
		
		// The "full" branch opens any child's profile. For "demo" and "inactive", only a child
		// marked isAvailable opens; any other child leads to the subscription screen in skip mode.
		// Any other branch value ignores the tap.
		adapter.onItemClick = { adapterChild ->
			val branch = BranchDataSource.getBranch(requireContext())
			when (branch) {
				"full" -> {
					val bundle = bundleOf("CHILD_ID" to adapterChild.child.id)
					findNavController().navigate(R.id.action_child_profile_fragment, bundle)
				}
				"demo", "inactive" -> {
					if (adapterChild.child.isAvailable) {
						val bundle = bundleOf("CHILD_ID" to adapterChild.child.id)
						findNavController().navigate(R.id.action_child_profile_fragment, bundle)
					} else {
						val bundle = bundleOf(
							"SUBSCRIPTION_SCREEN_MODE" to SKIP_SCREEN_MODE
						)
						findNavController().navigate(R.id.action_subscription_fragment, bundle)
					}
				}
			}
		}
		
		// A non-blank temporary token shows the banner, and tapping the banner opens login with
		// FROM set to LIST.
		if (viewModel.isTempAccount()) {
			temp_acc_alert.visibility = View.VISIBLE
			temp_acc_alert.setOnClickListener {
				val bundle = bundleOf("FROM" to "LIST")
				findNavController().navigate(R.id.action_login_fragment, bundle)
			}
		}
		
		initToolbar()
		initBranch()
	}
	
	/**
	 * An intent extra CHILD_ID jumps straight to that child's profile. Without it, the list is
	 * reloaded on every resume, with the fragment itself passed to init as the lifecycle owner.
	 */
	override fun onResume() {
		super.onResume()
		val childId = activity?.intent?.getStringExtra("CHILD_ID")
		if (childId != null) {
			val bundle = bundleOf("CHILD_ID" to childId)
			findNavController().navigate(R.id.action_child_profile_fragment, bundle)
			// Removing the extra makes the next resume load the list instead of navigating again.
			activity?.intent?.removeExtra("CHILD_ID")
		} else {
			startLoading()
			viewModel.init(this)
		}
	}
	
	private fun initToolbar() {
		toolbarTitle.setText(R.string.children)
		leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_settings))
		rightToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_plus))
		leftToolbarIconLayout.setOnClickListener {
			findNavController().navigate(R.id.action_settings_fragment)
		}
		rightToolbarIcon.setOnClickListener {
			addChild()
		}
	}
	
	/**
	 * Hides the activity info button only for the three known branch values; any other value
	 * leaves the layout's own visibility.
	 */
	private fun initBranch() {
		val branch = BranchDataSource.getBranch(requireContext())
		when (branch) {
			"full", "demo", "inactive" -> {
				activityInfoBtn.visibility = View.GONE
			}
		}
	}
	
	/**
	 * For "full" and "demo", the adapter's item count caps additions at five, so with five items a
	 * snackbar appears instead of the dialog. For any other branch, only the first child can be
	 * added directly; with one or more items the subscription screen opens in go-to mode and
	 * returns to CHILDREN_LIST.
	 */
	private fun addChild() {
		val branch = BranchDataSource.getBranch(requireContext())
		if (branch == "full" || branch == "demo") {
			if (adapter.itemCount >= 5) {
				showSnackbar(getString(R.string.child_limitation))
			} else {
				activity?.supportFragmentManager?.let {
					AddChildDialog().show(it, null)
				}
			}
		} else {
			if (adapter.itemCount < 1) {
				activity?.supportFragmentManager?.let {
					AddChildDialog().show(it, null)
				}
			} else {
				val bundle = bundleOf(
					"SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
					"GO_TO_SCREEN" to CHILDREN_LIST)
				findNavController().navigate(R.id.action_subscription_fragment, bundle)
			}
		}
	}
	
	/**
	 * Runs on every children update, so the listeners are reassigned each time. A count of 0 shows
	 * only the first-child button, 1 to 4 (for example 3) shows only the add button, and 5 or more
	 * hides both, matching the limit in addChild.
	 */
	private fun setAddChildButtonsVisibility(childrenListSize: Int) {
		addChildBtn.setOnClickListener {
			addChild()
		}
		addFirstChildBtn.setOnClickListener {
			addChild()
		}
		
		if (childrenListSize == 0) {
			addChildBtn.visibility = View.GONE
			addFirstChildBtn.visibility = View.VISIBLE
		} else if (childrenListSize < 5 ) {
			addFirstChildBtn.visibility = View.GONE
			addChildBtn.visibility = View.VISIBLE
		} else {
			addFirstChildBtn.visibility = View.GONE
			addChildBtn.visibility = View.GONE
		}
		
	}
	
}
