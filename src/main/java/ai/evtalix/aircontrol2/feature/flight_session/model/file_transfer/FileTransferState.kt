/*
 * Stages a file transfer can be in, from downloading through uploading to completion or
 * cancellation.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer

enum class FileTransferState {
  DOWNLOADING,
  READY_TO_UPLOAD,
  UPLOADING,
  COMPLETE,
  CANCELLED
}
