/*
 * Keeps the children shown in a RecyclerView, each wrapped with an optional test state and a
 * new-exercises flag. setChildren replaces the whole list and redraws every row, while
 * setChildrenTestStates and setExercisesMap patch matching entries through updateList, which diffs
 * old against new and updates only changed rows. Patches touch only children already present, so
 * setChildren must run first.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState

/**
 * Mirrors what indexOfFirst returns when nothing matches.
 */
const val CHILD_NOT_FOUND = -1

class ChildrenAdapter : RecyclerView.Adapter<ChildrenViewHolder>() {

    private var items: MutableList<AdapterChild> = mutableListOf()

    inner class ChildrenDiffCallback(
        private val oldChildren: MutableList<AdapterChild>,
        private val newChildren: MutableList<AdapterChild>,
    ) : DiffUtil.Callback() {

        // Rows match by child id alone, so an edited Child with the same id stays the same row.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChildren[oldItemPosition].child.id == newChildren[newItemPosition].child.id
        }

        override fun getOldListSize(): Int {
            return oldChildren.size
        }

        override fun getNewListSize(): Int {
            return newChildren.size
        }

        // Only testState and the flag are compared, so changes inside child itself trigger no row
        // update.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChildren[oldItemPosition].testState == newChildren[newItemPosition].testState &&
                oldChildren[oldItemPosition].hasNewExercises == newChildren[newItemPosition].hasNewExercises
        }
    }

    var onItemClick: (AdapterChild) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildrenViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_child, parent, false)
        val holder = ChildrenViewHolder(view)
        // The holder's adapterChild is read at click time, so a recycled holder reports whatever
        // it is currently bound to.
        view.setOnClickListener {
            onItemClick(holder.adapterChild)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChildrenViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setChildren(children: List<Child>) {
        // Every entry restarts with a null test state and false flag, discarding earlier patches.
        items = children.map { AdapterChild(it, null) }.toMutableList()
        notifyDataSetChanged()
    }

    fun setChildrenTestStates(testStates: List<ChildTestState>) {
        updateList { list ->
            testStates.forEach { state ->
                val idx = list.indexOfFirst {
                    it.child.id == state.childId
                }
                // States whose childId is absent are silently dropped.
                if (idx != CHILD_NOT_FOUND) {
                    list[idx] = list[idx].copy(testState = state)
                }
            }
        }
    }

    fun setExercisesMap(exercisesMap: Map<String, Boolean>) {
        updateList { list ->
            exercisesMap.keys.forEach { id ->
                val idx = list.indexOfFirst {
                    it.child.id == id
                }
                if (idx != CHILD_NOT_FOUND) {
                    list[idx] = list[idx].copy(hasNewExercises = exercisesMap[id] ?: false)
                }
            }
        }
    }

    private inline fun updateList(listMutator: (MutableList<AdapterChild>) -> Unit) {
        // The mutator edits a copy so items still holds the old list for the diff.
        val copyOfChildren = items.toMutableList()
        listMutator(copyOfChildren)
        val diffUtil = DiffUtil.calculateDiff(ChildrenDiffCallback(items, copyOfChildren))
        // Items is replaced before dispatching, so binds triggered by the dispatch read the new
        // list.
        items = copyOfChildren.toMutableList()
        diffUtil.dispatchUpdatesTo(this)
    }
}
