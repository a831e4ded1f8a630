/*
 * Builds the app's dependency graph in three nested levels: an application component created from
 * an IndigoApp, one subcomponent per MainActivity, and one short-lived subcomponent per fragment
 * or dialog instance. The application level wires credentials, Retrofit, the API services, the
 * database and the repositories in a fixed order. It also wires 22 view-model providers and
 * exposes them through one shared ViewModelFactory keyed by view-model class. Activities and
 * fragments are injected through DispatchingAndroidInjector objects, which pick a subcomponent
 * factory by the exact class of the object being injected. The expected call order is builder(),
 * seedInstance(app), build(), then inject(app).
 */
package com.zenmetor.indigokids.di;

import androidx.lifecycle.ViewModel;

import com.zenmetor.indigokids.IndigoApp;
import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource_Factory;
import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.ChildrenRepository;
import com.zenmetor.indigokids.data.repositories.ExercisesRepository;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.HistoryRepository;
import com.zenmetor.indigokids.data.repositories.LoginRepository;
import com.zenmetor.indigokids.data.repositories.SettingsRepository;
import com.zenmetor.indigokids.data.repositories.TestRepository;
import com.zenmetor.indigokids.data.services.ChildApiService;
import com.zenmetor.indigokids.data.services.ChildrenApiService;
import com.zenmetor.indigokids.data.services.ExercisesApiService;
import com.zenmetor.indigokids.data.services.GeneralApiService;
import com.zenmetor.indigokids.data.services.HistoryApiService;
import com.zenmetor.indigokids.data.services.SettingsApiService;
import com.zenmetor.indigokids.data.services.TestApiService;
import com.zenmetor.indigokids.ui.MainActivity;
import com.zenmetor.indigokids.ui.base.BaseDialogFragment_MembersInjector;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;
import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseFragment;
import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseViewModel;
import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseViewModel_Factory;
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesFragment;
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesViewModel;
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesViewModel_Factory;
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteFragment;
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteViewModel;
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteViewModel_Factory;
import com.zenmetor.indigokids.ui.exercises.groups.GroupsFragment;
import com.zenmetor.indigokids.ui.exercises.groups.GroupsViewModel;
import com.zenmetor.indigokids.ui.exercises.groups.GroupsViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog;
import com.zenmetor.indigokids.ui.profile.addchild.AddChildViewModel;
import com.zenmetor.indigokids.ui.profile.addchild.AddChildViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment;
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileViewModel;
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment;
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListViewModel;
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsFragment;
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsViewModel;
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.settings.SettingsFragment;
import com.zenmetor.indigokids.ui.profile.settings.SettingsViewModel;
import com.zenmetor.indigokids.ui.profile.settings.SettingsViewModel_Factory;
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment;
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionViewModel;
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionViewModel_Factory;
import com.zenmetor.indigokids.ui.statistic.history.HistoryFragment;
import com.zenmetor.indigokids.ui.statistic.history.HistoryViewModel;
import com.zenmetor.indigokids.ui.statistic.history.HistoryViewModel_Factory;
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryFragment;
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryViewModel;
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryViewModel_Factory;
import com.zenmetor.indigokids.ui.test.check.TestCheckFragment;
import com.zenmetor.indigokids.ui.test.check.TestCheckViewModel;
import com.zenmetor.indigokids.ui.test.check.TestCheckViewModel_Factory;
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionFragment;
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionViewModel;
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionViewModel_Factory;
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsFragment;
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsViewModel;
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsViewModel_Factory;
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersFragment;
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersViewModel;
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersViewModel_Factory;
import com.zenmetor.indigokids.ui.test.test.TestFragment;
import com.zenmetor.indigokids.ui.test.test.TestViewModel;
import com.zenmetor.indigokids.ui.test.test.TestViewModel_Factory;
import com.zenmetor.indigokids.ui.test.warning.TestWarningFragment;
import com.zenmetor.indigokids.ui.unauthorized.emailsent.EmailSentFragment;
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordFragment;
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordViewModel;
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordViewModel_Factory;
import com.zenmetor.indigokids.ui.unauthorized.login.LoginFragment;
import com.zenmetor.indigokids.ui.unauthorized.login.LoginViewModel;
import com.zenmetor.indigokids.ui.unauthorized.login.LoginViewModel_Factory;
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailFragment;
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailViewModel;
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailViewModel_Factory;
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpFragment;
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpViewModel;
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpViewModel_Factory;
import com.zenmetor.indigokids.ui.unauthorized.signupthanks.SignUpThanksFragment;
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashFragment;
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashViewModel;
import com.zenmetor.indigokids.ui.unauthorized.splash.SplashViewModel_Factory;
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The raw Provider casts below pass providers to parameters whose declared generic types differ,
 * and these annotations silence the resulting warnings. Because the casts are unchecked, a wrong
 * element type would surface only as a ClassCastException when the value is read.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Private and empty, so the class cannot be instantiated and serves only as the home of
  // builder() and its nested implementations.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder. Components built from different builders share no
  // providers, so each has its own Retrofit, database and repository singletons.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the IndigoApp. The four module objects cannot be supplied
  // through it; build() always creates new ones.
  private static final class Builder extends AppComponent.Builder {
    /**
     * Stays null until seedInstance runs, and build() refuses to continue while it is null.
     */
    private IndigoApp seedInstance;

    /**
     * A null app is rejected at once with a NullPointerException from checkNotNull. Calling this
     * again replaces the earlier app before build().
     */
    @Override
    public void seedInstance(IndigoApp app) {
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    /**
     * Throws IllegalStateException if seedInstance was never called. Otherwise it passes new
     * NetworkModule, DatabaseModule, RepositoryModule and ServiceModule instances to the
     * component, so two build() calls on separate builders yield two unrelated graphs.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IndigoApp.class);
      return new AppComponentImpl(new NetworkModule(), new DatabaseModule(), new RepositoryModule(), new ServiceModule(), seedInstance);
    }
  }

  // Keeps one provider field per binding, all assigned once in initialize. Fields wrapped in
  // DoubleCheck behave as component-wide singletons: the first get() builds the object and later
  // calls return it. The other fields go back to their factory on every get(). The nested activity
  // and fragment subcomponents read these fields through the appComponentImpl reference they
  // carry.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference captured by the anonymous provider in initialize, which passes it to each new
     * MainActivitySubcomponentFactory.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Returns the app given to the builder. It is the only source of the application object for
     * credentials, the database, the settings repository and two view models.
     */
    private Provider<IndigoApp> seedInstanceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks CredentialsDataSource_Factory again instead
     * of returning a cached object.
     */
    private Provider<CredentialsDataSource> credentialsDataSourceProvider;

    /**
     * Memoized once initialize wraps it in DoubleCheck. Every API service provider reads this
     * single Retrofit instance.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SettingsApiService> provideSettingsApiServiceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    /**
     * One database per component, shared by six repositories and by the settings and subscription
     * view models.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<GeneralApiService> provideGeneralApiServiceProvider;

    private Provider<GeneralRepository> provideGeneralRepositoryProvider;

    private Provider<ChildrenApiService> provideChildrenApiServiceProvider;

    private Provider<ChildApiService> provideChildApiServiceProvider;

    private Provider<ChildRepository> provideChildRepositoryProvider;

    /**
     * Depends on the ChildRepository provider as well as its own service and the database. The
     * child repository field must therefore be assigned first in initialize.
     */
    private Provider<ChildrenRepository> provideChildrenRepositoryProvider;

    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<ExercisesApiService> provideExercisesApiServiceProvider;

    private Provider<ExercisesRepository> provideExercisesRepositoryProvider;

    private Provider<HistoryApiService> provideHistoryApiServiceProvider;

    private Provider<HistoryRepository> provideHistoryRepositoryProvider;

    private Provider<TestApiService> provideTestApiServiceProvider;

    private Provider<TestRepository> provideTestRepositoryProvider;

    /**
     * Each get() returns a new MainActivitySubcomponentFactory. This provider is the only entry in
     * the application-level injector map, and the activity-level map reuses it as well.
     */
    private Provider<ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    /**
     * The view-model providers from here on are plain factories, not memoized. Each request
     * through the map builds a new view model around the shared repository singletons.
     */
    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoginEmailViewModel> loginEmailViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<ChildrenListViewModel> childrenListViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<AddChildViewModel> addChildViewModelProvider;

    private Provider<ChildProfileViewModel> childProfileViewModelProvider;

    private Provider<ChildSettingsViewModel> childSettingsViewModelProvider;

    private Provider<GroupsViewModel> groupsViewModelProvider;

    private Provider<ExercisesViewModel> exercisesViewModelProvider;

    private Provider<ExerciseViewModel> exerciseViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<TestInstructionsViewModel> testInstructionsViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<TestCheckViewModel> testCheckViewModelProvider;

    private Provider<NeedMoreAnswersViewModel> needMoreAnswersViewModelProvider;

    private Provider<TestConclusionViewModel> testConclusionViewModelProvider;

    private Provider<SkillHistoryViewModel> skillHistoryViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    /**
     * Maps each view-model class to its provider, so no view model is built until a caller asks
     * for that class. It holds 22 keys.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized, so every fragment and dialog injection below receives the same ViewModelFactory
     * object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps nothing itself; initialize assigns every provider field. The module parameters are not
     * stored as fields, and the factories created in initialize keep the references they need.
     */
    private AppComponentImpl(NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
        RepositoryModule repositoryModuleParam, ServiceModule serviceModuleParam,
        IndigoApp seedInstanceParam) {

      initialize(networkModuleParam, databaseModuleParam, repositoryModuleParam, serviceModuleParam, seedInstanceParam);

    }

    /**
     * Application-level injector map with the single key MainActivity. An object of any other
     * class finds no entry here, which is why fragments are dispatched from the activity-level map
     * instead.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider));
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call from the single-entry class map and an
     * empty string-keyed map. Nothing here caches it, so only the copy handed to the app lives on.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Order matters: each factory captures the provider fields as they are when create() runs, so
     * a field read before it is assigned would be captured as null. Retrofit is therefore set up
     * before any service, each service before the repositories that take it, and repositories
     * before view models.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam, final RepositoryModule repositoryModuleParam,
        final ServiceModule serviceModuleParam, final IndigoApp seedInstanceParam) {
      // Lazy: no activity factory exists until a dispatcher calls get(), and every get() builds a
      // new one that points back at this component.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory returns the same app on every get() and rejects a null instance when
      // created.
      this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
      // The raw cast lets the IndigoApp provider stand in for whatever provider type the
      // credentials factory declares. The same cast is repeated wherever seedInstanceProvider is
      // passed on.
      this.credentialsDataSourceProvider = CredentialsDataSource_Factory.create(((Provider) seedInstanceProvider));
      // Retrofit takes the credentials provider, so that provider must be assigned first.
      // DoubleCheck then ensures the Retrofit instance is built only once, on the first get().
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, credentialsDataSourceProvider));
      this.provideSettingsApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSettingsApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // LoginRepository needs credentials and the settings API service, and both are assigned on
      // the lines just above.
      this.provideLoginRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLoginRepositoryFactory.create(repositoryModuleParam, credentialsDataSourceProvider, provideSettingsApiServiceProvider));
      // The database needs only the app. It is set up here because GeneralRepository, on the next
      // lines, captures this provider.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, ((Provider) seedInstanceProvider)));
      this.provideGeneralApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideGeneralApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.provideGeneralRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeneralRepositoryFactory.create(repositoryModuleParam, provideDatabaseProvider, provideGeneralApiServiceProvider));
      // SplashViewModel takes the login and general repositories, both of which must already be
      // assigned at this point.
      this.splashViewModelProvider = SplashViewModel_Factory.create(provideLoginRepositoryProvider, provideGeneralRepositoryProvider);
      // LoginViewModel and, on the next line, LoginEmailViewModel take the same two inputs:
      // credentials and the general repository.
      this.loginViewModelProvider = LoginViewModel_Factory.create(credentialsDataSourceProvider, provideGeneralRepositoryProvider);
      this.loginEmailViewModelProvider = LoginEmailViewModel_Factory.create(credentialsDataSourceProvider, provideGeneralRepositoryProvider);
      // SignUpViewModel depends only on the login repository.
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideLoginRepositoryProvider);
      // The children and child API services are created before the two repositories below, which
      // capture them.
      this.provideChildrenApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideChildrenApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.provideChildApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideChildApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // ChildRepository takes the child API, the database and the general API service. All three
      // must be assigned before this line.
      this.provideChildRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChildRepositoryFactory.create(repositoryModuleParam, provideChildApiServiceProvider, provideDatabaseProvider, provideGeneralApiServiceProvider));
      // ChildrenRepository receives the ChildRepository provider assigned on the line above.
      // Swapping these two lines would hand it a null provider.
      this.provideChildrenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChildrenRepositoryFactory.create(repositoryModuleParam, provideChildrenApiServiceProvider, provideDatabaseProvider, provideChildRepositoryProvider));
      // ChildrenListViewModel combines the children repository, the child repository and
      // credentials.
      this.childrenListViewModelProvider = ChildrenListViewModel_Factory.create(provideChildrenRepositoryProvider, provideChildRepositoryProvider, credentialsDataSourceProvider);
      // SettingsRepository takes the app and the settings API service. It is needed by
      // SettingsViewModel on the next line.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory.create(repositoryModuleParam, ((Provider) seedInstanceProvider), provideSettingsApiServiceProvider));
      // SettingsViewModel has the widest set of inputs: the app, the database, and the login,
      // settings and general repositories, plus credentials.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(((Provider) seedInstanceProvider), provideDatabaseProvider, provideLoginRepositoryProvider, provideSettingsRepositoryProvider, provideGeneralRepositoryProvider, credentialsDataSourceProvider);
      // This view model and the three on the following lines depend only on ChildRepository, so
      // they all see its single memoized instance.
      this.addChildViewModelProvider = AddChildViewModel_Factory.create(provideChildRepositoryProvider);
      this.childProfileViewModelProvider = ChildProfileViewModel_Factory.create(provideChildRepositoryProvider);
      this.childSettingsViewModelProvider = ChildSettingsViewModel_Factory.create(provideChildRepositoryProvider);
      this.groupsViewModelProvider = GroupsViewModel_Factory.create(provideChildRepositoryProvider);
      // The exercises service and repository are set up just before the three view models that
      // read the repository.
      this.provideExercisesApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideExercisesApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.provideExercisesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideExercisesRepositoryFactory.create(repositoryModuleParam, provideDatabaseProvider, provideExercisesApiServiceProvider));
      this.exercisesViewModelProvider = ExercisesViewModel_Factory.create(provideExercisesRepositoryProvider, provideChildRepositoryProvider);
      // ExerciseViewModel combines the exercises, child and general repositories.
      this.exerciseViewModelProvider = ExerciseViewModel_Factory.create(provideExercisesRepositoryProvider, provideChildRepositoryProvider, provideGeneralRepositoryProvider);
      // FavoriteViewModel takes only the exercises repository.
      this.favoriteViewModelProvider = FavoriteViewModel_Factory.create(provideExercisesRepositoryProvider);
      this.provideHistoryApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideHistoryApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // HistoryRepository reads the database, the history API and also the child API service
      // created earlier.
      this.provideHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHistoryRepositoryFactory.create(repositoryModuleParam, provideDatabaseProvider, provideHistoryApiServiceProvider, provideChildApiServiceProvider));
      this.provideTestApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTestApiServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // TestRepository takes the database and the test API service. It must precede
      // HistoryViewModel and the test view models that capture it.
      this.provideTestRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTestRepositoryFactory.create(repositoryModuleParam, provideDatabaseProvider, provideTestApiServiceProvider));
      // HistoryViewModel needs both the history and test repositories, so it waits until both are
      // assigned.
      this.historyViewModelProvider = HistoryViewModel_Factory.create(provideHistoryRepositoryProvider, provideTestRepositoryProvider, provideGeneralRepositoryProvider);
      this.testInstructionsViewModelProvider = TestInstructionsViewModel_Factory.create(provideChildRepositoryProvider, provideGeneralRepositoryProvider);
      // TestViewModel combines the child and test repositories. The check and conclusion view
      // models that follow take only the test repository.
      this.testViewModelProvider = TestViewModel_Factory.create(provideChildRepositoryProvider, provideTestRepositoryProvider);
      this.testCheckViewModelProvider = TestCheckViewModel_Factory.create(provideTestRepositoryProvider);
      // NeedMoreAnswersViewModel depends only on the general repository.
      this.needMoreAnswersViewModelProvider = NeedMoreAnswersViewModel_Factory.create(provideGeneralRepositoryProvider);
      this.testConclusionViewModelProvider = TestConclusionViewModel_Factory.create(provideTestRepositoryProvider);
      // SkillHistoryViewModel takes the history and general repositories.
      this.skillHistoryViewModelProvider = SkillHistoryViewModel_Factory.create(provideHistoryRepositoryProvider, provideGeneralRepositoryProvider);
      // SubscriptionViewModel takes the app, the database, and the login and general repositories.
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(((Provider) seedInstanceProvider), provideDatabaseProvider, provideLoginRepositoryProvider, provideGeneralRepositoryProvider);
      // Builds the 22-entry class-to-provider map, sized up front by builder(22).
      // ForgotPasswordViewModel has no dependencies, so its factory is created inline rather than
      // held in a field. Each key is an exact class, and each value is cast raw to Provider of
      // ViewModel.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(22).put(SplashViewModel.class, ((Provider) splashViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(LoginEmailViewModel.class, ((Provider) loginEmailViewModelProvider)).put(SignUpViewModel.class, ((Provider) signUpViewModelProvider)).put(ForgotPasswordViewModel.class, ((Provider) ForgotPasswordViewModel_Factory.create())).put(ChildrenListViewModel.class, ((Provider) childrenListViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(AddChildViewModel.class, ((Provider) addChildViewModelProvider)).put(ChildProfileViewModel.class, ((Provider) childProfileViewModelProvider)).put(ChildSettingsViewModel.class, ((Provider) childSettingsViewModelProvider)).put(GroupsViewModel.class, ((Provider) groupsViewModelProvider)).put(ExercisesViewModel.class, ((Provider) exercisesViewModelProvider)).put(ExerciseViewModel.class, ((Provider) exerciseViewModelProvider)).put(FavoriteViewModel.class, ((Provider) favoriteViewModelProvider)).put(HistoryViewModel.class, ((Provider) historyViewModelProvider)).put(TestInstructionsViewModel.class, ((Provider) testInstructionsViewModelProvider)).put(TestViewModel.class, ((Provider) testViewModelProvider)).put(TestCheckViewModel.class, ((Provider) testCheckViewModelProvider)).put(NeedMoreAnswersViewModel.class, ((Provider) needMoreAnswersViewModelProvider)).put(TestConclusionViewModel.class, ((Provider) testConclusionViewModelProvider)).put(SkillHistoryViewModel.class, ((Provider) skillHistoryViewModelProvider)).put(SubscriptionViewModel.class, ((Provider) subscriptionViewModelProvider)).build();
      // The only consumer of the view-model map. DoubleCheck makes the single ViewModelFactory
      // shared by every injection in the activity and fragment subcomponents.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Entry point used on the app after build(); it installs the application-level dispatcher.
     */
    @Override
    public void inject(IndigoApp app) {
      injectIndigoApp(app);
    }

    /**
     * Sets the androidInjector member declared by DaggerApplication to a freshly built dispatcher,
     * then returns the same app instance.
     */
    private IndigoApp injectIndigoApp(IndigoApp instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Holds only the parent component reference. Each create() call yields an independent activity
     * subcomponent.
     */
    private static final class MainActivitySubcomponentFactory implements ActivityModule_ProvideMainActivity.MainActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      /**
       * A null activity throws NullPointerException. Otherwise every MainActivity instance gets
       * its own subcomponent with its own set of fragment providers.
       */
      @Override
      public ActivityModule_ProvideMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Activity-level scope: one lazy factory provider per fragment or dialog class. It serves as
     * the dispatcher source both for MainActivity and for every fragment these subcomponents
     * inject.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityModule_ProvideMainActivity.MainActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      /**
       * Self reference passed to each fragment factory, giving fragment subcomponents access to
       * this level's dispatcher.
       */
      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      /**
       * This field and the 25 after it are assigned in initialize to anonymous providers, each
       * returning a new factory per get().
       */
      private Provider<FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory> loginEmailFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent.Factory> signUpFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent.Factory> signUpThanksFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent.Factory> emailSentFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent.Factory> childrenListFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_AddChildFragment.AddChildDialogSubcomponent.Factory> addChildDialogSubcomponentFactoryProvider;

      private Provider<FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent.Factory> childProfileFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent.Factory> childSettingsFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_GroupsFragment.GroupsFragmentSubcomponent.Factory> groupsFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent.Factory> exercisesFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent.Factory> exerciseFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent.Factory> favoriteFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Factory> historyFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent.Factory> testWarningFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent.Factory> testInstructionsFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_TestFragment.TestFragmentSubcomponent.Factory> testFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent.Factory> testCheckFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent.Factory> needMoreAnswersFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent.Factory> testConclusionFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent.Factory> skillHistoryFragmentSubcomponentFactoryProvider;

      private Provider<FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent.Factory> subscriptionFragmentSubcomponentFactoryProvider;

      /**
       * Stores the parent first, because the providers created in initialize capture
       * appComponentImpl.
       */
      private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

        initialize(arg0Param);

      }

      /**
       * Holds 27 entries: MainActivity, taken from the parent, plus 26 fragment and dialog
       * classes. Lookup uses the exact runtime class, so a subclass of one of these fragments
       * would find no entry.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
          ) {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27).put(MainActivity.class, ((Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider)).put(SplashFragment.class, ((Provider) splashFragmentSubcomponentFactoryProvider)).put(TutorialFragment.class, ((Provider) tutorialFragmentSubcomponentFactoryProvider)).put(LoginFragment.class, ((Provider) loginFragmentSubcomponentFactoryProvider)).put(LoginEmailFragment.class, ((Provider) loginEmailFragmentSubcomponentFactoryProvider)).put(SignUpFragment.class, ((Provider) signUpFragmentSubcomponentFactoryProvider)).put(SignUpThanksFragment.class, ((Provider) signUpThanksFragmentSubcomponentFactoryProvider)).put(ForgotPasswordFragment.class, ((Provider) forgotPasswordFragmentSubcomponentFactoryProvider)).put(EmailSentFragment.class, ((Provider) emailSentFragmentSubcomponentFactoryProvider)).put(ChildrenListFragment.class, ((Provider) childrenListFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).put(AddChildDialog.class, ((Provider) addChildDialogSubcomponentFactoryProvider)).put(ChildProfileFragment.class, ((Provider) childProfileFragmentSubcomponentFactoryProvider)).put(ChildSettingsFragment.class, ((Provider) childSettingsFragmentSubcomponentFactoryProvider)).put(GroupsFragment.class, ((Provider) groupsFragmentSubcomponentFactoryProvider)).put(ExercisesFragment.class, ((Provider) exercisesFragmentSubcomponentFactoryProvider)).put(ExerciseFragment.class, ((Provider) exerciseFragmentSubcomponentFactoryProvider)).put(FavoriteFragment.class, ((Provider) favoriteFragmentSubcomponentFactoryProvider)).put(HistoryFragment.class, ((Provider) historyFragmentSubcomponentFactoryProvider)).put(TestWarningFragment.class, ((Provider) testWarningFragmentSubcomponentFactoryProvider)).put(TestInstructionsFragment.class, ((Provider) testInstructionsFragmentSubcomponentFactoryProvider)).put(TestFragment.class, ((Provider) testFragmentSubcomponentFactoryProvider)).put(TestCheckFragment.class, ((Provider) testCheckFragmentSubcomponentFactoryProvider)).put(NeedMoreAnswersFragment.class, ((Provider) needMoreAnswersFragmentSubcomponentFactoryProvider)).put(TestConclusionFragment.class, ((Provider) testConclusionFragmentSubcomponentFactoryProvider)).put(SkillHistoryFragment.class, ((Provider) skillHistoryFragmentSubcomponentFactoryProvider)).put(SubscriptionFragment.class, ((Provider) subscriptionFragmentSubcomponentFactoryProvider)).build();
      }

      /**
       * Builds a new dispatcher on every call. Each fragment injection below calls this, so each
       * fragment gets its own dispatcher object backed by the same providers.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      }

      /**
       * Only assigns lazy providers; no fragment factory is created until a dispatcher looks up
       * its class.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MainActivity arg0Param) {
        // Each provider in this method follows the same pattern: a new factory per get(), bound to
        // both component levels.
        this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
            return new SplashFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.tutorialFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent.Factory get() {
            return new TutorialFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.loginEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory get() {
            return new LoginEmailFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.signUpFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent.Factory get() {
            return new SignUpFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.signUpThanksFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent.Factory get() {
            return new SignUpThanksFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get(
              ) {
            return new ForgotPasswordFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.emailSentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent.Factory get() {
            return new EmailSentFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.childrenListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent.Factory get(
              ) {
            return new ChildrenListFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.addChildDialogSubcomponentFactoryProvider = new Provider<FragmentModule_AddChildFragment.AddChildDialogSubcomponent.Factory>() {
          @Override
          public FragmentModule_AddChildFragment.AddChildDialogSubcomponent.Factory get() {
            return new AddChildDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.childProfileFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent.Factory get() {
            return new ChildProfileFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.childSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent.Factory get(
              ) {
            return new ChildSettingsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.groupsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_GroupsFragment.GroupsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_GroupsFragment.GroupsFragmentSubcomponent.Factory get() {
            return new GroupsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.exercisesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent.Factory get() {
            return new ExercisesFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.exerciseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent.Factory get() {
            return new ExerciseFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.favoriteFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent.Factory get() {
            return new FavoriteFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.historyFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Factory get() {
            return new HistoryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.testWarningFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent.Factory get() {
            return new TestWarningFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.testInstructionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent.Factory get(
              ) {
            return new TestInstructionsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.testFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_TestFragment.TestFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_TestFragment.TestFragmentSubcomponent.Factory get() {
            return new TestFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.testCheckFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent.Factory get() {
            return new TestCheckFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.needMoreAnswersFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent.Factory get(
              ) {
            // The test-flow providers (warning, instructions, test, check, need-more-answers,
            // conclusion) follow the identical pattern. They differ only in the factory class they
            // return.
            return new NeedMoreAnswersFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.testConclusionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent.Factory get(
              ) {
            return new TestConclusionFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.skillHistoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent.Factory get() {
            return new SkillHistoryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.subscriptionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent.Factory get() {
            return new SubscriptionFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
      }

      /**
       * Entry point for a MainActivity instance; it delegates and ignores the returned reference.
       */
      @Override
      public void inject(MainActivity arg0) {
        injectMainActivity(arg0);
      }

      /**
       * Sets the androidInjector declared by DaggerAppCompatActivity to this level's 27-entry
       * dispatcher, so fragments attached to this activity can be resolved through it.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        return instance;
      }

      /**
       * Created lazily by the splash provider. It keeps both parent levels so the subcomponent can
       * reach the activity dispatcher and the shared ViewModelFactory.
       */
      private static final class SplashFragmentSubcomponentFactory implements FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SplashFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A null fragment is refused with NullPointerException. Every non-null call builds a fresh
         * subcomponent, so a recreated SplashFragment gets a new one.
         */
        @Override
        public FragmentModule_BindSplashFragment.SplashFragmentSubcomponent create(
            SplashFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SplashFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      /**
       * Carries only the two parent references. It holds no state of its own beyond them.
       */
      private static final class SplashFragmentSubcomponentImpl implements FragmentModule_BindSplashFragment.SplashFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

        private SplashFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SplashFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SplashFragment arg0) {
          injectSplashFragment(arg0);
        }

        /**
         * Sets two members in order: first the activity-level dispatcher, so child fragments of
         * this one can be dispatched, then the app's ViewModelFactory. That factory's map holds
         * the SplashViewModel entry built from the login and general repositories.
         */
        private SplashFragment injectSplashFragment(SplashFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Same shape as the splash factory: it stores the two parent levels and builds a
       * subcomponent per fragment.
       */
      private static final class TutorialFragmentSubcomponentFactory implements FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TutorialFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Rejects a null fragment, then returns a new subcomponent for this instance.
         */
        @Override
        public FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent create(
            TutorialFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TutorialFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TutorialFragmentSubcomponentImpl implements FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TutorialFragmentSubcomponentImpl tutorialFragmentSubcomponentImpl = this;

        private TutorialFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TutorialFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TutorialFragment arg0) {
          injectTutorialFragment(arg0);
        }

        /**
         * The shared ViewModelFactory is set even though the map has no key named after this
         * fragment. The first injection anywhere triggers the one-time build of that factory.
         */
        private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Reached through the LoginFragment entry of the activity map.
       */
      private static final class LoginFragmentSubcomponentFactory implements FragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks the fragment and returns a new subcomponent each time.
         */
        @Override
        public FragmentModule_BindLoginFragment.LoginFragmentSubcomponent create(LoginFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new LoginFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class LoginFragmentSubcomponentImpl implements FragmentModule_BindLoginFragment.LoginFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

        private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LoginFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(LoginFragment arg0) {
          injectLoginFragment(arg0);
        }

        /**
         * The factory handed over here is the same object every other screen receives. Its
         * LoginViewModel entry is built from credentials and the general repository.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the LoginEmailFragment entry of the activity-level map.
       */
      private static final class LoginEmailFragmentSubcomponentFactory implements FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private LoginEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Each call yields a new subcomponent; a null fragment throws NullPointerException.
         */
        @Override
        public FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent create(
            LoginEmailFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new LoginEmailFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class LoginEmailFragmentSubcomponentImpl implements FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final LoginEmailFragmentSubcomponentImpl loginEmailFragmentSubcomponentImpl = this;

        private LoginEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LoginEmailFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(LoginEmailFragment arg0) {
          injectLoginEmailFragment(arg0);
        }

        /**
         * The dispatcher is set before the factory. The factory's LoginEmailViewModel entry takes
         * the same credentials and general repository inputs as the LoginViewModel entry.
         */
        private LoginEmailFragment injectLoginEmailFragment(LoginEmailFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the SignUpFragment entry; it keeps both parent component references.
       */
      private static final class SignUpFragmentSubcomponentFactory implements FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SignUpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks, then builds a new subcomponent per fragment instance.
         */
        @Override
        public FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SignUpFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class SignUpFragmentSubcomponentImpl implements FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SignUpFragmentSubcomponentImpl signUpFragmentSubcomponentImpl = this;

        private SignUpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SignUpFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SignUpFragment arg0) {
          injectSignUpFragment(arg0);
        }

        /**
         * The factory's SignUpViewModel entry depends only on the login repository singleton.
         */
        private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the SignUpThanksFragment entry of the 27-entry map.
       */
      private static final class SignUpThanksFragmentSubcomponentFactory implements FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SignUpThanksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A null fragment is refused; otherwise a fresh subcomponent is returned.
         */
        @Override
        public FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent create(
            SignUpThanksFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SignUpThanksFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class SignUpThanksFragmentSubcomponentImpl implements FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SignUpThanksFragmentSubcomponentImpl signUpThanksFragmentSubcomponentImpl = this;

        private SignUpThanksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SignUpThanksFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SignUpThanksFragment arg0) {
          injectSignUpThanksFragment(arg0);
        }

        /**
         * As with the tutorial screen, the view-model map has no key named after this fragment,
         * yet the shared factory is still assigned.
         */
        private SignUpThanksFragment injectSignUpThanksFragment(SignUpThanksFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ForgotPasswordFragment entry.
       */
      private static final class ForgotPasswordFragmentSubcomponentFactory implements FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ForgotPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Rejects null and returns a new subcomponent for this fragment.
         */
        @Override
        public FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent create(
            ForgotPasswordFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ForgotPasswordFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ForgotPasswordFragmentSubcomponentImpl implements FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ForgotPasswordFragmentSubcomponentImpl forgotPasswordFragmentSubcomponentImpl = this;

        private ForgotPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ForgotPasswordFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ForgotPasswordFragment arg0) {
          injectForgotPasswordFragment(arg0);
        }

        /**
         * The factory's ForgotPasswordViewModel entry is the only one with no dependencies; its
         * provider was created inline in the map.
         */
        private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the EmailSentFragment entry of the activity map.
       */
      private static final class EmailSentFragmentSubcomponentFactory implements FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private EmailSentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks the argument, then creates a new subcomponent.
         */
        @Override
        public FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent create(
            EmailSentFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new EmailSentFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class EmailSentFragmentSubcomponentImpl implements FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final EmailSentFragmentSubcomponentImpl emailSentFragmentSubcomponentImpl = this;

        private EmailSentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, EmailSentFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(EmailSentFragment arg0) {
          injectEmailSentFragment(arg0);
        }

        /**
         * No view-model key in the map is named after this fragment. It receives the same
         * dispatcher-then-factory injection as every other fragment.
         */
        private EmailSentFragment injectEmailSentFragment(EmailSentFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ChildrenListFragment entry.
       */
      private static final class ChildrenListFragmentSubcomponentFactory implements FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ChildrenListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Each non-null fragment gets its own subcomponent instance.
         */
        @Override
        public FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent create(
            ChildrenListFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ChildrenListFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ChildrenListFragmentSubcomponentImpl implements FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ChildrenListFragmentSubcomponentImpl childrenListFragmentSubcomponentImpl = this;

        private ChildrenListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChildrenListFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ChildrenListFragment arg0) {
          injectChildrenListFragment(arg0);
        }

        /**
         * The factory's ChildrenListViewModel entry combines the children repository, the child
         * repository and credentials, so it sees the same repository singletons as every other
         * screen.
         */
        private ChildrenListFragment injectChildrenListFragment(ChildrenListFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the SettingsFragment entry.
       */
      private static final class SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Refuses null, otherwise builds a new subcomponent.
         */
        @Override
        public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
            SettingsFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

        private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SettingsFragment arg0) {
          injectSettingsFragment(arg0);
        }

        /**
         * The factory's SettingsViewModel entry has six inputs, including the app and the
         * database.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * The only factory in this set whose target is a dialog rather than a plain fragment; its
       * key in the map is AddChildDialog.
       */
      private static final class AddChildDialogSubcomponentFactory implements FragmentModule_AddChildFragment.AddChildDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private AddChildDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A null dialog throws NullPointerException; each call yields a new subcomponent.
         */
        @Override
        public FragmentModule_AddChildFragment.AddChildDialogSubcomponent create(AddChildDialog arg0) {
          Preconditions.checkNotNull(arg0);
          return new AddChildDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      /**
       * Same two parent references as the fragment subcomponents; only its injection targets
       * differ.
       */
      private static final class AddChildDialogSubcomponentImpl implements FragmentModule_AddChildFragment.AddChildDialogSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AddChildDialogSubcomponentImpl addChildDialogSubcomponentImpl = this;

        private AddChildDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AddChildDialog arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(AddChildDialog arg0) {
          injectAddChildDialog(arg0);
        }

        /**
         * Uses the dialog-fragment member injectors instead of the fragment ones: the
         * androidInjector declared by DaggerDialogFragment and the viewModelFactory declared by
         * BaseDialogFragment. The dispatcher and factory objects come from the same sources as for
         * fragments.
         */
        private AddChildDialog injectAddChildDialog(AddChildDialog instance) {
          DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ChildProfileFragment entry.
       */
      private static final class ChildProfileFragmentSubcomponentFactory implements FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ChildProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks the fragment, then returns a fresh subcomponent.
         */
        @Override
        public FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent create(
            ChildProfileFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ChildProfileFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ChildProfileFragmentSubcomponentImpl implements FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ChildProfileFragmentSubcomponentImpl childProfileFragmentSubcomponentImpl = this;

        private ChildProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChildProfileFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ChildProfileFragment arg0) {
          injectChildProfileFragment(arg0);
        }

        /**
         * The factory's ChildProfileViewModel entry depends only on ChildRepository.
         */
        private ChildProfileFragment injectChildProfileFragment(ChildProfileFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ChildSettingsFragment entry.
       */
      private static final class ChildSettingsFragmentSubcomponentFactory implements FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ChildSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Each call builds a new subcomponent; null is refused.
         */
        @Override
        public FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent create(
            ChildSettingsFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ChildSettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ChildSettingsFragmentSubcomponentImpl implements FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ChildSettingsFragmentSubcomponentImpl childSettingsFragmentSubcomponentImpl = this;

        private ChildSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChildSettingsFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ChildSettingsFragment arg0) {
          injectChildSettingsFragment(arg0);
        }

        /**
         * The factory's ChildSettingsViewModel entry also depends only on ChildRepository, so it
         * shares that repository's single instance with the profile and groups view models.
         */
        private ChildSettingsFragment injectChildSettingsFragment(ChildSettingsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the GroupsFragment entry.
       */
      private static final class GroupsFragmentSubcomponentFactory implements FragmentModule_GroupsFragment.GroupsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private GroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Rejects null and returns a new subcomponent.
         */
        @Override
        public FragmentModule_GroupsFragment.GroupsFragmentSubcomponent create(GroupsFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new GroupsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class GroupsFragmentSubcomponentImpl implements FragmentModule_GroupsFragment.GroupsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final GroupsFragmentSubcomponentImpl groupsFragmentSubcomponentImpl = this;

        private GroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GroupsFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(GroupsFragment arg0) {
          injectGroupsFragment(arg0);
        }

        /**
         * The factory's GroupsViewModel entry is built from ChildRepository alone.
         */
        private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ExercisesFragment entry.
       */
      private static final class ExercisesFragmentSubcomponentFactory implements FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ExercisesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A new subcomponent per fragment instance; null throws NullPointerException.
         */
        @Override
        public FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent create(
            ExercisesFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ExercisesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ExercisesFragmentSubcomponentImpl implements FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ExercisesFragmentSubcomponentImpl exercisesFragmentSubcomponentImpl = this;

        private ExercisesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ExercisesFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ExercisesFragment arg0) {
          injectExercisesFragment(arg0);
        }

        /**
         * The factory's ExercisesViewModel entry takes the exercises and child repositories.
         */
        private ExercisesFragment injectExercisesFragment(ExercisesFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the ExerciseFragment entry, which is a separate key from ExercisesFragment.
       */
      private static final class ExerciseFragmentSubcomponentFactory implements FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ExerciseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks, then creates a fresh subcomponent.
         */
        @Override
        public FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent create(
            ExerciseFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new ExerciseFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class ExerciseFragmentSubcomponentImpl implements FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final ExerciseFragmentSubcomponentImpl exerciseFragmentSubcomponentImpl = this;

        private ExerciseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ExerciseFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(ExerciseFragment arg0) {
          injectExerciseFragment(arg0);
        }

        /**
         * The factory's ExerciseViewModel entry combines the exercises, child and general
         * repositories.
         */
        private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the FavoriteFragment entry.
       */
      private static final class FavoriteFragmentSubcomponentFactory implements FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private FavoriteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Returns a new subcomponent for each non-null fragment.
         */
        @Override
        public FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent create(
            FavoriteFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new FavoriteFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class FavoriteFragmentSubcomponentImpl implements FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final FavoriteFragmentSubcomponentImpl favoriteFragmentSubcomponentImpl = this;

        private FavoriteFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoriteFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(FavoriteFragment arg0) {
          injectFavoriteFragment(arg0);
        }

        /**
         * The factory's FavoriteViewModel entry depends only on the exercises repository.
         */
        private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the HistoryFragment entry.
       */
      private static final class HistoryFragmentSubcomponentFactory implements FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Refuses null, otherwise builds a new subcomponent.
         */
        @Override
        public FragmentModule_HistoryFragment.HistoryFragmentSubcomponent create(HistoryFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new HistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class HistoryFragmentSubcomponentImpl implements FragmentModule_HistoryFragment.HistoryFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final HistoryFragmentSubcomponentImpl historyFragmentSubcomponentImpl = this;

        private HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HistoryFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(HistoryFragment arg0) {
          injectHistoryFragment(arg0);
        }

        /**
         * The factory's HistoryViewModel entry takes the history, test and general repositories.
         */
        private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the TestWarningFragment entry.
       */
      private static final class TestWarningFragmentSubcomponentFactory implements FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TestWarningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Each call yields a new subcomponent; null is rejected.
         */
        @Override
        public FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent create(
            TestWarningFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TestWarningFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TestWarningFragmentSubcomponentImpl implements FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TestWarningFragmentSubcomponentImpl testWarningFragmentSubcomponentImpl = this;

        private TestWarningFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TestWarningFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TestWarningFragment arg0) {
          injectTestWarningFragment(arg0);
        }

        /**
         * The view-model map has no key named after this fragment, but the shared factory is
         * assigned after the dispatcher all the same.
         */
        private TestWarningFragment injectTestWarningFragment(TestWarningFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the TestInstructionsFragment entry.
       */
      private static final class TestInstructionsFragmentSubcomponentFactory implements FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TestInstructionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks the argument, then returns a fresh subcomponent.
         */
        @Override
        public FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent create(
            TestInstructionsFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TestInstructionsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TestInstructionsFragmentSubcomponentImpl implements FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TestInstructionsFragmentSubcomponentImpl testInstructionsFragmentSubcomponentImpl = this;

        private TestInstructionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
            TestInstructionsFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TestInstructionsFragment arg0) {
          injectTestInstructionsFragment(arg0);
        }

        /**
         * The factory's TestInstructionsViewModel entry takes the child and general repositories.
         */
        private TestInstructionsFragment injectTestInstructionsFragment(
            TestInstructionsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the TestFragment entry.
       */
      private static final class TestFragmentSubcomponentFactory implements FragmentModule_TestFragment.TestFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TestFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A new subcomponent per fragment instance.
         */
        @Override
        public FragmentModule_TestFragment.TestFragmentSubcomponent create(TestFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TestFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TestFragmentSubcomponentImpl implements FragmentModule_TestFragment.TestFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TestFragmentSubcomponentImpl testFragmentSubcomponentImpl = this;

        private TestFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TestFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TestFragment arg0) {
          injectTestFragment(arg0);
        }

        /**
         * The factory's TestViewModel entry combines the child and test repositories.
         */
        private TestFragment injectTestFragment(TestFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the TestCheckFragment entry.
       */
      private static final class TestCheckFragmentSubcomponentFactory implements FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TestCheckFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Rejects null and builds a new subcomponent.
         */
        @Override
        public FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent create(
            TestCheckFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TestCheckFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TestCheckFragmentSubcomponentImpl implements FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TestCheckFragmentSubcomponentImpl testCheckFragmentSubcomponentImpl = this;

        private TestCheckFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TestCheckFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TestCheckFragment arg0) {
          injectTestCheckFragment(arg0);
        }

        /**
         * The factory's TestCheckViewModel entry depends only on the test repository.
         */
        private TestCheckFragment injectTestCheckFragment(TestCheckFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the NeedMoreAnswersFragment entry.
       */
      private static final class NeedMoreAnswersFragmentSubcomponentFactory implements FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private NeedMoreAnswersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Each non-null fragment gets its own subcomponent.
         */
        @Override
        public FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent create(
            NeedMoreAnswersFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new NeedMoreAnswersFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class NeedMoreAnswersFragmentSubcomponentImpl implements FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final NeedMoreAnswersFragmentSubcomponentImpl needMoreAnswersFragmentSubcomponentImpl = this;

        private NeedMoreAnswersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NeedMoreAnswersFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(NeedMoreAnswersFragment arg0) {
          injectNeedMoreAnswersFragment(arg0);
        }

        /**
         * The factory's NeedMoreAnswersViewModel entry depends only on the general repository.
         */
        private NeedMoreAnswersFragment injectNeedMoreAnswersFragment(NeedMoreAnswersFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the TestConclusionFragment entry.
       */
      private static final class TestConclusionFragmentSubcomponentFactory implements FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TestConclusionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Null-checks, then returns a fresh subcomponent.
         */
        @Override
        public FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent create(
            TestConclusionFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new TestConclusionFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class TestConclusionFragmentSubcomponentImpl implements FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final TestConclusionFragmentSubcomponentImpl testConclusionFragmentSubcomponentImpl = this;

        private TestConclusionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TestConclusionFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(TestConclusionFragment arg0) {
          injectTestConclusionFragment(arg0);
        }

        /**
         * The factory's TestConclusionViewModel entry depends only on the test repository, the
         * same singleton the test and check view models use.
         */
        private TestConclusionFragment injectTestConclusionFragment(TestConclusionFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the SkillHistoryFragment entry.
       */
      private static final class SkillHistoryFragmentSubcomponentFactory implements FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SkillHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Refuses null; otherwise a new subcomponent is created.
         */
        @Override
        public FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent create(
            SkillHistoryFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SkillHistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class SkillHistoryFragmentSubcomponentImpl implements FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SkillHistoryFragmentSubcomponentImpl skillHistoryFragmentSubcomponentImpl = this;

        private SkillHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SkillHistoryFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SkillHistoryFragment arg0) {
          injectSkillHistoryFragment(arg0);
        }

        /**
         * The factory's SkillHistoryViewModel entry takes the history and general repositories.
         */
        private SkillHistoryFragment injectSkillHistoryFragment(SkillHistoryFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for the SubscriptionFragment entry, the last of the 26 fragment and dialog keys.
       */
      private static final class SubscriptionFragmentSubcomponentFactory implements FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SubscriptionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * A null fragment throws NullPointerException; each call builds a new subcomponent.
         */
        @Override
        public FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent create(
            SubscriptionFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new SubscriptionFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, arg0);
        }
      }

      private static final class SubscriptionFragmentSubcomponentImpl implements FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SubscriptionFragmentSubcomponentImpl subscriptionFragmentSubcomponentImpl = this;

        private SubscriptionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SubscriptionFragment arg0Param) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(SubscriptionFragment arg0) {
          injectSubscriptionFragment(arg0);
        }

        /**
         * The factory's SubscriptionViewModel entry takes the app, the database, and the login and
         * general repositories. The dispatcher set first comes from this activity's 27-entry map.
         */
        private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }
  }
}
