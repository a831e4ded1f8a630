/*
 * Hosts the app's screens as a single Dagger-injected activity whose layout holds a navigation
 * host, and decides what the system back button does on each screen. When back is pressed it looks
 * at the screen currently shown inside the navigation host. Depending on that screen, it closes
 * the activity, ignores the press, hands the press to the screen, or asks the screen to navigate
 * to a fixed parent screen. It also shows snackbars anchored to the root layout, which fragments
 * reach through BaseFragment by casting their activity to this class.
 */
package com.zenmetor.indigokids.ui

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseFragment
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesFragment
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteFragment
import com.zenmetor.indigokids.ui.exercises.groups.GroupsFragment
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.settings.SettingsFragment
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import com.zenmetor.indigokids.ui.statistic.history.HistoryFragment
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryFragment
import com.zenmetor.indigokids.ui.test.check.TestCheckFragment
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionFragment
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsFragment
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersFragment
import com.zenmetor.indigokids.ui.test.test.TestFragment
import com.zenmetor.indigokids.ui.test.warning.TestWarningFragment
import com.zenmetor.indigokids.ui.unauthorized.emailsent.EmailSentFragment
import com.zenmetor.indigokids.ui.unauthorized.login.LoginFragment
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpFragment
import com.zenmetor.indigokids.ui.unauthorized.signupthanks.SignUpThanksFragment
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashFragment
import dagger.android.support.DaggerAppCompatActivity

class MainActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain both the navHostFragment container and the clParent view,
        // because onBackPressed and the snackbar helpers look them up by these ids.
        setContentView(R.layout.activity_main)
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Treats the first child of the host's fragment manager as the visible screen, so the host
        // needs at least one child fragment when back is pressed.
        val currentFragment = navHostFragment.childFragmentManager.fragments[0]
        Log.e("TAG", "currentFragment ${currentFragment::class.java.canonicalName}")
        // Splash and the children list act as entry screens, so back finishes the activity, and
        // the subscription screen swallows the press entirely. The sign-up flow and detail screens
        // jump to a fixed parent screen through BaseFragment helpers, and the other listed screens
        // handle the press themselves. Any unlisted screen falls through to the activity's default
        // back handling.
        when (currentFragment) {
            is SplashFragment -> finish()
            is LoginFragment -> currentFragment.onBackPressed()
            is ChildrenListFragment -> finish()
            is SignUpFragment -> currentFragment.openLoginFragment()
            is SignUpThanksFragment -> currentFragment.openLoginFragment()
            is EmailSentFragment -> currentFragment.openLoginFragment()
            is ChildProfileFragment -> currentFragment.openChildrenListFragment()
            is TestWarningFragment -> currentFragment.onBackPressed()
            is TestFragment -> currentFragment.onBackPressed()
            is TestInstructionsFragment -> currentFragment.onBackPressed()
            is TestCheckFragment -> currentFragment.onBackPressed()
            is NeedMoreAnswersFragment -> currentFragment.onBackPressed()
            is TestConclusionFragment -> currentFragment.onBackPressed()
            is SubscriptionFragment -> return
            is SettingsFragment -> currentFragment.onBackPressed()
            is HistoryFragment -> currentFragment.onBackPressed()
            is GroupsFragment -> currentFragment.onBackPressed()
            is ExerciseFragment -> currentFragment.openExercisesFragment()
            is ExercisesFragment -> currentFragment.openGroupsFragment()
            is FavoriteFragment -> currentFragment.openGroups2Fragment()
            is SkillHistoryFragment -> currentFragment.openHistoryFragment()
            else -> super.onBackPressed()
        }
    }

    /**
     * Shows the message for the long duration, anchored to clParent; the text view's line limit is
     * raised to 15 so long messages wrap instead of being cut short.
     */
    fun showSnackbar(text: String) {
        val snackbar = Snackbar.make(findViewById(R.id.clParent), text, Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 15
        snackbar.show()
    }

    /**
     * Unlike showSnackbar, the message stays on screen until the user taps the OK action, which
     * dismisses it.
     */
    fun showSnackbarWithAction(text: String) {
        val snackbar = Snackbar.make(findViewById(R.id.clParent), text, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.ok) {
            snackbar.dismiss()
        }
        val snackbarLayout = snackbar.view
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 15
        snackbar.show()
    }
}
