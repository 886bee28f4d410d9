/*
 * Binds the saved-audio layout's root to typed references to its import button and its list.
 * inflate builds the view tree without attaching it, optionally adds it to parent, and hands it to
 * bind. bind looks up each required child by id and fails on the first one missing.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentMegaphoneSavedAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton importAudioButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMegaphoneSavedAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton importAudioButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.importAudioButton = importAudioButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaphoneSavedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaphoneSavedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so bind receives the layout's own root rather than the
    // parent; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.fragment_megaphone_saved_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMegaphoneSavedAudioBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in field order. id holds the one being looked up, so breaking out of
    // the block leaves it naming the first missing view.
    missingId: {
      id = R.id.importAudioButton;
      MaterialButton importAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (importAudioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentMegaphoneSavedAudioBinding((ConstraintLayout) rootView, importAudioButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
