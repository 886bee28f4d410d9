package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesStreamingDataStoreFactory implements Factory<StreamingDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesStreamingDataStoreFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StreamingDataStore get() {
    return providesStreamingDataStore(module, contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesStreamingDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesStreamingDataStoreFactory(module, contextProvider, gsonProvider);
  }

  public static StreamingDataStore providesStreamingDataStore(AppModule instance, Context context,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesStreamingDataStore(context, gson));
  }
}
