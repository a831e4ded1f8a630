/*
 * Shows a child's results for one skill as a line chart. The fragment observes the view model's
 * history LiveData, asks it to load with the CHILD_ID and SKILL_ID arguments, and builds the chart
 * once a non-null history arrives. initChart turns each result's age into an integer x position
 * spaced by elapsed time. It gives each position an age label, blanking repeats, and plots points
 * as a filled line with targets as a dashed line. When the TESTS_SIZE argument is below 2 it also
 * fetches a warning text and shows it in a snackbar.
 */
package com.zenmetor.indigokids.ui.statistic.skill

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.SkillHistory
import com.zenmetor.indigokids.ui.MainActivity
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.utils.IconHelper
import com.zenmetor.indigokids.utils.SkillTitleHelper

/**
 * Argument keys for this fragment's bundle.
 */
const val SKILL_ID = "SKILL_ID"
const val TESTS_SIZE = "TESTS_SIZE"

class SkillHistoryFragment : BaseFragment() {

    private val viewModel: SkillHistoryViewModel by viewModels { viewModelFactory }
    /**
     * Each getter looks the view up again on every access, so fragmentView must already be set by
     * onCreateView.
     */
    private val chart get() = fragmentView.findViewById<LineChart>(R.id.chart)
    private val toolbarTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    /**
     * Assigned in onCreateView; touching any view getter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View

    /**
     * A null history is ignored, so the chart keeps its no-data text until real data arrives.
     */
    private val observer = Observer<SkillHistoryView> {

        it.skillHistory?.let { skillHistory ->
            initChart(skillHistory)
        }
    }
    /**
     * These lists are fields shared with the axis formatter closure: entry i of x, labels, entries
     * and targetEntries all describe result i.
     */
    private val entries = mutableListOf<Entry>()
    private val targetEntries = mutableListOf<Entry>()
    private val x = mutableListOf<Int>()
    private val labels = mutableListOf<String>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_skill_history, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle stops updates after the view is destroyed, and the
        // retained view model redelivers its last history when the view is recreated.
        viewModel.historyView.observe(viewLifecycleOwner, observer)
        initToolbar()
        chart.setNoDataText("loading chart data...")

        // Missing arguments are passed on as empty strings.
        viewModel.init(
                arguments?.getString("CHILD_ID") ?: "",
                arguments?.getString("SKILL_ID") ?: ""
        )
    }

    private fun initToolbar() {
        toolbarTitle.text = SkillTitleHelper.getSkillTitle(
                requireContext(),
                arguments?.getString("SKILL_ID") ?: ""
        )
        toolbarBackTitle.setText(R.string.history)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initChart(skillHistory: SkillHistory) {

        val data = skillHistory.history
        chart.description.isEnabled = false
        val legend = mutableListOf<LegendEntry>()
        val entry = LegendEntry()
        // A single blank legend entry replaces the chart's automatic per-dataset legend.
        entry.formColor = 0
        entry.label = ""
        legend.add(entry)
        chart.legend.setCustom(legend)
        chart.legend.isEnabled = true
        chart.isScaleEnabled = true

        chart.legend.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)

        chart.axisLeft.apply {
            // The y axis starts at zero and its labels are hidden, so only the curve's shape
            // shows.
            axisMinimum = 0f
            setDrawGridLines(false)
            typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)
            setDrawLabels(false)
        }

        chart.axisRight.isEnabled = false

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 keeps x labels on whole positions, the only values the formatter below
            // can match to a result.
            granularity = 1f
            isGranularityEnabled = true
            setDrawGridLines(false)
            setDrawLabels(true)
            labelRotationAngle = 315f
            labelCount = 8
            typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)
        }
        if ((arguments?.getInt("TESTS_SIZE") ?: 0) < 2) {
            viewModel.getStaticTexts(requireContext()) {
                if (it == null) {
                    showSnackbar(getString(R.string.networkError))
                } else {
                    (activity as MainActivity).showSnackbarWithAction(it)
                }
            }
        }

        // Clearing first keeps a second history emission from appending duplicate points.
        x.clear()
        labels.clear()
        entries.clear()
        targetEntries.clear()
        x.add(0)

        // One x step per 14 days between results, at least one step
        for (i in 1 until data.count()) {
            val currentAge = data[i].age
            val previousAge = data[i - 1].age

            // Ages use 30-day months and 360-day years, so 1y 2m 5d becomes 425 days.
            val currentAgeInDays =
                    (currentAge.days ?: 0) +
                            (currentAge.months ?: 0) * 30 +
                            (currentAge.years ?: 0) * 12 * 30
            val previousAgeInDays =
                    (previousAge.days ?: 0) +
                            (previousAge.months ?: 0) * 30 +
                            (previousAge.years ?: 0) * 12 * 30

            // Gaps under 14 days, including negative ones, still advance x by 1. Otherwise a gap
            // of 30 days gives 30 / 14 = 2. This keeps x strictly increasing.
            val difference =
                    if (currentAgeInDays - previousAgeInDays < 14)
                        1
                    else
                        (currentAgeInDays - previousAgeInDays) / 14
            x.add(x.last() + difference)
        }

        for (i in data.indices) {
            val item =  data[i]
            val xIndex = x[i]
            val age = getAge(
                    item.age.years ?: 0,
                    item.age.months ?: 0,
                    item.age.days ?: 0
            )

            // A label equal to the latest non-blank label before it is blanked. Results at 2y 3m,
            // 2y 3m and 2y 4m get labels "2y 3m", "" and "2y 4m".
            if (i > 0) {
                var lastLabel = ""
                for (j in 0 until i) {
                    if (labels[j] != "")
                        lastLabel = labels[j]
                }

                if (lastLabel == age)
                    labels.add("")
                else
                    labels.add(age)
            } else
                labels.add(age)

            // Points and targets share the same x position for each result.
            entries.add(Entry(xIndex.toFloat(), item.points.toFloat()))
            targetEntries.add(Entry(xIndex.toFloat(), item.target.toFloat()))
        }

        // Because x is strictly increasing, each whole value matches at most one result. Values
        // between steps map to an empty label.
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            var s = ""
            for (i in x.indices)
                if (value.toInt() == x[i]) {
                    s = labels[i]
                }

            return@IAxisValueFormatter s
        }

        val set = LineDataSet(entries, "")
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.setDrawFilled(true)
        // The fill gradient and line colour are both chosen from the skill id.
        set.fillDrawable = IconHelper.getGradientDrawable(
                chart.context,
                arguments?.getString("SKILL_ID") ?: ""
        )
        set.lineWidth = 4f
        set.setColors(
                chart.context.resources.getColor(IconHelper.getColorForBaseSkill(arguments?.getString("SKILL_ID") ?: ""))
        )
        set.setDrawValues(false)

        val chartData = LineData()
        chartData.addDataSet(set)

        // One target entry is added per result, so this set is drawn whenever the history is
        // non-empty.
        if (targetEntries.isNotEmpty()) {
            val targetSet = LineDataSet(targetEntries, "")
            targetSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            // Dashes are 20 long with 16 gaps, starting at phase 0.
            targetSet.enableDashedLine(20f, 16f, 0f)
            targetSet.lineWidth = 2f
            targetSet.setColors(Color.parseColor("#F59740"))
            targetSet.setDrawValues(false)
            chartData.addDataSet(targetSet)
        }
        chart.data = chartData
        // This must follow the data assignment, since chart.data is empty before it.
        chart.data.isHighlightEnabled = false
        chart.invalidate()

    }

    /**
     * Zero parts are left out. With years set, days are dropped: 2y 0m 5d shows only the years
     * text. With no years, months and days are joined. Otherwise only days show, and all zeros
     * give an empty string.
     */
    private fun getAge(years: Int, months: Int, days: Int): String {
        var yearsText = ""
        var monthsText = ""
        var daysText = ""

        if (years != 0)
            yearsText = requireActivity().
                    resources.
                    getQuantityString(R.plurals.years_short, years, years)
        if (months != 0)
            monthsText = requireActivity().
                    resources.
                    getQuantityString(R.plurals.months_short, months, months)
        if (days != 0)
            daysText = requireActivity().
                    resources.
                    getQuantityString(R.plurals.days_short, days, days)

        return when {
            years > 0 -> yearsText + monthsText
            months > 0 -> monthsText + daysText
            else -> daysText
        }
    }
}
