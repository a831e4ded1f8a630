package com.zenmetor.indigokids.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The README's start command runs this test: it starts the app as its host does and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsOnTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = host.childFragmentManager.fragments[0]
        println("Screen: ${screen.javaClass.simpleName}")
        println("Texts: ${visibleTexts(activity.window.decorView)}")
        assertTrue(screen is SplashFragment)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
