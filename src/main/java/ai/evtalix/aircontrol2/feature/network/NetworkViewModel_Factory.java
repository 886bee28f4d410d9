/*
 * Supplies NetworkViewModel from a NetworkConnection provider. get resolves the provider each time
 * and passes the result to newInstance, which calls the view model constructor, so every get
 * builds a new view model.
 */
package ai.evtalix.aircontrol2.feature.network;

import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkViewModel_Factory implements Factory<NetworkViewModel> {
  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkViewModel_Factory(Provider<NetworkConnection> networkConnectionProvider) {
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public NetworkViewModel get() {
    return newInstance(networkConnectionProvider.get());
  }

  // Static helper that wraps the given provider in a new factory; nothing is cached.
  public static NetworkViewModel_Factory create(
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkViewModel_Factory(networkConnectionProvider);
  }

  public static NetworkViewModel newInstance(NetworkConnection networkConnection) {
    return new NetworkViewModel(networkConnection);
  }
}
