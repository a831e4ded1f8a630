/*
 * Builds one page per TutorialPagerEnum constant in declaration order. Each page's root view is
 * also its key, so isViewFromObject compares it directly and destroyItem removes it.
 */
package com.zenmetor.indigokids.ui.unauthorized.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class TutorialPagerAdapter(private val context: Context) : PagerAdapter() {

    private lateinit var layoutInflater: LayoutInflater


    override fun getCount(): Int {
        return TutorialPagerEnum.values().size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        // Each position indexes values(); a position outside the enum throws.
        val screenEnum = TutorialPagerEnum.values()[position]
        layoutInflater = LayoutInflater.from(context)
        // The cast needs each page layout to have a ViewGroup root.
        val view: ViewGroup = layoutInflater.inflate(screenEnum.layoutResourceId, container, false) as ViewGroup

        container.addView(view)

        return view

    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
