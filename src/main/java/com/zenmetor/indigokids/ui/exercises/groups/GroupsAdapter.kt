/*
 * Backs a two-page ViewPager in which page 0 shows activity groups and page 1 shows skill groups,
 * each in a two-column grid. Both inner adapters are created once with the pager. Data and click
 * listeners passed through it therefore reach a page even before its view is inflated or after it
 * is recreated. Every incoming list of groups goes to both adapters.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.utils.ItemOffsetDecoration

/**
 * Serves both as the page position in instantiateItem and as the type value passed to click
 * listeners.
 */
const val TYPE_ACTIVITIES = 0

const val TYPE_SKILLS = 1

class GroupsAdapter : PagerAdapter() {

    private val activitiesGroupsAdapter = ActivitiesGroupsAdapter()
    private val skillsGroupsAdapter = SkillsGroupsAdapter()

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison suffices.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_activities_and_skills, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycleView)
        recyclerView.layoutManager = GridLayoutManager(container.context, 2)
        // Each call inflates a new RecyclerView, so the decoration is attached once per view
        // rather than stacked.
        val itemDecoration = ItemOffsetDecoration(container.context, R.dimen.left_item_offset, R.dimen.top_item_offset, R.dimen.right_item_offset,
        R.dimen.bottom_item_offset)
        recyclerView.addItemDecoration(itemDecoration)

        when (position) {
            TYPE_ACTIVITIES -> recyclerView.adapter = activitiesGroupsAdapter
            TYPE_SKILLS -> recyclerView.adapter = skillsGroupsAdapter
        }

        // The pager expects instantiateItem to add the page to the container, and destroyItem
        // removes that same view.
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setExerciseGroup(context: Context, exerciseGroups: List<ExerciseGroup>) {
        activitiesGroupsAdapter.setExerciseGroup(exerciseGroups)
        skillsGroupsAdapter.setExerciseGroup(context, exerciseGroups)
    }

    fun setClickListener(onItemClick: (group: String, groupId: String, type: Int, available: Boolean) -> Unit) {
        activitiesGroupsAdapter.onItemClick = onItemClick
        skillsGroupsAdapter.onItemClick = onItemClick
    }
}
