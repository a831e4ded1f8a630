/*
 * Holds the views of one skill tile and fills them from a SkillGroup. It shows the title, a red
 * dot when any exercise is unviewed, and an icon chosen by the group id. An unavailable group gets
 * a dimmed image with a lock.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.utils.IconHelper
import de.hdodenhof.circleimageview.CircleImageView

class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val image: CircleImageView = itemView.findViewById(R.id.image)
    private val name: TextView = itemView.findViewById(R.id.name)
    private val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    private val lock: ImageView = itemView.findViewById(R.id.lock)
    /**
     * Set by bind and read by the adapter's click listener, so a holder must be bound before it is
     * clicked.
     */
    lateinit var skillGroup: SkillGroup

    fun bind(skillGroup: SkillGroup) {
        this.skillGroup = skillGroup
        name.text = skillGroup.title
        redPoint.isVisible = skillGroup.isNewExercises
        image.background =
            IconHelper.getIconForBaseSkill(skillGroup.id, image.context)
        // Both branches set alpha and lock visibility because holders are recycled, and a previous
        // group's dimmed state would otherwise carry over. isInvisible hides the lock but keeps
        // its layout space.
        if (!this.skillGroup.available) {
            image.alpha = 0.2f
            lock.isVisible = true
        } else {
            image.alpha = 1f
            lock.isInvisible = true
        }
    }
}
