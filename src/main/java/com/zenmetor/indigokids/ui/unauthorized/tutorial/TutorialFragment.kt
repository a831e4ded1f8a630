/*
 * Shows a swipeable tutorial pager with a dot indicator and sends a one-time Firebase Analytics
 * event for the first page and for pages 1 and 2. Each event is guarded by a flag read and saved
 * through FirebaseEventsHelper. onCreateView stores the inflated layout in fragmentView, and every
 * view getter searches it, so they work only after that call. Skip, or Next on page index 2, opens
 * the children list and pops children_list_fragment itself off the back stack.
 */
package com.zenmetor.indigokids.ui.unauthorized.tutorial

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.NavOptions
import androidx.viewpager.widget.ViewPager

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.FirebaseEventsHelper
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

import me.relex.circleindicator.CircleIndicator

const val TAG = "TutorialFragment"

class TutorialFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View

    /**
     * Each access runs findViewById again on fragmentView; nothing is cached.
     */
    private val introSliderPager: ViewPager get() =
        fragmentView.findViewById(R.id.introSliderPager)

    private val circulatorIndicator: CircleIndicator get() =
        fragmentView.findViewById(R.id.circulatorIndicator)

    private val skip: ImageView get() =
        fragmentView.findViewById(R.id.skip)

    private val next: ImageView get() =
        fragmentView.findViewById(R.id.next)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_tutorial, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TutorialPagerAdapter(requireContext())
        introSliderPager.adapter = adapter
        // The indicator is attached after the adapter is set, so it can size its dots from the
        // pager's pages.
        circulatorIndicator.setViewPager(introSliderPager)

        // The flag is saved before the event is logged, so later views of this fragment skip the
        // event as long as the stored flag stays true.
        if (!FirebaseEventsHelper.getOpenTutorialFirst(requireContext())) {
            FirebaseEventsHelper.saveOpenTutorialFirst(requireContext(), true)
            Log.d(
                "myLogFish",
                "Отпрваил евент о первом туториале"
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent("first_tutorial", null)
        }

        skip.setOnClickListener {
            // setPopUpTo with inclusive true and saveState false removes children_list_fragment
            // and everything above it before navigating, so Back does not return to the tutorial.
            findNavController().navigate(
                R.id.action_children_list_fragment,
                null,
                NavOptions.Builder()
                    .setPopUpTo(
                        R.id.children_list_fragment,
                        true,
                        false
                    ).build()
            )
        }

        next.setOnClickListener {
            // Index 2 is treated as the last page: from 0 Next goes to 1, from 1 to 2, and on 2 it
            // leaves the tutorial.
            if (introSliderPager.currentItem < 2) {
                introSliderPager.currentItem = introSliderPager.currentItem + 1
            } else {
                findNavController().navigate(
                    R.id.action_children_list_fragment,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(
                            R.id.children_list_fragment,
                            true,
                            false
                        ).build()
                )
            }
        }

        introSliderPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 has no case here because its event is sent once in onViewCreated.
            override fun onPageSelected(position: Int) {
                when (position) {
                    2 -> {
                        if (!FirebaseEventsHelper.getOpenTutorialThird(requireContext())) {
                            FirebaseEventsHelper.saveOpenTutorialThird(requireContext(), true)
                            Log.d(
                                "myLogFish",
                                "Отпрваил евент о третьем туториале"
                            )
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("third_tutorial", null)
                        }
                    }
                    1 -> {
                        if (!FirebaseEventsHelper.getOpenTutorialSecond(requireContext())) {
                            FirebaseEventsHelper.saveOpenTutorialSecond(requireContext(), true)
                            Log.d(
                                "myLogFish",
                                "Отпрваил евент о втором туториале"
                            )
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("second_tutorial", null)
                        }
                    }
                }


            }

        })

    }

}
