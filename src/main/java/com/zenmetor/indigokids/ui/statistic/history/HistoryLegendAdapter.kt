/*
 * Builds one pager page per History record. Each page shows the test date with the age at testing,
 * plus a vertical list of skill results. setHistories replaces the list and notifies the pager.
 * instantiateItem inflates and binds a page and gives a fresh HistoryLegendRecyclerViewAdapter the
 * record and this adapter's onChooseSkill. destroyItem removes the page view. The info icon passes
 * the shown date text and the test id to onItemClick.
 */
package com.zenmetor.indigokids.ui.statistic.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.History
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * True only when skillName exactly equals some entry of baseSkills; an empty list gives false.
 */
internal fun isAvailableSkill(skillName: String, baseSkills: List<String>): Boolean {
    return baseSkills.any { it == skillName }
}

class HistoryLegendAdapter: PagerAdapter() {
    private var items: List<History> = mutableListOf()

    /**
     * Read at click time, so reassigning it affects pages that already exist.
     */
    var onItemClick: (String, String) -> Unit = { _, _ -> }
    /**
     * Copied into each page's inner adapter when the page is created, so a later reassignment
     * reaches only pages created afterwards.
     */
    var onChooseSkill: (String?) -> Unit = {}

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The inflated view itself is the page key: isViewFromObject matches it by equality and
     * destroyItem removes it from the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val item = inflater.inflate(R.layout.item_legend, container, false)
        val history = items[position]

        val date = item.findViewById<TextView>(R.id.date)
        val recyclerView = item.findViewById<RecyclerView>(R.id.legend_body)
        // testDate must follow this pattern including milliseconds; text that does not match makes
        // parse throw ParseException.
        val testSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        // Month names are Russian when the default locale's display language equals that literal,
        // otherwise English.
        val display =
            if (Locale.getDefault().displayLanguage == "русский") SimpleDateFormat("dd MMMM yyyy", Locale("RU")) else SimpleDateFormat("dd MMMM yyyy", Locale("EN"))
        val testDate = testSimpleDateFormat.parse(history.testDate)
        testDate?.let {
            val format = display.format(it)
            val testAgeItem =
                getAge(date.context, history.age.years ?: 0, history.age.months ?: 0, history.age.days ?: 0).lowercase(Locale.getDefault())
            date.text = "$format - $testAgeItem"
        }

        val adapterItem = HistoryLegendRecyclerViewAdapter().apply {
            this.history = history
            onChooseSkill = this@HistoryLegendAdapter.onChooseSkill
        }
        recyclerView.adapter = adapterItem
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Reports the date line exactly as displayed, age included, together with the record's
        // testId.
        item.findViewById<ImageView>(R.id.info).setOnClickListener {
            onItemClick.invoke(date.text.toString(), history.testId)
        }
        container.addView(item)

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setHistories(histories: List<History>) {
        this.items = histories
        notifyDataSetChanged()
    }

    /**
     * Zero parts become empty strings and only the two largest units are used: year 2, month 3
     * gives years then months; year 0, month 4, days 10 gives months then days; year 0, month 0,
     * days 5 gives only days.
     */
    private fun getAge(context: Context, year: Int, month: Int, days: Int): String {
        var age = ""
        val y = if (year != 0) context.resources.getQuantityString(
            R.plurals.years_short, year, year) else ""
        val m = if (month != 0) context.resources.getQuantityString(
            R.plurals.months_short, month, month) else ""
        val d = if (days != 0) context.resources.getQuantityString(
            R.plurals.days_short, days, days) else ""

        when {
            year > 0 -> age = "$y $m"
            month > 0 -> age = "$m $d"
            else -> age = d
        }

        return age
    }
}
