/*
 * Shows a notice saying that more test answers are needed, with a toolbar and a button to continue
 * the test. The view model fetches the notice text and publishes it through LiveData, which the
 * observer writes into the text view. The continue button forwards the child id and gender from
 * the fragment arguments to the test screen. onBackPressed picks its destination from the branch
 * name: a subscription screen for the demo branch, the child profile otherwise.
 */
package com.zenmetor.indigokids.ui.test.needmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE

class NeedMoreAnswersFragment : BaseFragment() {

    private val viewModel by viewModels<NeedMoreAnswersViewModel> { viewModelFactory }

    /**
     * Set in onCreateView; all view getters below read it, so touching any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val attentionText: TextView get() =
        fragmentView.findViewById(R.id.attentionText)

    private val continueTestBtn: Button get() =
        fragmentView.findViewById(R.id.continueTestBtn)


    private val toolbarTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarTitle)

    private val toolbarBackTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarBackTitle)

    private val leftToolbarIcon: ImageView get() =
        fragmentView.findViewById(R.id.leftToolbarIcon)

    private val leftToolbarIconLayout: LinearLayout get() =
        fragmentView.findViewById(R.id.leftToolbarIconLayout)


    /**
     * The two fields are checked independently, so a value with both set updates the text and also
     * shows the network snackbar; the error code itself is never inspected.
     */
    private val observer = Observer<NeedMoreAnswersView> {
        if (it.text != null) attentionText.text = it.text
        if (it.error != null) showSnackbar(getString(R.string.networkError))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_need_more_answers, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the observer is dropped with the view, and registered
        // before getText so the loaded text reaches it.
        viewModel.needMoreAnswersView.observe(viewLifecycleOwner, observer)
        initToolbar()
        initViews()
        viewModel.getText(requireContext())
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.form_plan)
        toolbarBackTitle.setText(R.string.profile)

        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun initViews() {
        continueTestBtn.setOnClickListener {
            // Missing arguments are passed on as null values under the same keys, not left out.
            val bundle = bundleOf(
                "CHILD_ID" to arguments?.getString("CHILD_ID"),
                "CHILD_GENDER" to arguments?.getString("CHILD_GENDER")
            )
            findNavController().navigate(R.id.action_test_fragment, bundle)
        }
    }

    fun onBackPressed() {
        // In the demo branch the subscription screen opens in go-to-screen mode with child profile
        // as its target, so the child profile is reached through that screen.
        if (BranchDataSource.getBranch(requireContext()) == "demo") {
            val bundle = bundleOf(
                "SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                "GO_TO_SCREEN" to CHILD_PROFILE,
                "CHILD_ID" to arguments?.getString("CHILD_ID")
            )
            findNavController().navigate(R.id.action_subscription_fragment, bundle)
        } else {
            openChildProfileFragment()
        }
    }
}
