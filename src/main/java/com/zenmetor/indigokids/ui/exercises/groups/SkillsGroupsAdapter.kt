/*
 * Turns exercise groups into skill tiles for a RecyclerView. createSkillGroupsFromExerciseGroups
 * regroups all exercises by base skill title and puts newborn exercises in one separate group.
 * setExerciseGroup then merges the result into the current list by id. Every change goes through
 * updateList, which diffs the old list against the new one with GroupsDiffCallback before swapping
 * the list and dispatching updates. Clicks report the bound group's title, id, TYPE_SKILLS and
 * availability through onItemClick.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.data.entites.ExerciseGroup

class SkillsGroupsAdapter : RecyclerView.Adapter<SkillViewHolder>() {

    /**
     * Replaced as a whole in updateList and never mutated in place, so the diff can compare it
     * with the new list.
     */
    private var items: List<SkillGroup> = mutableListOf()
    /**
     * The default listener does nothing; callers assign their own.
     */
    var onItemClick = { title: String, groupId: String, type: Int, available: Boolean -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.item_activitiy_or_skill, parent, false)
        val holder = SkillViewHolder(root)
        // The listener is set once per created holder and reads holder.skillGroup at click time,
        // so it reports whichever group the holder is bound to now.
        root.setOnClickListener {
            onItemClick(
                holder.skillGroup.title,
                holder.skillGroup.id,
                TYPE_SKILLS,
                holder.skillGroup.available
            )
        }
        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setExerciseGroup(context: Context, exerciseGroups: List<ExerciseGroup>) {
        updateList { list ->
            val newSkillGroups = createSkillGroupsFromExerciseGroups(context, exerciseGroups)
            // Merges by id: a group with an existing id replaces it in place, and a new id is
            // appended. Groups absent from the input stay in the list, so [A, B] merged with [B',
            // C] gives [A, B', C].
            newSkillGroups.forEach { skillGroup ->
                val index = list.indexOfFirst { it.id == skillGroup.id }
                if (index != -1) {
                    list[index] = skillGroup
                } else {
                    list.add(skillGroup)
                }
            }
        }
    }

    private fun updateList(listMutator: (MutableList<SkillGroup>) -> Unit) {
        // The mutator works on a copy, so items still holds the old list for the diff.
        val newList = items.toMutableList().apply(listMutator)
        val difference = DiffUtil.calculateDiff(GroupsDiffCallback(items, newList))

        // items is swapped before dispatching so that getItemCount and onBindViewHolder match the
        // positions in the dispatched changes.
        items = newList.toMutableList()
        difference.dispatchUpdatesTo(this)
    }

    inner class GroupsDiffCallback(
        private val oldExerciseGroups: List<SkillGroup>,
        private val newExerciseGroups: List<SkillGroup>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldExerciseGroups[oldItemPosition].id == newExerciseGroups[newItemPosition].id

        override fun getOldListSize(): Int = oldExerciseGroups.size

        override fun getNewListSize(): Int = newExerciseGroups.size

        /**
         * Compares activities element by element first, then falls back to SkillGroup data-class
         * equality, which also covers title, id and available.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldExercises = oldExerciseGroups[oldItemPosition].activities
            val newExercises = newExerciseGroups[newItemPosition].activities

            if (oldExercises.size != newExercises.size) {
                return false
            }

            for (i in 0 until oldExercises.size) {
                if (newExercises[i] != oldExercises[i]) {
                    return false
                }
            }

            return oldExerciseGroups[oldItemPosition] == newExerciseGroups[newItemPosition]
        }
    }
}

fun createSkillGroupsFromExerciseGroups(
    context: Context,
    exerciseGroups: List<ExerciseGroup>
): MutableList<SkillGroup> {
    val skillGroups = mutableListOf<SkillGroup>()
    // A LinkedHashSet, so an exercise that appears in several groups and is equal by equals is
    // placed only once, in first-seen order.
    val allExercises = mutableSetOf<Exercise>()
    exerciseGroups.forEach { exerciseGroup ->
        allExercises.addAll(exerciseGroup.activities)
    }
    allExercises.forEach { exercise ->
        if (exercise.newborn) {
            // All newborn exercises share one group, found by the localized newborn title and
            // given the id "Newborn".
            if (skillGroups.find { it.title == context.getString(R.string.newborn) } != null) {
                skillGroups.find { it.title == context.getString(R.string.newborn) }?.activities?.add(
                    exercise
                )
            } else {
                skillGroups.add(
                    SkillGroup(
                        context.getString(R.string.newborn),
                        "Newborn",
                        mutableListOf(exercise),
                        exercise.isAvailable
                    )
                )
            }
        } else {
            // Other exercises are grouped by base skill title, not id. The group takes its id and
            // available flag from the first exercise added, so exercises X1 (unavailable) then X2
            // (available) give one group with available = false.
            if (skillGroups.find { it.title == exercise.baseSkill.title } != null) {
                skillGroups.find { it.title == exercise.baseSkill.title }?.activities?.add(exercise)
            } else {
                skillGroups.add(
                    SkillGroup(
                        exercise.baseSkill.title,
                        exercise.baseSkill.id,
                        mutableListOf<Exercise>(exercise),
                        exercise.isAvailable
                    )
                )
            }
        }
    }
    return skillGroups
}
