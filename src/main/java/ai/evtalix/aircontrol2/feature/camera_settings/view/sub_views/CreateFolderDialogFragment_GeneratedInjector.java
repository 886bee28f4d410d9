package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a CreateFolderDialogFragment; Hilt_CreateFolderDialogFragment calls it once, from onAttach.
 */
public interface CreateFolderDialogFragment_GeneratedInjector {
  void injectCreateFolderDialogFragment(CreateFolderDialogFragment createFolderDialogFragment);
}
