/*
 * Wraps the dialog_duration_picker_hour layout, whose root is a DurationPickerHour. bind simply
 * casts that root and stores it twice, so getRoot() and durationPicker return the same view.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.DurationPickerHour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogDurationPickerHourBinding implements ViewBinding {
  @NonNull
  private final DurationPickerHour rootView;

  @NonNull
  public final DurationPickerHour durationPicker;

  private DialogDurationPickerHourBinding(@NonNull DurationPickerHour rootView,
      @NonNull DurationPickerHour durationPicker) {
    this.rootView = rootView;
    this.durationPicker = durationPicker;
  }

  @Override
  @NonNull
  public DurationPickerHour getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationPickerHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationPickerHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_duration_picker_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationPickerHourBinding bind(@NonNull View rootView) {
    // Guards against a null root up front, because bind has no child lookups that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the picker itself; a root of another type fails with
    // a ClassCastException.
    DurationPickerHour durationPicker = (DurationPickerHour) rootView;
    return new DialogDurationPickerHourBinding((DurationPickerHour) rootView, durationPicker);
  }
}
