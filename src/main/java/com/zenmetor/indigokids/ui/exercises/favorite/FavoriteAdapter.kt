/*
 * Shows favorite exercises in a `RecyclerView` and keeps rows in step with `DiffUtil`.
 * `setExercises` and `removeExercise` both go through `updateList`, which changes a copy of
 * `items`, diffs the old list against the new one, swaps the list in and then dispatches updates.
 * Unliking a row reports the change through `onLikeClick` and removes the row locally. When a
 * removal leaves the list empty, `onAllDeleted` fires.
 */
package com.zenmetor.indigokids.ui.exercises.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.like.LikeButton
import com.like.OnLikeListener

class FavoriteAdapter : RecyclerView.Adapter<ActivityViewHolder>() {

    var onLikeClick: (exerciseId: String, isFavorite: Boolean) -> Unit = { _, _ -> }
    var onItemClick: (pos: Int) -> Unit = {}
    var onAllDeleted: () -> Unit = {}

    private var items: MutableList<Exercise> = mutableListOf()

    /**
     * Rows match by id. A matched row is rebound only when its `favorite` or `viewed` flag
     * differs, so a caption change alone does not redraw it.
     */
    inner class ExerciseDiffCallback(
        private val oldExercises: List<Exercise>,
        private val newExercises: List<Exercise>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldExercises[oldItemPosition].id == newExercises[newItemPosition].id
        }

        override fun getOldListSize(): Int {
            return oldExercises.size
        }

        override fun getNewListSize(): Int {
            return newExercises.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldExercises[oldItemPosition].favorite == newExercises[newItemPosition].favorite &&
                    oldExercises[oldItemPosition].viewed == newExercises[newItemPosition].viewed
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise, parent, false)
        val viewHolder = ActivityViewHolder(view)
        view.setOnClickListener {
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position])
        // A new listener is set on each bind, so a recycled holder reports the exercise it now
        // shows. Liking does nothing here.
        holder.likeBtn.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
            }
            override fun unLiked(likeButton: LikeButton?) {
                onLikeClick(holder.exercise.id, false)
                removeExercise(holder.exercise.id)
            }
        })
        holder.itemView.setOnClickListener {
            onItemClick(holder.adapterPosition)
        }
    }

    private fun updateList(listMutator: (MutableList<Exercise>) -> Unit) {
        val newList = items.toMutableList()
        listMutator(newList)

        val diffResult = DiffUtil.calculateDiff(
            ExerciseDiffCallback(items, newList)
        )

        // `items` is replaced before dispatch, so rebinds caused by the updates read the new list.
        items = newList.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    fun setExercises(exercises: List<Exercise>) {
        updateList { newList ->
            newList.removeAll(newList)
            newList.addAll(exercises)
        }
    }

    fun removeExercise(id: String) {
        updateList { list ->
            val idx = list.indexOfFirst { it.id == id }
            if (idx != -1) {
                list.removeAt(idx)
            }
            // This runs inside the mutator, before the diff is dispatched. It also fires when `id`
            // was not found and the list was already empty.
            if (list.size == 0) {
                onAllDeleted()
            }
        }
    }
}
