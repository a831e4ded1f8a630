/*
 * Holds the views of one exercise row and fills them from an Exercise in bind. The row shows the
 * caption, a red dot until the exercise is viewed, an icon, the like state, and a locked, dimmed
 * look when the exercise is unavailable. The adapter reads exercise and likeBtn after bind to
 * route clicks.
 */
package com.zenmetor.indigokids.ui.exercises.exercises

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.utils.IconHelper
import com.like.LikeButton

class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView = itemView.findViewById(R.id.exercise_image)
    private val name: TextView = itemView.findViewById(R.id.exercise_name)
    private val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    var likeBtn: LikeButton = itemView.findViewById(R.id.like_exercise_btn)
    private val lock: LinearLayout = itemView.findViewById(R.id.lock_exercise_layout)
    private val likeLayout: LinearLayout = itemView.findViewById(R.id.like_exercise_layout)
    private val exerciseLayout: LinearLayout = itemView.findViewById(R.id.exercise_layout)

    /**
     * Set only in bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exercise: Exercise

    fun bind(exercise: Exercise) {
        this.exercise = exercise
        name.text = exercise.caption
        redPoint.visibility = if (exercise.viewed) View.GONE else View.VISIBLE
        // The newborn flag overrides the base skill as the icon key.
        if (exercise.newborn) {
            image.setBackground(
                IconHelper.getIconForBaseSkill(
                    "Newborn", image.context
                )
            )
        }
        else image.setBackground(IconHelper.getIconForBaseSkill(exercise.baseSkill.id, image.context))

        likeBtn.setLiked(exercise.favorite)
        // Both branches set all three properties, so a recycled holder never keeps the previous
        // row's lock or alpha. For example, an unavailable exercise gets alpha 0.2, a hidden like
        // layout and a visible lock.
        if (exercise.isAvailable) {
            likeLayout.visibility = View.VISIBLE
            lock.visibility = View.GONE
            exerciseLayout.setAlpha(1f)
        } else {
            likeLayout.visibility = View.GONE
            lock.visibility = View.VISIBLE
            exerciseLayout.setAlpha(0.2f)
        }
    }
}
