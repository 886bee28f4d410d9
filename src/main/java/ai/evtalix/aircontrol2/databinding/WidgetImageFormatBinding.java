/*
 * Binds the widget_image_format layout, a LinearLayout root holding a RecyclerView. Both inflate
 * overloads build the layout and call bind, which requires the RecyclerView to be found by id and
 * otherwise throws a NullPointerException naming it.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetImageFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants in bind, and never null once the binding exists.
   */
  @NonNull
  public final RecyclerView imageFormatRecycler;

  private WidgetImageFormatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageFormatRecycler) {
    this.rootView = rootView;
    this.imageFormatRecycler = imageFormatRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds it afterwards and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view, the only id that can reach the exception is imageFormatRecycler.
    missingId: {
      id = R.id.imageFormatRecycler;
      RecyclerView imageFormatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageFormatRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetImageFormatBinding((LinearLayout) rootView, imageFormatRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
