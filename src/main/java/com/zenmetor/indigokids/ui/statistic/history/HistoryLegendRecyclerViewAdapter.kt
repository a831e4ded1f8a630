/*
 * Lists one History's skill results inside a legend page in the fixed order GrossMotor, FineMotor,
 * Communication, Sociality, Cognition, looking each up by id per position. history must be
 * assigned before the adapter is attached, because getItemCount reads it. On the demo and inactive
 * branches, a skill is enabled and clicks report its id only when it is in baseSkills and the
 * record is available; otherwise clicks report null. Other branches enable every skill.
 */
package com.zenmetor.indigokids.ui.statistic.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.entites.History

class HistoryLegendRecyclerViewAdapter() : RecyclerView.Adapter<LegendViewHolder>() {
    lateinit var history: History

    var onChooseSkill: (String?) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_legend_body, parent, false)
        return LegendViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from results, but every position from 4 upward looks up Cognition, so
        // more than five results repeat it.
        return history.results.size
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        // If a position's id is absent from results, this gives null, and that row is neither
        // bound nor given a click listener.
        val item = when (position) {
            0 -> history.results.find { it.id == "GrossMotor" }
            1 -> history.results.find { it.id == "FineMotor" }
            2 -> history.results.find { it.id == "Communication" }
            3 -> history.results.find { it.id == "Sociality" }
            else -> history.results.find { it.id == "Cognition" }
        }

        val context = holder.itemView.context

        val branch = BranchDataSource.getBranch(context)
        when (branch) {
            "demo", "inactive" -> {
                item?.let { skill ->
                    holder.bind(
                        skill,
                        isAvailableSkill(skill.id, history.baseSkills) && history.isAvailable
                    )
                    holder.itemView.setOnClickListener {
                        // A locked skill still reacts to clicks, passing null instead of its id.
                        if (!history.isAvailable || !isAvailableSkill(skill.id, history.baseSkills)) {
                            onChooseSkill.invoke(null)
                        } else {
                            onChooseSkill.invoke(skill.id)
                        }
                    }
                }
            }
            else -> {
                item?.let { skill ->
                    holder.bind(skill, true)
                    holder.itemView.setOnClickListener {
                        onChooseSkill.invoke(skill.id)
                    }
                }
            }
        }
    }


}
