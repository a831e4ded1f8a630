/*
 * Maps skill id strings to per-skill resources: a vector icon, a color resource id, a bitmap of
 * the icon, and a gradient background. The id constants here are shared with SkillTitleHelper.
 * Each mapping has its own fallback for unmatched ids, and the fallbacks differ between methods.
 * The bitmap method builds on the icon method.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.zenmetor.indigokids.R

/**
 * Skill ids compared by exact string match in the when expressions below and in SkillTitleHelper.
 */
const val COGNITION = "Cognition"
const val COMMUNICATION = "Communication"
const val FINEMOTOR = "FineMotor"
const val GROSSMOTOR = "GrossMotor"
const val NEWBORN = "Newborn"
const val SOCIALITY = "Sociality"

object IconHelper {
    /**
     * Any unmatched id falls back to the sociality icon. The trailing !! throws
     * NullPointerException if VectorDrawableCompat.create returns null.
     */
    fun getIconForBaseSkill(
        baseSkillId: String,
        context: Context
    ): VectorDrawableCompat {
        return when (baseSkillId) {
            NEWBORN -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_newborn,
                null
            )
            FINEMOTOR -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_finemotors,
                null
            )
            COGNITION -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_cognition,
                null
            )
            COMMUNICATION -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_communication,
                null
            )
            SOCIALITY -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_sociality,
                null
            )
            GROSSMOTOR -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_grossmotors,
                null
            )
            else -> VectorDrawableCompat.create(
                context.resources,
                R.drawable.ic_baseskill_sociality,
                null
            )
        }!!
    }

    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it. NEWBORN and
     * any unmatched id get the communication color.
     */
    fun getColorForBaseSkill(baseSkillId: String) : Int {
        return when (baseSkillId) {

            FINEMOTOR -> R.color.finemotor
            COGNITION -> R.color.cognition
            COMMUNICATION -> R.color.communication
            SOCIALITY -> R.color.sociality
            GROSSMOTOR -> R.color.grossmotor
            else -> R.color.communication
        }
    }

    /**
     * The bitmap takes the vector's intrinsic size; Bitmap.createBitmap throws
     * IllegalArgumentException if either size is not positive.
     */
    fun getIconBitmap(context: Context, baseSkillId: String) : Bitmap {
        val drawable = getIconForBaseSkill(baseSkillId, context)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,  // Use getIntrinsicWidth method.
            drawable.intrinsicHeight, // Use getIntrinsicHeight method.
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds are set to the full canvas so the vector is drawn over the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * COGNITION, NEWBORN and any unmatched id all get the cognition gradient. The result is
     * nullable because ContextCompat.getDrawable can return null.
     */
    fun getGradientDrawable(context: Context, baseSkillId: String) : Drawable? {
        return when (baseSkillId) {
            FINEMOTOR -> ContextCompat.getDrawable(context,R.drawable.gradient_fine_motor)
            COMMUNICATION-> ContextCompat.getDrawable(context,R.drawable.gradient_communication)
            SOCIALITY-> ContextCompat.getDrawable(context,R.drawable.gradient_sociality)
            GROSSMOTOR-> ContextCompat.getDrawable(context,R.drawable.gradient_gross_motor)
            else -> ContextCompat.getDrawable(context,R.drawable.gradient_cognition)
        }
    }

}
