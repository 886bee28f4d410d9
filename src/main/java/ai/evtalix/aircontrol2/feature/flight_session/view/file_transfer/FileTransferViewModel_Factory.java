/*
 * Builds FileTransferViewModel instances for Dagger, holding a provider for its one dependency,
 * FileTransferRepository, and resolving it only when a ViewModel is requested.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer;

import ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer.FileTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileTransferViewModel_Factory implements Factory<FileTransferViewModel> {
  private final Provider<FileTransferRepository> fileTransferRepositoryProvider;

  public FileTransferViewModel_Factory(
      Provider<FileTransferRepository> fileTransferRepositoryProvider) {
    this.fileTransferRepositoryProvider = fileTransferRepositoryProvider;
  }

  @Override
  public FileTransferViewModel get() {
    // Each call asks the provider again, so the repository is resolved at request time and a new
    // ViewModel is constructed every time get() runs.
    return newInstance(fileTransferRepositoryProvider.get());
  }

  public static FileTransferViewModel_Factory create(
      Provider<FileTransferRepository> fileTransferRepositoryProvider) {
    return new FileTransferViewModel_Factory(fileTransferRepositoryProvider);
  }

  public static FileTransferViewModel newInstance(
      FileTransferRepository fileTransferRepository) {
    return new FileTransferViewModel(fileTransferRepository);
  }
}
