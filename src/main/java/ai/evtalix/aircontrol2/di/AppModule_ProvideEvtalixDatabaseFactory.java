/*
 * Provides AppDatabase by passing the context from its provider to
 * AppModule.provideEvtalixDatabase on each get, and it rejects a null result.
 */
package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEvtalixDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideEvtalixDatabaseFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideEvtalixDatabase(module, appContextProvider.get());
  }

  public static AppModule_ProvideEvtalixDatabaseFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideEvtalixDatabaseFactory(module, appContextProvider);
  }

  /**
   * Calls the module once per invocation with the given context. Any sharing of the database
   * across the app must therefore come from the component's scope.
   */
  public static AppDatabase provideEvtalixDatabase(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideEvtalixDatabase(appContext));
  }
}
