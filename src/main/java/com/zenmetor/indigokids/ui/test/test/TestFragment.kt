/*
 * Shows a child's test as a pager with one page per question and records answers through the view
 * model. onViewCreated subscribes the observer before calling viewModel.init with the CHILD_ID
 * argument. Each emitted TestView sets the toolbar title. A non-empty question list is loaded into
 * the adapter and the pager jumps to the first unanswered question. An empty list opens the check
 * screen instead. When an answer is saved, the pager moves to the next unanswered question, or the
 * view model is asked to check the questions once none remain.
 */
package com.zenmetor.indigokids.ui.test.test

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
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.utils.ViewPagerCustomDuration

class TestFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; reading any getter below before that throws, because the property is
   * lateinit.
   */
  lateinit var fragmentView: View

  internal val viewModel by viewModels<TestViewModel> { viewModelFactory }


  internal val adapter = QuestionsAdapter()

  /**
   * These getters call findViewById on every access instead of caching the view.
   */
  internal val questionsViewPager get() =
    fragmentView.findViewById<ViewPagerCustomDuration>(R.id.questionsViewPager)
  private val toolbarTitle get() =
    fragmentView.findViewById<TextView>(R.id.toolbarTitle)
  private val toolbarBackTitle get() =
    fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
  private val leftToolbarIcon get() =
    fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
  private val leftToolbarIconLayout get() =
    fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    fragmentView = inflater.inflate(R.layout.fragment_test, container, false)
    return fragmentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.testView.observe(viewLifecycleOwner, observer)
    initToolbar()
    initViews()

    // If there is no CHILD_ID argument, viewModel.init is skipped.
    arguments?.getString("CHILD_ID")?.let {
      viewModel.init(viewLifecycleOwner, it)
    }
  }

  private val observer = Observer<TestView> {
    // A null isTestControl leaves the toolbar title as it is.
    if(it.isTestControl == true) toolbarTitle.setText(R.string.control_test)
    if(it.isTestControl == false) toolbarTitle.setText(R.string.test)
    // An empty question list means everything is answered
    if (it.questions?.isEmpty() == true)
      openCheckTestFragment()
    else if(it.questions != null) {
      // The gender falls back to "male" when the CHILD_GENDER argument is absent.
      adapter.setGenderChild(arguments?.getString("CHILD_GENDER") ?: "male")
      adapter.setQuestions(it.questions)
      // The search starts at position 0; a null result shows the first page.
      val questionId = adapter.findNextNotAnsweredQuestion(0)
      questionsViewPager.setCurrentItem(questionId ?: 0)
    }
  }

  private fun initToolbar(){
    toolbarBackTitle.setText(R.string.profile)
    leftToolbarIcon.setImageDrawable(
        ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_back
        )
    )
    leftToolbarIconLayout.setOnClickListener {
      activity?.onBackPressed()
    }
  }

  private fun initViews() {
    questionsViewPager.adapter = adapter
    questionsViewPager.adapter?.notifyDataSetChanged()

    adapter.onAnswer = { pos, questionId, answerId ->
      viewModel.answer(questionId, answerId){
        // The search starts from the answered position pos, so only questions after the current
        // one need to be unanswered for the pager to move.
        val nextNotAnsweredQuestionId = adapter.findNextNotAnsweredQuestion(pos)
        if(nextNotAnsweredQuestionId == null){
          viewModel.checkQuestions()
        } else {
          questionsViewPager.setCurrentItem(nextNotAnsweredQuestionId)
        }
      }
    }
  }

  private fun openCheckTestFragment() {
    // CHILD_ID and CHILD_GENDER are copied from this fragment's own arguments and may be null.
    val args = bundleOf(
        "CHILD_ID" to arguments?.getString("CHILD_ID"),
        "TEST_ID" to viewModel.testId,
        "CHILD_GENDER" to arguments?.getString("CHILD_GENDER")
    )
    findNavController().navigate(
        R.id.action_test_check_fragment,
        args
    )
  }

  /**
   * On the "demo" branch this opens the subscription screen, set to continue to the child profile;
   * on any other branch it goes straight to the child profile.
   */
  fun onBackPressed() {
      val branch = BranchDataSource.getBranch(requireContext())
      if (branch != "demo") {
          openChildProfileFragment()
      }else{
        findNavController().navigate(R.id.action_subscription_fragment, Bundle().apply {
          putInt("SUBSCRIPTION_SCREEN_MODE", GO_TO_SCREEN_MODE)
          putInt("GO_TO_SCREEN", CHILD_PROFILE)
          putString("CHILD_ID", arguments?.getString("CHILD_ID"))
        })
      }

  }
}
