/*
 * Turns the Retrofit instance from its provider into an ExercisesApiService through
 * ServiceModule.provideExercisesApiService. Nothing is resolved at construction. Each get()
 * fetches Retrofit and delegates to the static method, which other code can call with its own
 * module and Retrofit.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.ExercisesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideExercisesApiServiceFactory implements Factory<ExercisesApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideExercisesApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExercisesApiService get() {
    // Retrofit is requested here on every call. This factory keeps no cached service.
    return provideExercisesApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideExercisesApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideExercisesApiServiceFactory(module, retrofitProvider);
  }

  public static ExercisesApiService provideExercisesApiService(ServiceModule instance, Retrofit retrofit) {
    // A null result from the module raises an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideExercisesApiService(retrofit));
  }
}
