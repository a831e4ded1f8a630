/*
 * Feeds a RecyclerView with exercise groups for the activities page. Each incoming batch is merged
 * into the shown list by groupId, and DiffUtil then notifies only the rows that changed. A row
 * click forwards the holder's bound group, tagged TYPE_ACTIVITIES, to the replaceable onItemClick
 * callback. The inner callback treats two rows as the same item when their groupId matches, and as
 * unchanged when the whole ExerciseGroup is equal.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.ExerciseGroup

class ActivitiesGroupsAdapter : RecyclerView.Adapter<ActivityGroupViewHolder>() {

    private var items: List<ExerciseGroup> = mutableListOf()

    /**
     * Defaults to a no-op, so a click before a listener is assigned does nothing.
     */
    var onItemClick: (group: String, groupId: String, type: Int, available: Boolean) -> Unit = { _, _, _, _ -> }

    // Replaces groups whose id is already shown and appends the new ones.
    fun setExerciseGroup(exerciseGroups: List<ExerciseGroup>) {
        // Works on a copy so the diff below can still compare against the old items. Example:
        // shown [A, B] plus incoming [B', C] gives [A, B', C]. A groupId repeated inside one batch
        // overwrites the entry that batch added earlier.
        val list = items.toMutableList()
        exerciseGroups.forEach { newExerciseGroup ->
            val index = list.indexOfFirst { it.groupId == newExerciseGroup.groupId }
            if (index != -1) list[index] = newExerciseGroup else list.add(newExerciseGroup)
        }
        // The diff is computed before items is replaced and dispatched after it, so the adapter
        // already reports the new list when the notifications run.
        val diff = DiffUtil.calculateDiff(GroupsDiffCallback(items, list))
        items = list.toMutableList()
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_activitiy_or_skill, parent, false)
        val holder = ActivityGroupViewHolder(view)
        // Set once per created holder, the listener reads holder.exerciseGroup at click time. It
        // therefore follows whatever group was last bound after recycling.
        view.setOnClickListener {
            onItemClick.invoke(
                holder.exerciseGroup.group,
                holder.exerciseGroup.groupId,
                TYPE_ACTIVITIES,
                holder.exerciseGroup.isAvailable
            )
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ActivityGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private fun updateList(listMutator: (MutableList<ExerciseGroup>) -> Unit) {
        val temp = items.toMutableList()
        listMutator(temp)
        val diff = DiffUtil.calculateDiff(GroupsDiffCallback(items, temp))
        items = temp.toMutableList()
        diff.dispatchUpdatesTo(this)
    }

    inner class GroupsDiffCallback(
        private val oldExerciseGroups: List<ExerciseGroup>,
        private val newExerciseGroups: List<ExerciseGroup>
    ) : DiffUtil.Callback() {

        /**
         * Identity is groupId, so a group whose other fields change is reported as a changed row,
         * not as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldExerciseGroups[oldItemPosition].groupId == newExerciseGroups[newItemPosition].groupId
        }

        override fun getOldListSize(): Int {
            return oldExerciseGroups.size
        }

        override fun getNewListSize(): Int {
            return newExerciseGroups.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldExerciseGroups[oldItemPosition] == newExerciseGroups[newItemPosition]
        }
    }
}
