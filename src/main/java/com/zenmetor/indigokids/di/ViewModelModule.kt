/*
 * Registers every screen's ViewModel in one Dagger map keyed by its class, and binds
 * ViewModelFactory as the ViewModelProvider.Factory, so code asking for the factory gets that
 * class. The module only declares @Binds methods, which Dagger turns into plain delegations with
 * no provider code of their own. Adding a screen means adding one more @Binds @IntoMap method with
 * a matching @ViewModelKey here.
 */
package com.zenmetor.indigokids.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseViewModel
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesViewModel
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteViewModel
import com.zenmetor.indigokids.ui.exercises.groups.GroupsViewModel
import com.zenmetor.indigokids.ui.profile.addchild.AddChildViewModel
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileViewModel
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListViewModel
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsViewModel
import com.zenmetor.indigokids.ui.profile.settings.SettingsViewModel
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionViewModel
import com.zenmetor.indigokids.ui.statistic.history.HistoryViewModel
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryViewModel
import com.zenmetor.indigokids.ui.test.check.TestCheckViewModel
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionViewModel
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsViewModel
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersViewModel
import com.zenmetor.indigokids.ui.test.test.TestViewModel
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordViewModel
import com.zenmetor.indigokids.ui.unauthorized.login.LoginViewModel
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailViewModel
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpViewModel
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Internal visibility limits this binding method to the current Kotlin module.
     * ViewModelFactory must itself be constructible by Dagger for the parameter to be satisfied.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory) : ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AddChildViewModel::class)
    abstract fun addChildViewModel(addChildViewModel: AddChildViewModel) : ViewModel

    /**
     * The return type ViewModel, rather than the concrete class, is what places every entry in the
     * same map; a concrete return type would contribute to a different map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChildProfileViewModel::class)
    abstract fun childProfileViewModel(childProfileViewModel: ChildProfileViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChildSettingsViewModel::class)
    abstract fun childSettingsViewModel(childSettingsViewModel: ChildSettingsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChildrenListViewModel::class)
    abstract fun childrenListViewModel(childrenListViewModel: ChildrenListViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExerciseViewModel::class)
    abstract fun exerciseViewModel(exerciseViewModel: ExerciseViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExercisesViewModel::class)
    abstract fun exercisesViewModel(exercisesViewModel: ExercisesViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoriteViewModel::class)
    abstract fun favoriteViewModel(favoriteViewModel: FavoriteViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun forgotPasswordViewModel(forgotPasswordViewModel: ForgotPasswordViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupsViewModel::class)
    abstract fun groupsViewModel(groupsViewModel: GroupsViewModel) : ViewModel

    /**
     * No scope annotation is added here, so each lookup through the Provider map asks Dagger
     * afresh. Whether that yields a new instance depends on the ViewModel class's own scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel::class)
    abstract fun historyViewModel(historyViewModel: HistoryViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginEmailViewModel::class)
    abstract fun loginEmailViewModel(loginEmailViewModel: LoginEmailViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun loginViewModel(loginViewModel: LoginViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NeedMoreAnswersViewModel::class)
    abstract fun needMoreAnswersViewModel(needMoreAnswersViewModel: NeedMoreAnswersViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun settingsViewModel(settingsViewModel: SettingsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    abstract fun signUpViewModel(signUpViewModel: SignUpViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SkillHistoryViewModel::class)
    abstract fun skillHistoryViewModel(skillHistoryViewModel: SkillHistoryViewModel) : ViewModel

    /**
     * Dagger rejects two entries with the same key at compile time, so each ViewModel class may
     * appear only once in this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun splashViewModel(splashViewModel: SplashViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    abstract fun subscriptionViewModel(subscriptionViewModel: SubscriptionViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestCheckViewModel::class)
    abstract fun testCheckViewModel(testCheckViewModel: TestCheckViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestConclusionViewModel::class)
    abstract fun testConclusionViewModel(testConclusionViewModel: TestConclusionViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestInstructionsViewModel::class)
    abstract fun testInstructionsViewModel(testInstructionsViewModel: TestInstructionsViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestViewModel::class)
    abstract fun testViewModel(testViewModel: TestViewModel) : ViewModel

}
