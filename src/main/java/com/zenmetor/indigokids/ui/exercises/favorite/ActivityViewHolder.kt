/*
 * Holds the views of one favorite exercise row and fills them from an `Exercise`: the caption, a
 * red dot shown only while the exercise is unviewed, an icon chosen by base skill id, and a like
 * button. `bind` must run before `exercise` is read, because that `lateinit` field is first set
 * there.
 */
package com.zenmetor.indigokids.ui.exercises.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.utils.IconHelper
import com.like.LikeButton

class ActivityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val image: ImageView = itemView.findViewById(R.id.exercise_image)
    private val name: TextView = itemView.findViewById(R.id.exercise_name)
    private val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    var likeBtn: LikeButton = itemView.findViewById(R.id.like_exercise_btn)
    lateinit var exercise: Exercise

    fun bind(exercise: Exercise) {
        this.exercise = exercise
        name.text = exercise.caption
        redPoint.visibility = if (exercise.viewed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        image.background = IconHelper.getIconForBaseSkill(
            exercise.baseSkill.id,
            image.context
        )
        // Every row starts liked, so the only change the button can report is an unlike.
        likeBtn.isLiked = true
    }
}
