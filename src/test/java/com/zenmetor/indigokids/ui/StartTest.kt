/*
 * Starts MainActivity under Robolectric, records every destination the navigation controller
 * reaches, prints the final screen and its texts, and checks that the app goes from the splash
 * screen to the tutorial.
 */
package com.zenmetor.indigokids.ui

import androidx.navigation.fragment.NavHostFragment
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The README's start command runs this test: it starts the app as its host does and prints the screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun appStartsOnTheSplashScreen() {
        val shown = mutableListOf<Int>()
        // The listener is added between create and start, so the screens reached from then on are
        // recorded in the order they appear.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        controller.start().resume().visible()
        waitForScreen<TutorialFragment>()
        println("Screen: ${screen.javaClass.simpleName}")
        println("Texts: ${texts()}")
        assertEquals(listOf(R.id.splash_fragment, R.id.tutorial_fragment), shown)
    }
}
