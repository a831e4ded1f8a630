/*
 * Shows a child's test history as a horizontal pager of charts beside a vertical pager of legend
 * entries, kept in step by page index. The view model publishes HistoryView through LiveData, and
 * the observer fills both adapters once. After a short delay it selects the first chart item and
 * toggles the radar tab. The radar tab's checked state picks the chart page. Legend callbacks open
 * the subscription screen, a skill's history or a conclusion dialog, each passing the CHILD_ID
 * argument along.
 */
package com.zenmetor.indigokids.ui.statistic.history

import android.os.Bundle
import android.os.Handler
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
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.ui.profile.subscription.HISTORY
import fr.castorflex.android.verticalviewpager.VerticalViewPager

class HistoryFragment : BaseFragment() {

    private val viewModel: HistoryViewModel by viewModels { viewModelFactory }
    lateinit var fragmentView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_history, container, false)
        return fragmentView;
    }

    /**
     * Size of the latest histories list, passed on as TESTS_SIZE when a skill's history is opened;
     * it stays 0 until data arrives.
     */
    private var historiesSize = 0

    private val chartAdapter = HistoryChartAdapter()
    private val legendAdapter = HistoryLegendAdapter()

    /**
     * Each getter calls findViewById on every access, so it works only after onCreateView has
     * assigned fragmentView; before that the lateinit access throws.
     */
    private val radar_tab: RadioButton get() = fragmentView.findViewById<RadioButton>(R.id.radar_tab)
    private val bar_tab: RadioButton get() = fragmentView.findViewById<RadioButton>(R.id.bar_tab)
    private val charts: ViewPager get() = fragmentView.findViewById<ViewPager>(R.id.charts)
    private val legend: VerticalViewPager get() = fragmentView.findViewById<VerticalViewPager>(R.id.legend)

    private val toolbarTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout : LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    private val observer = Observer<HistoryView> { view ->
        val histories = view.histories
        if (histories != null) {
            historiesSize = histories.size

            // Adapters are filled only while the legend adapter reports no items, so later
            // emissions update historiesSize but leave the pages as they are.
            if (legendAdapter.count == 0) {
                chartAdapter.setHistories(histories)
                legendAdapter.setHistories(histories)

                // Runs 100 ms later on the current thread's looper; any exception is swallowed,
                // including requireContext throwing once the fragment is detached.
                Handler().postDelayed({
                    try {
                        chartAdapter.selectItem(0, this.requireContext())
                        // toggle flips the state rather than setting it, so if radar was already
                        // checked it becomes unchecked and the charts pager moves to page 1.
                        radar_tab.toggle()
                    } catch (e: Throwable) {
                    }
                }, 100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before viewModel.init, so the fragment is already listening
        // when init runs; a missing CHILD_ID argument becomes an empty string.
        viewModel.historyView.observe(this.viewLifecycleOwner, observer)

        initToolbar()
        initViews()
        initAdapters()
        viewModel.init(viewLifecycleOwner, arguments?.getString("CHILD_ID") ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Repeats the observer's delayed first-item selection and tab toggle on every resume.
        Handler().postDelayed({
            try {
                chartAdapter.selectItem(0, this.requireContext())
                radar_tab.toggle()
            } catch (e: Throwable) {
            }
        }, 100)
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.history)
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))

        leftToolbarIconLayout.setOnClickListener { onBackPressed() }
    }
    fun onBackPressed() {
        // Every branch except "demo" returns to the child profile; "demo" opens the subscription
        // screen with CHILD_PROFILE as the target.
        if (BranchDataSource.getBranch(requireContext()) != "demo") {
            openChildProfileFragment()
        } else {
            val argsBundle =
                bundleOf("SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE, "GO_TO_SCREEN" to CHILD_PROFILE, "CHILD_ID" to arguments?.getString("CHILD_ID"))
            findNavController().navigate(R.id.action_subscription_fragment, argsBundle)
        }
    }

    private fun initViews() {
        // Checked radar shows chart page 0 and turns its own text white; unchecked shows page 1
        // and swaps the two colours.
        radar_tab.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                bar_tab.setTextColor(resources.getColor(R.color.blue_btn_color))
                radar_tab.setTextColor(resources.getColor(R.color.white))
                charts.currentItem = 0
            } else {
                bar_tab.setTextColor(resources.getColor(R.color.white))
                radar_tab.setTextColor(resources.getColor(R.color.blue_btn_color))
                charts.currentItem = 1
            }
        }
    }

    private fun initAdapters() {
        charts.adapter = chartAdapter
        legend.adapter = legendAdapter

        // The legend page index is used directly as the chart item index, so both adapters must
        // hold histories in the same order; the observer fills both from one list.
        legend.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                chartAdapter.selectItem(position, requireContext())
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // A null skill id sends the user to the subscription screen with HISTORY as the target;
        // any other id opens that skill's history.
        legendAdapter.onChooseSkill = {
            if(it == null)
            {
                val argsBundle =
                    bundleOf("SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE, "GO_TO_SCREEN" to HISTORY, "CHILD_ID" to arguments?.getString("CHILD_ID"))
                findNavController().navigate(R.id.action_subscription_fragment, argsBundle)
            }
            else {
                val argsBundle =
                    bundleOf("CHILD_ID" to arguments?.getString("CHILD_ID"), "TESTS_SIZE" to historiesSize, "SKILL_ID" to it)
                findNavController().navigate(R.id.action_skill_history_fragment, argsBundle)
            }
        }

        // Fetches the conclusion for testId, then shows it in a dialog titled with the clicked
        // entry's title.
        legendAdapter.onItemClick = {title, testId -> viewModel.getTestConclusion(testId) {
            DescriptionDialog.newInstance(title, it).show(childFragmentManager, null)
        }}

        // Loads the skill descriptions for the child and shows a dialog for each one whose skillId
        // matches. Several matches open several dialogs; no match shows none.
        chartAdapter.onSkillClick = { skillId ->
            viewModel.getSkillDescriptions(arguments?.getString("CHILD_ID") ?: "") {
                it.forEach {
                    if (it.skillId == skillId) {
                        DescriptionDialog.newInstance(it.title, it.baseDescription).show(childFragmentManager, null)
                    }
                }
            }
        }
    }
}
