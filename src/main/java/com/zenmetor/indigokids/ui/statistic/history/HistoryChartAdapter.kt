/*
 * Drives a two-page pager of skill charts, a radar chart on page 0 and a bar chart on page 1, both
 * built from one chosen History. setHistories stores the list, instantiateItem inflates each page
 * and keeps its chart and lock image in fields, and selectItem later fills whichever charts exist
 * with the History at a given index. Both charts read the same five skill ids in a fixed order,
 * and touches on either chart are reported through onSkillClick with a skill id string. selectItem
 * does nothing visible until the pages have been instantiated, since the chart fields start null.
 */
package com.zenmetor.indigokids.ui.statistic.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.HistoryResult
import com.zenmetor.indigokids.utils.IconHelper

/**
 * Page views are created on demand by the pager, so the chart and lock fields always point at the
 * most recently inflated view for each page.
 */
class HistoryChartAdapter() : PagerAdapter() {
    private var items: List<History> = arrayListOf()
    /**
     * Receives a skill id ("GrossMotor", "FineMotor", "Communication", "Sociality" or "Cognition")
     * when a chart is tapped; the default ignores it.
     */
    var onSkillClick: (skill: String) -> Unit = {}
    /**
     * Set only in instantiateItem; until then the safe calls in selectItem skip the matching
     * chart.
     */
    private var barChart: BarChart? = null
    private var radarChart: RadarChart? = null
    /**
     * imageLock0 belongs to the radar page and imageLock1 to the bar page; they are shown instead
     * of the charts when a History is locked.
     */
    private var imageLock0: ImageView? = null
    private var imageLock1: ImageView? = null

    /**
     * Replacing the list does not redraw the charts by itself; a later selectItem call is what
     * loads data into them.
     */
    fun setHistories(histories: List<History>) {
        items = histories
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Position 0 gets the radar layout and every other position the bar layout; both layouts
        // are read through the same R.id.chart id.
        val view =
            inflater.inflate(if (position == 0) R.layout.chart_radar else R.layout.chart_bar, container, false)
        when (position) {
            0 -> {
                imageLock0 = view.findViewById(R.id.imageLockChartWeb)
                radarChart = view.findViewById(R.id.chart)
                val chart = radarChart
                if (chart != null) {
                    chart.setNoDataText("loading chart data...")
                }
                // The !! assumes chart_radar contains a RadarChart with id chart; without one this
                // throws.
                initRadarChart(radarChart!!)
            }
            1 -> {
                imageLock1 = view.findViewById(R.id.imageLockChart)
                barChart = view.findViewById(R.id.chart)
                val chart = barChart
                if (chart != null) {
                    chart.setNoDataText("loading chart data...")
                }
                initBarChart(barChart!!)
            }
        }
        container.addView(view)
        return view
    }

    /**
     * Indices at or past the end of items are ignored, so an empty list leaves the charts on their
     * no-data text.
     */
    fun selectItem(position: Int, context: Context) {
        if (position < items.size) {
            val branch = BranchDataSource.getBranch(context)
            // Only the "demo" and "inactive" branches look at isAvailable. Any other branch loads
            // the data whatever isAvailable says.
            if (branch == "demo" || branch == "inactive") {
                if (items[position].isAvailable) {
                    barChart?.visibility = View.VISIBLE
                    radarChart?.visibility = View.VISIBLE
                    imageLock1?.visibility = View.GONE
                    imageLock0?.visibility = View.GONE
                    barChart?.let { setDataToBarChart(it, items[position]) }
                    radarChart?.let { setDataToRadarChart(it, items[position]) }
                } else {
                    barChart?.visibility = View.GONE
                    radarChart?.visibility = View.GONE
                    imageLock1?.visibility = View.VISIBLE
                    imageLock0?.visibility = View.VISIBLE
                }
            } else {
                barChart?.let { setDataToBarChart(it, items[position]) }
                radarChart?.let { setDataToRadarChart(it, items[position]) }
            }
        }
    }

    /**
     * Fixes the bar scale to 0..100 and hides axes, labels and grid lines, so only the bars
     * themselves are drawn.
     */
    private fun initBarChart(barChart: BarChart) {
        val yAxis: YAxis
        barChart.description.isEnabled = false
        barChart.isScaleEnabled = false

        yAxis = barChart.axisLeft
        barChart.legend.isEnabled = false
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f
        yAxis.setDrawZeroLine(true)
        barChart.axisRight.isEnabled = false
        barChart.axisLeft.isEnabled = false
        val xAxisLabels = barChart.xAxis
        xAxisLabels.setDrawGridLines(false)
        xAxisLabels.setDrawLabels(false)
    }

    /**
     * The web and grid colours are packed colour ints. The 0..100 range set here is lowered to 80
     * each time data is loaded in setDataToRadarChart.
     */
    private fun initRadarChart(radarChart: RadarChart) {
        radarChart.setWebColor(9934743)
        radarChart.setWebColorInner(16632470)
        radarChart.setWebLineWidth(1f)
        radarChart.setWebLineWidthInner(1f)
        radarChart.description.isEnabled = false
        val yAxis = radarChart.yAxis
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f
        yAxis.setDrawLabels(false)
        yAxis.gridColor = 16632470
        // Grid rings are spaced in steps of 20 along the value axis.
        yAxis.granularity = 20f


        val xAxis = radarChart.xAxis
        xAxis.setDrawLabels(false)
    }


    /**
     * Bars are placed by skill order rather than by list position. If FineMotor is missing, for
     * example, Communication still sits at x = 2 and the slot at x = 1 stays empty.
     */
    private fun setDataToBarChart(barChart: BarChart, history: History) {
        //Generating Entries
        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        //Grouping skills
        val skillsList: MutableList<HistoryResult?> =
            java.util.ArrayList()
        // find returns null for a skill absent from the results, and that null keeps its slot in
        // the fixed order of five.
        skillsList.add(history.results.find { it.id == "GrossMotor" })
        skillsList.add(history.results.find { it.id == "FineMotor" })
        skillsList.add(history.results.find { it.id == "Communication" })
        skillsList.add(history.results.find { it.id == "Sociality" })
        skillsList.add(history.results.find { it.id == "Cognition" })

        //Set entry for each skill
        for (result in skillsList) {
            if (result != null) {
                // The x value is the skill's slot index from 0 to 4. A null result value throws
                // here because of the !!.
                val entry = BarEntry(skillsList.indexOf(result).toFloat(), result.result!!.toFloat())
                colors.add(
                    barChart.context.resources.getColor(IconHelper.getColorForBaseSkill(result.id))
                )
                entries.add(entry)
            }
        }

        val legend = barChart.legend
        legend.isEnabled = false
        val barDataSet = BarDataSet(entries, "")

        // Setting Colors
        barDataSet.colors = colors

        //Disable Highlight
        barDataSet.isHighlightEnabled = false
        val barData = BarData(barDataSet)

        //Disable values
        barData.setDrawValues(false)
        barChart.data = barData

        //Animatino
        barChart.animateY(300)

        // The chart is split into five equal columns, one per skill
        barChart.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                when {
                    // Checks run from the rightmost fifth leftward, and the bounds use integer
                    // division of the view width. With a width of 500 and a tap at x = 350, the
                    // first bound of 400 fails and the second of 300 passes, so the tap reports
                    // Sociality.
                    event.x > v.width * 4 / 5 -> onSkillClick.invoke("Cognition")
                    event.x > v.width * 3 / 5 -> onSkillClick.invoke("Sociality")
                    event.x > v.width * 2 / 5 -> onSkillClick.invoke("Communication")
                    event.x > v.width / 5 -> onSkillClick.invoke("FineMotor")
                    else -> onSkillClick.invoke("GrossMotor")
                }
            }
            // Returning true consumes every touch, so the chart's own gestures never receive these
            // events.
            true
        }
    }

    /**
     * Draws three overlaid data sets: the filled results, the target values as an outlined shape,
     * and an invisible ring of skill icons fixed at 80. Entries are mapped back to skill ids
     * through their hashCode.
     */
    private fun setDataToRadarChart(radarChart: RadarChart, history: History) {
        val skills = HashMap<Int, String>()
        // The density is truncated before it is multiplied, so a density of 2.75 gives 2 * 30 = 60
        // px icons.
        val iconSize: Int = (radarChart.context.resources.displayMetrics.density.toInt() * 30)
        val entries = ArrayList<RadarEntry>()
        val entriesIcons = ArrayList<RadarEntry>()
        val targetEntries = ArrayList<RadarEntry>()
        val skillsList: MutableList<HistoryResult?> =
            java.util.ArrayList()
        skillsList.add(history.results.find { it.id == "GrossMotor" })
        skillsList.add(history.results.find { it.id == "FineMotor" })
        skillsList.add(history.results.find { it.id == "Communication" })
        skillsList.add(history.results.find { it.id == "Sociality" })
        skillsList.add(history.results.find { it.id == "Cognition" })
        for (result in skillsList) {
            if (result != null) {
                val entry = RadarEntry(result.result!!.toFloat())
                // Both result entries and icon entries are keyed by their hashCode, so a tap on
                // either kind can be turned back into a skill id.
                skills[entry.hashCode()] = result.id
                entries.add(entry)
                targetEntries.add(RadarEntry(result.target.toFloat()))
            }
        }

        for (result in skillsList) {
            if (result != null) {
                // The value 80 matches the axis maximum set below, which puts every icon on the
                // outer edge of the web.
                val entry = RadarEntry(80f)

                val bitmap = IconHelper.getIconBitmap(radarChart.context, result.id)
                val drawable = BitmapDrawable(
                    radarChart.context.resources,
                    Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false)
                )

                entry.icon = drawable
                skills[entry.hashCode()] = result.id
                entriesIcons.add(entry)
            }
        }

        val radarDataSet = RadarDataSet(entries, "")
        radarDataSet.setColor(12377319, 178)
        radarDataSet.isHighlightEnabled = false

        radarDataSet.setDrawFilled(true)

        val dataIcons = RadarDataSet(entriesIcons, "")
        // A transparent line leaves only the icons of this data set visible.
        dataIcons.color = Color.TRANSPARENT

        val targetDataSet = RadarDataSet(targetEntries, "")
        targetDataSet.lineWidth = 3f
        targetDataSet.setColors(intArrayOf(Color.parseColor("#F59740")))
        //Скрываем значения
        targetDataSet.setDrawValues(false)

        val radarData = RadarData(radarDataSet)
        radarData.addDataSet(dataIcons)
        radarData.addDataSet(targetDataSet)
        //Скрываем значения
        radarData.setDrawValues(false)

        // The maximum of 80 overrides the 100 set in initRadarChart and puts the icon ring at the
        // rim.
        radarChart.yAxis.axisMaximum = 80f
        radarChart.legend.isEnabled = false

        radarChart.data = radarData
        radarChart.legend.isEnabled = false
        radarChart.data.isHighlightEnabled = false

        radarChart.invalidate()
        // The value-selected callback is the only tap path for the radar chart; unlike the bar
        // chart, it does not use fixed touch zones.
        radarChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val skill = skills[e.hashCode()]
                // When no skill id is found for the selected entry's hashCode, "Communication" is
                // reported instead.
                onSkillClick.invoke(skill ?: "Communication")
            }

            override fun onNothingSelected() {}
        })
    }

    /**
     * Only the view is removed; the chart and lock fields keep their references until this page is
     * instantiated again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check matches a
     * view with its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The pager always has exactly two pages, radar and bar, however many histories are stored.
     */
    override fun getCount(): Int = 2
}
