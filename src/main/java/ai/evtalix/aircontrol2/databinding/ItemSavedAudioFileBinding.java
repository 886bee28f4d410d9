/*
 * Binds one saved audio file row, exposing play, edit and delete image views, label, info and
 * index texts, an inner file layout and a circular upload progress indicator. Inflate overloads
 * create the row layout and send its root to bind, which callers may also use on a root inflated
 * elsewhere. Bind looks up eight children in declaration order and stops at the first missing one
 * with an exception naming it, so a returned binding has every view field set. The inner
 * fileLayout is a child found by id, not the root.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemSavedAudioFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView fileInfoText;

  @NonNull
  public final TextView fileLabelText;

  /**
   * A child layout located by id in bind, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout fileLayout;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CircularProgressIndicator uploadProgressIndicator;

  private ItemSavedAudioFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull ImageView editButton,
      @NonNull TextView fileInfoText, @NonNull TextView fileLabelText,
      @NonNull ConstraintLayout fileLayout, @NonNull TextView indexText,
      @NonNull ImageView playButton,
      @NonNull CircularProgressIndicator uploadProgressIndicator) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.fileInfoText = fileInfoText;
    this.fileLabelText = fileLabelText;
    this.fileLayout = fileLayout;
    this.indexText = indexText;
    this.playButton = playButton;
    this.uploadProgressIndicator = uploadProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return the row root rather than parent; parent still
    // supplies layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_saved_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedAudioFileBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; it is the only state carried out of the labeled
    // block when a lookup fails.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.fileInfoText;
      TextView fileInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoText == null) {
        break missingId;
      }

      id = R.id.fileLabelText;
      TextView fileLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fileLabelText == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      ConstraintLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressIndicator;
      CircularProgressIndicator uploadProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressIndicator == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the root cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ItemSavedAudioFileBinding((ConstraintLayout) rootView, deleteButton, editButton,
          fileInfoText, fileLabelText, fileLayout, indexText, playButton, uploadProgressIndicator);
    }
    // For example, if the first five views resolve but indexText does not, id is R.id.indexText
    // and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
