/*
 * Declares the method through which the Hilt component injects a FileTransferDialog.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer;

public interface FileTransferDialog_GeneratedInjector {
  void injectFileTransferDialog(FileTransferDialog fileTransferDialog);
}
