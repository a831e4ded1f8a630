/*
 * Supplies ViewPager pages, one inflated exercise view per position, showing caption, optional
 * image, base-skill icon and text. Popup words, an advice link and the info button open
 * DescriptionDialog. Two lists are kept: activitiesList backs the pages, while activitiesListAll
 * only maps positions onto them. Dialogs appear only after getActivity is set to return an
 * activity, and base-skill taps go to onBaseSkillClick.
 */
package com.zenmetor.indigokids.ui.exercises.exercise

import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.utils.IconHelper
import com.zenmetor.indigokids.utils.makeLinkSpan
import com.zenmetor.indigokids.utils.setLinks

import de.hdodenhof.circleimageview.CircleImageView

class ExerciseAdapter: PagerAdapter() {

    /**
     * Backs getCount, instantiateItem and getExerciseId, and is replaced wholesale by
     * setExercises.
     */
    private var activitiesList: MutableList<Exercise> = mutableListOf()
    /**
     * Positions here are translated by getChangePosition and read by getCurrentItem; this list
     * never decides which pages exist.
     */
    private var activitiesListAll: MutableList<Exercise> = mutableListOf()

    /**
     * Until assigned, it returns null, so showDialog shows nothing.
     */
    var getActivity: () -> FragmentActivity? = { null }

    /**
     * Receives the base skill id, or the literal "Newborn" for newborn exercises.
     */
    var onBaseSkillClick: (String) -> Unit = {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val item = inflater.inflate(R.layout.item_exercise_full, container, false)

        val caption = item.findViewById<TextView>(R.id.activityCaption)
        val text = item.findViewById<TextView>(R.id.activityText)
        val skillBtn = item.findViewById<CircleImageView>(R.id.skill_btn)
        val infoBtn = item.findViewById<CircleImageView>(R.id.info_btn)
        val image = item.findViewById<ImageView>(R.id.activityImage)

        val exercise = activitiesList[position].also {
            Log.e("TAG", it.toString())
        }

        setTextWithHints(exercise, text)
        caption.text = exercise.caption

        // A null image, views or full URL hides the image view instead of leaving an empty slot.
        if (exercise.image?.views?.full == null) {
            image.visibility = View.GONE
        } else {
            Glide.with(container.context)
                .load(exercise.image.views.full)
                .into(image)
        }

        // Newborn exercises use the "Newborn" icon whatever their base skill is.
        if (exercise.newborn) {
            val baseSkillDrawable = IconHelper.getIconForBaseSkill("Newborn", skillBtn.context)
            skillBtn.background = baseSkillDrawable
        } else {
            val baseSkillDrawable = IconHelper.getIconForBaseSkill(exercise.baseSkill.id, skillBtn.context)
            skillBtn.background = baseSkillDrawable
        }

        skillBtn.setOnClickListener {
            if (exercise.newborn) {
                onBaseSkillClick("Newborn")
            } else {
                onBaseSkillClick(exercise.baseSkill.id)
            }
        }

        infoBtn.setOnClickListener {
            showDialog(exercise.skill.title, exercise.skill.description)
            Log.e("TAG", exercise.toString())
        }

        // The view itself is returned as the page key, which isViewFromObject compares and
        // destroyItem casts back to View.
        container.addView(item)
        return item
    }

    private fun setTextWithHints(exercise: Exercise, textView: TextView) {


        // Popup keys are passed to setLinks. The callback looks the key up again and returns
        // silently when no popup matches, and a null caption or text becomes an empty string.
        if (exercise.popups != null) {
            textView.setLinks(exercise.text, exercise.popups.keys) {
                val popup = exercise.popups[it] ?: return@setLinks
                showDialog(popup.caption ?: "", popup.text ?: "")
            }
        } else {
            textView.append(exercise.text)
        }

        // Only the first hint is used, behind a single localized advice link placed after a space.
        if (!exercise.hints.isNullOrEmpty()) {
            textView.append(" ")
            val advice = textView.context.resources.getString(R.string.advice)

            val clickableSpan = makeLinkSpan(advice) {
                exercise.let {
                    showDialog(exercise.hints[0].caption, exercise.hints[0].text)
                }
            }

            textView.append(clickableSpan)

            // Without LinkMovementMethod the clickable spans would not respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getCount(): Int {
        return activitiesList.size
    }

    /**
     * Removes the view returned by instantiateItem; the position is not needed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun showDialog(caption: String, text: String) {
        val activity = getActivity.invoke()

        // No dialog is shown when there is no activity or fragment manager.
        activity?.supportFragmentManager?.let {
            val info = DescriptionDialog.newInstance(caption, text)
            info.show(it, null)
        }
    }

    /**
     * Copies the input, so later changes to the caller's list do not affect the pages until this
     * is called again.
     */
    fun setExercises(exercises: List<Exercise>) {
        activitiesList = exercises.toMutableList()
        notifyDataSetChanged()
    }

    fun setExercisesAll(exercises: List<Exercise>) {
        activitiesListAll.removeAll(activitiesListAll)
        activitiesListAll = exercises.toMutableList()
    }

    /**
     * Maps a position in the full list to a page index. indexOf uses Exercise equality and returns
     * -1 when that exercise is not among the pages.
     */
    fun getChangePosition(position: Int): Int {
        val exercise = activitiesListAll[position]
        return activitiesList.indexOf(exercise)
    }
    
    /**
     * Indexes the full list, unlike getExerciseId, which indexes the page list.
     */
    fun getCurrentItem(position: Int): String {
        return activitiesListAll[position].id
    }
    
    fun getExerciseId(position: Int): String {
        return activitiesList[position].id
    }
}
