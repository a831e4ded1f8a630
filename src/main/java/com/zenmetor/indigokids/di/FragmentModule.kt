/*
 * Lists the fragments under MainActivity that Dagger can inject. Each abstract method makes Dagger
 * generate a small subcomponent and injector factory for the returned fragment type. These are
 * nested under the MainActivity subcomponent that ActivityModule creates, so the fragments reach
 * both activity-level and app-wide bindings. The method names are never called; only the return
 * types matter. A fragment that asks for injection without an entry here fails at runtime, because
 * no injector factory is bound for its class.
 */
package com.zenmetor.indigokids.di

import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseFragment
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesFragment
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteFragment
import com.zenmetor.indigokids.ui.exercises.groups.GroupsFragment
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsFragment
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
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordFragment
import com.zenmetor.indigokids.ui.unauthorized.login.LoginFragment
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailFragment
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpFragment
import com.zenmetor.indigokids.ui.unauthorized.signupthanks.SignUpThanksFragment
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashFragment
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class FragmentModule {

    /**
     * Fragments of the signed-out flow: splash, email-sent and sign-up confirmation, password
     * recovery, email login, sign-up, tutorial and login.
     */
    @ContributesAndroidInjector
    abstract fun bindSplashFragment(): SplashFragment

    @ContributesAndroidInjector
    abstract fun bindEmailSentFragment(): EmailSentFragment

    @ContributesAndroidInjector
    abstract fun bindSignUpThanksFragment(): SignUpThanksFragment

    @ContributesAndroidInjector
    abstract fun bindForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun bindLoginEmailFragment(): LoginEmailFragment

    @ContributesAndroidInjector
    abstract fun bindSignUpFragment(): SignUpFragment

    @ContributesAndroidInjector
    abstract fun bindTutorialFragment(): TutorialFragment

    @ContributesAndroidInjector
    abstract fun bindLoginFragment(): LoginFragment

    /**
     * Profile area: the list of children and the account settings screen.
     */
    @ContributesAndroidInjector
    abstract fun bindChildrenListFragment(): ChildrenListFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    /**
     * Statistics screens. These and the following entries drop the bind prefix, which changes
     * nothing because Dagger ignores method names.
     */
    @ContributesAndroidInjector
    abstract fun skillHistoryFragment(): SkillHistoryFragment

    @ContributesAndroidInjector
    abstract fun historyFragment(): HistoryFragment

    /**
     * Per-child profile screens, including the add-child dialog and the child's settings.
     */
    @ContributesAndroidInjector
    abstract fun childProfileFragment(): ChildProfileFragment

    @ContributesAndroidInjector
    abstract fun addChildFragment(): AddChildDialog

    @ContributesAndroidInjector
    abstract fun childSettingsFragment(): ChildSettingsFragment

    /**
     * Test flow screens: warning, questions, instructions, answer check, request for more answers
     * and the conclusion.
     */
    @ContributesAndroidInjector
    abstract fun testWarningFragment(): TestWarningFragment

    @ContributesAndroidInjector
    abstract fun testFragment(): TestFragment

    @ContributesAndroidInjector
    abstract fun testInstructionsFragment(): TestInstructionsFragment

    @ContributesAndroidInjector
    abstract fun testCheckFragment(): TestCheckFragment

    @ContributesAndroidInjector
    abstract fun needMoreAnswersFragment(): NeedMoreAnswersFragment

    @ContributesAndroidInjector
    abstract fun testConclusionFragment(): TestConclusionFragment

    /**
     * Exercise screens: groups, single exercise, exercise list and favorites.
     */
    @ContributesAndroidInjector
    abstract fun groupsFragment(): GroupsFragment

    @ContributesAndroidInjector
    abstract fun exerciseFragment(): ExerciseFragment

    @ContributesAndroidInjector
    abstract fun exercisesFragment(): ExercisesFragment

    @ContributesAndroidInjector
    abstract fun favoriteFragment(): FavoriteFragment

    /**
     * Subscription screen of the profile area.
     */
    @ContributesAndroidInjector
    abstract fun subscriptionFragment(): SubscriptionFragment
}
