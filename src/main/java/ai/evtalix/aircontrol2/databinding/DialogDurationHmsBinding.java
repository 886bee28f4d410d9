/*
 * Wraps the dialog_duration_hms layout: a title and three NumberPickers named hr, min and sec,
 * inside durationWrapper. Callers inflate or bind once and then read the three pickers directly.
 * bind checks every child and throws before building the object, so no field of a returned binding
 * is null.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDurationHmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout durationWrapper;

  @NonNull
  public final NumberPicker hr;

  @NonNull
  public final NumberPicker min;

  @NonNull
  public final NumberPicker sec;

  @NonNull
  public final TextView txtTitle;

  private DialogDurationHmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout durationWrapper, @NonNull NumberPicker hr, @NonNull NumberPicker min,
      @NonNull NumberPicker sec, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.durationWrapper = durationWrapper;
    this.hr = hr;
    this.min = min;
    this.sec = sec;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it. addView below attaches only when asked,
    // and it needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_duration_hms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationHmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before it checks the result. When a lookup fails, id is therefore
    // exactly the missing ID. For example, a layout missing sec passes durationWrapper, hr and
    // min, then breaks with id set to R.id.sec.
    missingId: {
      id = R.id.durationWrapper;
      ConstraintLayout durationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (durationWrapper == null) {
        break missingId;
      }

      id = R.id.hr;
      NumberPicker hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.min;
      NumberPicker min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.sec;
      NumberPicker sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every child has been found at this point, so the constructor receives only non-null views.
      // The root cast to ConstraintLayout throws if the layout root is of another type.
      return new DialogDurationHmsBinding((ConstraintLayout) rootView, durationWrapper, hr, min,
          sec, txtTitle);
    }
    // Reached only through a break. getResourceName turns the ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
