/*
 * Binds one AdapterChild into a list row: name, an age string from DateCalculator, a photo loaded
 * by Glide with a gender-based placeholder, and status messages in a ViewFlipper. The branch from
 * BranchDataSource decides whether unavailable children are dimmed. It also decides whether the
 * test message is a fixed date one week ahead or comes from the child's test state. bind keeps the
 * item in adapterChild, which stays readable after binding.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.utils.DateCalculator

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChildrenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val photo: CircleImageView = itemView.findViewById(R.id.childImage)
    private val name: TextView = itemView.findViewById(R.id.childName)
    private val age: TextView = itemView.findViewById(R.id.childAge)
    private val messages: ViewFlipper = itemView.findViewById(R.id.newExercises)
    private val cardView: CardView = itemView.findViewById(R.id.card_view)
    lateinit var adapterChild: AdapterChild

    /**
     * Rows are recycled, so bind resets the message views and, for "demo" and "inactive", sets
     * alpha in both cases.
     */
    fun bind(adapterChild: AdapterChild) {
        val context = age.context
        this.adapterChild = adapterChild
        with(adapterChild.child) {
            this@ChildrenViewHolder.name.text = this.name
            age.text = DateCalculator().getAgeString(context, dateOfBirth)

            // In "demo" and "inactive", unavailable children are drawn at 20% opacity and
            // available ones at full opacity.
            when (BranchDataSource.getBranch(context)) {
                "demo", "inactive" -> {
                    if (!this@ChildrenViewHolder.adapterChild.child.isAvailable) {
                        cardView.alpha = 0.2f
                    } else {
                        cardView.alpha = 1.0f
                    }
                }
            }

            // Any gender other than "male" gets the girl placeholder. Glide shows it while the
            // photo loads and when loading fails.
            val placeholder =
                if (gender == "male") R.drawable.ic_boy_round else R.drawable.ic_girl_round
            Glide.with(context)
                .load(this.photoUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(photo)
        }

        // Clears the messages left by the previous item bound to this holder.
        messages.removeAllViews()
        if (adapterChild.hasNewExercises) {
            messages.addView(getTextView(context, context.resources.getString(R.string.new_exercises)))
        }

        // The demo date is seven days after the moment of binding, formatted as "dd MMMM yyyy" in
        // the default locale, and does not come from any stored value.
        if (BranchDataSource.getBranch(context) == "demo") {
            val calendar =  Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            val dateFormat = SimpleDateFormat("dd MMMM yyyy")
            val nextTestDate = context.resources.getString(R.string.control_test_in) + ' ' + dateFormat.format(calendar.time)
            messages.addView(getTextView(context, nextTestDate))
        } else {
            // A requested test takes precedence over the next control date. With neither, or with
            // no test state at all, no test message is added.
            val testState = adapterChild.testState
            if (testState?.testRequested == true) {
                messages.addView(getTextView(context, context.resources.getString(R.string.test_form)))
            } else if (testState?.nextControlDate != null) {
                val dateFormat = SimpleDateFormat("dd MMMM yyyy")
                messages.addView(
                    getTextView(
                        context,
                        context.resources.getString(R.string.control_test_in) + ' ' + dateFormat.format(
                            parseDate(
                                testState.nextControlDate
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds a centered 12sp black line at full width, so it fits the ViewFlipper's frame layout.
     */
    private fun getTextView(context: Context, message: String): TextView {
        val textView = TextView(context)
        textView.text = message
        textView.typeface = ResourcesCompat.getFont(context, R.font.avenir_next)
        textView.gravity = Gravity.CENTER_HORIZONTAL

        val params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = params
        textView.setTextColor(context.resources.getColor(R.color.black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        return textView
    }


    /**
     * Parses a 12-hour time with an AM/PM marker, so hour 02 with PM yields 14:00. Unparseable
     * input falls back to the current time, and the row then shows today's date.
     */
    private fun parseDate(dateString: String): Date {
        return try {
            SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa").parse(dateString) ?: Date()
        } catch (e: java.text.ParseException) {
            Date()
        }

    }
}
