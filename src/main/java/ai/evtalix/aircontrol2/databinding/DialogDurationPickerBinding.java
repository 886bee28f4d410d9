/*
 * Wraps the dialog_duration_picker layout, whose root view is itself a DurationPicker. bind does
 * no child lookup. It casts the root, so rootView and durationPicker refer to the same object.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.DurationPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogDurationPickerBinding implements ViewBinding {
  @NonNull
  private final DurationPicker rootView;

  @NonNull
  public final DurationPicker durationPicker;

  private DialogDurationPickerBinding(@NonNull DurationPicker rootView,
      @NonNull DurationPicker durationPicker) {
    this.rootView = rootView;
    this.durationPicker = durationPicker;
  }

  @Override
  @NonNull
  public DurationPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the addView call below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationPickerBinding bind(@NonNull View rootView) {
    // An explicit null check, because no ID lookup below would otherwise fail with a clear
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    DurationPicker durationPicker = (DurationPicker) rootView;
    return new DialogDurationPickerBinding((DurationPicker) rootView, durationPicker);
  }
}
