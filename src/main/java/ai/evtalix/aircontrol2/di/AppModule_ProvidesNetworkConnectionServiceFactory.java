package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkConnectionServiceFactory implements Factory<NetworkConnection> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNetworkConnectionServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnection get() {
    return providesNetworkConnectionService(module, contextProvider.get());
  }

  public static AppModule_ProvidesNetworkConnectionServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNetworkConnectionServiceFactory(module, contextProvider);
  }

  public static NetworkConnection providesNetworkConnectionService(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnectionService(context));
  }
}
