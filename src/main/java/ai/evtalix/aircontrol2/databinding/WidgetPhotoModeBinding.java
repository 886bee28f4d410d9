/*
 * Binds the widget_photo_mode layout, giving typed access to a RecyclerView and to its
 * ConstraintLayout container, which is the layout root itself. inflate creates the view tree and
 * calls bind. bind finds the recycler by id and fails with a NullPointerException if it is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPhotoModeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView photoModeRecycler;

  /**
   * Holds the same object as rootView, because bind fills it from the root cast rather than from a
   * lookup.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout photoModeRecyclerContainer;

  private WidgetPhotoModeBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView photoModeRecycler,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout photoModeRecyclerContainer) {
    this.rootView = rootView;
    this.photoModeRecycler = photoModeRecycler;
    this.photoModeRecyclerContainer = photoModeRecyclerContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetPhotoModeBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetPhotoModeBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view to the parent afterwards, so bind receives the layout
    // root. A null parent with attachToParent true fails at addView.
    android.view.View root = inflater.inflate(R.layout.widget_photo_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetPhotoModeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Only one lookup can fail here, so breaking out always reports photo_mode_recycler.
    missingId: {
      id = R.id.photo_mode_recycler;
      androidx.recyclerview.widget.RecyclerView photoModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoModeRecycler == null) {
        break missingId;
      }

      // The container is the root itself, so there is no id to check. A root that is not a
      // ConstraintLayout throws ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout photoModeRecyclerContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      return new WidgetPhotoModeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          photoModeRecycler, photoModeRecyclerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
