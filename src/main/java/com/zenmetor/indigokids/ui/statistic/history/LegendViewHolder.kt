package com.zenmetor.indigokids.ui.statistic.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.HistoryResult
import com.zenmetor.indigokids.utils.IconHelper

/**
 * Shows one legend row: a result's caption with either its skill icon or a padlock; result is
 * lateinit, so bind must run before it is read.
 */
class LegendViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val image: ImageView = itemView.findViewById(R.id.item_image)
    private val text: TextView = itemView.findViewById(R.id.item_text)
    lateinit var result: HistoryResult

    fun bind(result: HistoryResult,
             availableSkill: Boolean) {
        this.result = result
        if (availableSkill) {
            text.text = result.caption
            // Available skills get the icon that IconHelper picks for result.id; other results
            // keep the same caption but show the padlock.
            image.background = IconHelper.getIconForBaseSkill(result.id, image.context)
        } else {
            text.text = result.caption
            image.setBackgroundResource(R.drawable.padlock)
        }
    }

}
