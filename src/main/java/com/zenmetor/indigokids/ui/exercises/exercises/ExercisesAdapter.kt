/*
 * Keeps the exercises shown in a RecyclerView and applies changes through DiffUtil, so only
 * affected rows rebind. setExercises merges incoming exercises by id, replacing matches and
 * appending new ones; it never removes rows. A like toggle calls onLikeClick and then updates the
 * stored exercise's favorite flag. A row tap reports its position and availability through
 * onItemClick. Both callbacks do nothing until the host assigns them.
 */
package com.zenmetor.indigokids.ui.exercises.exercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.like.LikeButton
import com.like.OnLikeListener

class ExercisesAdapter : RecyclerView.Adapter<ActivityViewHolder>() {

    var onItemClick: (Int, Boolean) -> Unit = { _, _ -> }
    var onLikeClick: (String, Boolean) -> Unit = { _, _ -> }
    private var items: MutableList<Exercise> = mutableListOf()

    /**
     * Identity is the id; content compares only favorite and viewed. A change to any other field
     * alone does not count as changed, so that row is not rebound.
     */
    inner class ExerciseDiffCallback(
        private val oldExercises: List<Exercise>,
        private val newExercises: List<Exercise>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldExercises[oldItemPosition].id == newExercises[newItemPosition].id

        override fun getOldListSize(): Int = oldExercises.size

        override fun getNewListSize(): Int = newExercises.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldExercises[oldItemPosition].favorite == newExercises[newItemPosition].favorite &&
                    oldExercises[oldItemPosition].viewed == newExercises[newItemPosition].viewed

    }

    fun setExercises(exercises: List<Exercise>) {
        // Works on a copy so items still holds the old list for the diff.
        val newItems = items.toMutableList()

        // Replace exercises with a matching id, append the rest
        exercises.forEach { newExercise ->
            val index = newItems.indexOfFirst { oldExercise -> oldExercise.id == newExercise.id }
            if (index != -1) {
                newItems[index] = newExercise
            } else {
                newItems.add(newExercise)
            }
        }

        val diffCallback = ExerciseDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // items is swapped before dispatch so that getItemCount and the rebinds it triggers see
        // the new list.
        items = newItems.toMutableList()

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The id must already be in items. Otherwise index is -1 and the assignment throws.
     */
    fun updateExerciseFavorite(id: String, isFavorite: Boolean) {
        val index = items.indexOfFirst { it.id == id }
        updateList { list ->
            list[index] = list[index].copy(favorite = isFavorite)
        }
    }

    /**
     * Uses the same copy, mutate, diff, swap, dispatch order as setExercises.
     */
    private fun updateList(listMutator: (MutableList<Exercise>) -> Unit) {
        val newItems = items.toMutableList()
        listMutator(newItems)
        val diffCallback = ExerciseDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = newItems.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_exercise, parent, false)
        val holder = ActivityViewHolder(view)
        view.setOnClickListener {
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is reattached on every bind and reads holder.exercise at click time, so it
        // acts on whichever exercise is bound now. The favorite change makes the contents differ,
        // and DiffUtil then rebinds that row.
        holder.likeBtn.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                onLikeClick(holder.exercise.id, true)
                updateExerciseFavorite(holder.exercise.id, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                onLikeClick(holder.exercise.id, false)
                updateExerciseFavorite(holder.exercise.id, false)
            }
        })
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. Merges only replace rows in place or append
            // at the end, so existing rows keep their positions.
            onItemClick(position, holder.exercise.isAvailable)
        }
    }
}
