package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesHelperFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPreferencesHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return providesSharedPreferencesHelper(module, contextProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPreferencesHelperFactory(module, contextProvider);
  }

  public static SharedPreferencesHelper providesSharedPreferencesHelper(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferencesHelper(context));
  }
}
