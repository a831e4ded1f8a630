/*
 * Holds one grid cell's views and fills them from an ExerciseGroup. It shows the group title, a
 * red marker only when the group has new exercises, and an image that Glide loads from an address
 * built from groupId. It also keeps the bound group so the adapter's click listener can read it.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import de.hdodenhof.circleimageview.CircleImageView

class ActivityGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var image: CircleImageView = itemView.findViewById(R.id.image)
    private var name: TextView = itemView.findViewById(R.id.name)
    private var redPoint: ImageView = itemView.findViewById(R.id.red_point)

    lateinit var exerciseGroup: ExerciseGroup

    fun bind(exerciseGroup: ExerciseGroup) {
        this.exerciseGroup = exerciseGroup
        name.text = exerciseGroup.group
        redPoint.visibility = if (exerciseGroup.isNewExercises) View.VISIBLE else View.GONE

        Glide
            .with(itemView.context)
            .load("https://static.kids-content.example/${exerciseGroup.groupId}.png")
            .into(image)

    }
}
